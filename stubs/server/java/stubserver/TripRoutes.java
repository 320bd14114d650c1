package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;

/**
 * The server stand-in's trip endpoints: a trip's details, its messages, releasing, closing and a
 * member's own trips. Trips keep their own fields (memberId, title, start/end country id, address
 * and date, instruction, img1..img9, isClose, clickCount, createDate); the answers add what the
 * app reads beside them (nicName, country names, imgList, isStore).
 */
class TripRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("getTripById.htm", r -> {
            JsonObject t = state.find("trips", "id", r.s("id"));
            if (t == null) return error("行程不存在");
            t.addProperty("clickCount", (int) StubServer.num(t, "clickCount") + 1);
            JsonObject trip = view(state, t);
            trip.addProperty("isStore", stored(state, r.s("memberId"), r.s("id")) ? 1 : 0);
            return ok(data("tripById", trip));
        });
        handlers.put("getAllComment.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : state.list("tripComments")) {
                if (!State.str(c, "tripId").equals(r.s("tripId"))) continue;
                JsonObject comment = State.copyOf(c);
                JsonObject m = state.find("members", "id", State.str(c, "memberId"));
                comment.add("nicName", m == null ? null : m.get("nicName"));
                comment.add("icon", m == null ? null : m.get("icon"));
                found.add(comment);
            }
            StubServer.sort(found, null);
            return paged("commentList", found, r, 1);
        });
        handlers.put("addComment.htm", r -> {
            JsonObject t = state.find("trips", "id", r.s("tripId"));
            if (t == null) return error("行程不存在");
            if (state.find("members", "id", r.s("memberId")) == null) return error("请先登录");
            if (r.s("content").isEmpty()) return error("请输入内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", state.nextId());
            c.addProperty("tripId", t.get("id").getAsLong());
            c.addProperty("memberId", Long.parseLong(r.s("memberId")));
            c.addProperty("tripMemberId", t.get("memberId").getAsLong());
            c.addProperty("content", r.s("content"));
            c.addProperty("createDate", State.now());
            state.list("tripComments").add(c);
            return ok(new JsonObject());
        });
        handlers.put("addTrip.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("memberId"));
            if (m == null) return error("请先登录");
            if (!"1".equals(State.str(m, "isAuthentic"))) return error("必须实名认证才能发行程");
            if (r.s("title").isEmpty() || r.s("startDate").isEmpty() || r.s("endDate").isEmpty()
                    || r.s("startAddress").isEmpty() || r.s("endAddress").isEmpty()) return error("请填写完整的行程");
            JsonObject t = new JsonObject();
            t.addProperty("id", state.nextId());
            t.addProperty("memberId", m.get("id").getAsLong());
            for (String k : new String[]{"title", "startAddress", "endAddress", "instruction"}) t.addProperty(k, r.s(k));
            t.addProperty("startCountryId", r.i("startCountryId", 0));
            t.addProperty("endCountryId", r.i("endCountryId", 0));
            t.addProperty("startDate", r.s("startDate") + " 00:00:00.0");
            t.addProperty("endDate", r.s("endDate") + " 00:00:00.0");
            for (int i = 1; i <= 9; i++) if (!r.s("img" + i).isEmpty()) t.addProperty("img" + i, r.s("img" + i));
            t.addProperty("isClose", "0");
            t.addProperty("clickCount", 0);
            t.addProperty("createDate", State.now());
            state.list("trips").add(t);
            return ok(data("id", t.get("id")));
        });
        handlers.put("getMyTrip.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : state.list("trips"))
                if (State.str(t, "memberId").equals(r.s("memberId")) && !"1".equals(State.str(t, "isClose"))) found.add(view(state, t));
            StubServer.sort(found, null);
            return paged("myTripList", found, r, 1);
        });
        handlers.put("updateIsCloseForClose.htm", r -> {
            JsonObject t = state.find("trips", "id", r.s("id"));
            if (t == null) return error("行程不存在");
            t.addProperty("isClose", "1");
            return ok(new JsonObject());
        });
    }

    /** A copy of the trip with its author's nickname, both countries' names and its images as imgList. */
    static JsonObject view(State state, JsonObject t) {
        JsonObject trip = State.copyOf(t);
        JsonObject m = state.find("members", "id", State.str(t, "memberId"));
        trip.addProperty("nicName", m == null ? "" : State.str(m, "nicName"));
        for (String end : new String[]{"start", "end"}) {
            JsonObject c = state.find("countries", "id", State.str(t, end + "CountryId"));
            trip.addProperty(end + "CountryName", c == null ? "" : State.str(c, "countryName"));
        }
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 9; i++) if (!State.str(t, "img" + i).isEmpty()) images.add(t.get("img" + i));
        trip.add("imgList", images);
        return trip;
    }

    /** Whether the member keeps this trip among the collected ones (type 2). */
    static boolean stored(State state, String memberId, String tripId) {
        for (JsonObject s : state.list("stores"))
            if (State.str(s, "memberId").equals(memberId) && State.str(s, "storeId").equals(tripId) && StubServer.num(s, "type") == 2)
                return true;
        return false;
    }
}
