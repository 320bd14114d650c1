package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's collecting endpoints: a member collects ("stores") a note, task or trip
 * (type 0, 1, 2) and takes it back, kept in "stores" {memberId, storeId, type}.
 */
class NoteRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("addStore.htm", r -> {
            if (state.find("members", "id", r.s("memberId")) == null) return error("请先登录");
            if (store(state, r) != null) return error("已收藏");
            JsonObject s = new JsonObject();
            s.addProperty("id", state.nextId());
            s.addProperty("memberId", Long.parseLong(r.s("memberId")));
            s.addProperty("storeId", Long.parseLong(r.s("storeId")));
            s.addProperty("type", r.i("type", 0));
            s.addProperty("createDate", State.now());
            state.list("stores").add(s);
            return ok(new JsonObject());
        });
        handlers.put("deleteStore.htm", r -> {
            JsonObject s = store(state, r);
            if (s == null) return error("未收藏");
            state.list("stores").remove(s);
            return ok(new JsonObject());
        });
    }

    private static JsonObject store(State state, StubServer.Req r) {
        for (JsonObject s : state.list("stores"))
            if (State.str(s, "memberId").equals(r.s("memberId")) && State.str(s, "storeId").equals(r.s("storeId"))
                    && State.str(s, "type").equals(r.s("type")))
                return s;
        return null;
    }
}
