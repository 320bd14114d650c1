package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.distance;
import static stubserver.StubServer.error;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's attraction endpoints: an attraction's details (a scenic area, or a spot
 * inside one), the scenic areas near a point, and the spots inside a scenic area.
 */
class AttractionRoutes {
    /** How far from the given point a scenic area counts as nearby, in metres. */
    static final double NEARBY = 10000;

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("attractionsDetail.htm", r -> detail(state, r, "attractions", false));
        handlers.put("twoAttractionsDetail.htm", r -> detail(state, r, "twoAttractions", true));
        handlers.put("nearbyAttractions.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : state.list("attractions")) {
                if (num(a, "attractionsId") != 0) continue;
                JsonObject o = withDistance(a, r.d("latitude"), r.d("longitude"));
                // the pin's colour tells the category
                o.addProperty("color", (int) num(a, "categoryId"));
                if (num(o, "distance") <= NEARBY) found.add(o);
            }
            found.sort(Comparator.comparingDouble(o -> num(o, "distance")));
            return list("nearbyList", found);
        });
        handlers.put("findTwoAttractions.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : state.list("attractions")) {
                if (State.str(a, "attractionsId").equals(r.s("id"))) found.add(withDistance(a, r.d("latitude"), r.d("longitude")));
            }
            found.sort(Comparator.comparingDouble(o -> num(o, "distance")));
            return list("findTwoAttractions", found);
        });
    }

    /** The attraction with the request's id, when it is a scenic area (or, for secondary, a spot inside one). */
    private static JsonObject detail(State state, StubServer.Req r, String key, boolean secondary) {
        JsonObject a = state.find("attractions", "id", r.s("id"));
        if (a == null || (num(a, "attractionsId") != 0) != secondary) return error("景点不存在");
        return ok(data(key, State.copyOf(a)));
    }

    private static JsonObject withDistance(JsonObject a, double lat, double lng) {
        JsonObject o = State.copyOf(a);
        o.addProperty("distance", distance(lat, lng, num(a, "latitude"), num(a, "longitude")));
        return o;
    }
}
