package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.distance;
import static stubserver.StubServer.error;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.sort;

/**
 * The server stand-in's home-tab endpoints: the travel notes of the home feed and their likes, hot
 * information, the home search, attraction categories, the continent/country/city choice, and
 * Baidu's reverse geocoder, which names the country of a position abroad.
 * A like is kept in the list "likes" as {referenceId (who likes), referencedId (the note's
 * author), referencedMsgId (the note), nicName, title, createDate}.
 */
class HomeRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state, StubServer server) {
        handlers.put("getIndexMsgInfo.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : state.list("notes")) found.add(noteFor(state, n, r.s("memberId")));
            sort(found, null);
            return paged("indexMsgInfoList", found, r, 2);
        });
        handlers.put("addLiked.htm", r -> {
            JsonObject note = state.find("notes", "id", r.s("referencedMsgId"));
            if (note == null) return error("游记不存在");
            if (like(state, r.s("referenceId"), r.s("referencedMsgId")) != null) return error("已点赞");
            JsonObject like = new JsonObject();
            like.addProperty("id", state.nextId());
            like.addProperty("referenceId", r.i("referenceId", 0));
            like.add("referencedId", note.get("memberId"));
            like.add("referencedMsgId", note.get("id"));
            like.addProperty("nicName", r.s("nicName"));
            like.addProperty("title", r.s("title"));
            like.addProperty("createDate", State.now());
            state.list("likes").add(like);
            return ok(new JsonObject());
        });
        handlers.put("deleteMsgMsgRelationForCancelLiked.htm", r -> {
            JsonObject like = like(state, r.s("referenceId"), r.s("referencedMsgId"));
            if (like == null) return error("尚未点赞");
            state.list("likes").remove(like);
            return ok(new JsonObject());
        });
        handlers.put("getAllHotInfo.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : state.list("hotInfos")) if (State.str(i, "title").contains(r.s("name"))) found.add(i);
            sort(found, null);
            return paged("hotInfoList", found, r, 2);
        });
        handlers.put("getSearch.htm", r -> {
            List<JsonObject> spots = new ArrayList<>(), infos = new ArrayList<>();
            String name = r.s("name");
            for (JsonObject a : state.list("attractions")) {
                if (num(a, "attractionsId") != 0 || !server.inCity(a, r.s("city")) || !State.str(a, "name").contains(name)) continue;
                JsonObject o = State.copyOf(a);
                o.addProperty("distance", distance(r.d("latitude"), r.d("longitude"), num(a, "latitude"), num(a, "longitude")));
                spots.add(o);
            }
            spots.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            for (JsonObject i : state.list("hotInfos")) if (State.str(i, "title").contains(name)) infos.add(i);
            sort(infos, null);
            JsonObject data = new JsonObject();
            data.add("attractionsByNameList", array(spots));
            data.add("hotInfoByNameList", array(infos));
            return ok(data);
        });
        handlers.put("findDictionaryManage.htm", r -> list("findDictionaryManage", state.list("categories")));
        handlers.put("classifiedSpot.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : state.list("attractions"))
                if (num(a, "attractionsId") == 0 && State.str(a, "categoryId").equals(r.s("id")) && server.inCity(a, r.s("city"))) found.add(a);
            return list("attractionsList", found);
        });
        handlers.put("findState.htm", r -> list("findState", state.list("continents")));
        handlers.put("findCountry.htm", r -> {
            JsonObject continent = state.find("continents", "stateName", r.s("stateName"));
            List<JsonObject> found = new ArrayList<>(), recommended = new ArrayList<>();
            for (JsonObject c : state.list("countries")) {
                if (continent != null && !State.str(c, "stateId").equals(State.str(continent, "id"))) continue;
                found.add(c);
                if (num(c, "recommend") == 1) recommended.add(c);
            }
            JsonObject answer = list("findCountry", found);
            answer.getAsJsonObject("data").add("recommendCountry", array(recommended));
            return answer;
        });
        handlers.put("findCity.htm", r -> {
            JsonObject country = state.find("countries", "countryName", r.s("countryName"));
            List<JsonObject> found = new ArrayList<>(), hot = new ArrayList<>();
            for (JsonObject c : state.list("cities")) {
                JsonObject province = state.find("provinces", "id", State.str(c, "provinceId"));
                if (country == null || province == null || !State.str(province, "countryId").equals(State.str(country, "id"))) continue;
                found.add(c);
                if (num(c, "hot") == 1) hot.add(c);
            }
            JsonObject answer = list("findCity", found);
            answer.getAsJsonObject("data").add("hotCity", array(hot));
            return answer;
        });
    }

    /**
     * Baidu's reverse geocoder (GET /geocoder/v2/?location=LAT,LNG), in its answer {status 0, result:
     * {addressComponent}}: the English names of the city, province and country of the seeded
     * attraction nearest to the position, within 100 km; empty names past that.
     */
    static JsonObject geocode(State state, StubServer.Req r) {
        // Only location is read: no ak key is checked, though Baidu requires one, and a missing or
        // malformed location throws here instead of getting the non-zero status Baidu answers.
        String[] at = r.s("location").split(",");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]), best = 100000;
        JsonObject nearest = null;
        for (JsonObject a : state.list("attractions")) {
            double d = distance(lat, lng, num(a, "latitude"), num(a, "longitude"));
            if (d <= best) {
                best = d;
                nearest = a;
            }
        }
        JsonObject[] place = state.place(nearest == null ? "" : State.str(nearest, "city"));
        JsonObject component = new JsonObject();
        String[] keys = {"city", "province", "country"};
        for (int i = 0; i < keys.length; i++) component.addProperty(keys[i], place[i] == null ? "" : State.str(place[i], "enName"));
        // The result holds only addressComponent with three names, while Baidu's also carries the
        // location, a formatted address and more address fields such as district and street.
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("result", StubServer.data("addressComponent", component));
        return answer;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** The like of that member on that note, or null. */
    static JsonObject like(State state, String memberId, String noteId) {
        for (JsonObject l : state.list("likes"))
            if (State.str(l, "referenceId").equals(memberId) && State.str(l, "referencedMsgId").equals(noteId)) return l;
        return null;
    }

    /** A copy of a note as the lists show it: author's nicName and icon, first image, praiseCount, isLiked for the viewer. */
    static JsonObject noteFor(State state, JsonObject note, String viewerId) {
        JsonObject o = State.copyOf(note);
        JsonObject author = state.find("members", "id", State.str(note, "memberId"));
        if (author != null) {
            o.addProperty("nicName", State.str(author, "nicName"));
            o.addProperty("icon", State.str(author, "icon"));
        }
        if (!o.has("img")) o.addProperty("img", State.str(note, "img1"));
        int likes = 0;
        for (JsonObject l : state.list("likes")) if (State.str(l, "referencedMsgId").equals(State.str(note, "id"))) likes++;
        o.addProperty("praiseCount", String.valueOf(likes));
        o.addProperty("isLiked", like(state, viewerId, State.str(note, "id")) != null ? 1 : 0);
        return o;
    }
}
