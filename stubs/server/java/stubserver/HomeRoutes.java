package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's home endpoints; so far liking a note and cancelling it, kept in "likes"
 * as {referenceId (who likes), referencedId (the note's author), referencedMsgId (the note)}.
 */
class HomeRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("addLiked.htm", r -> {
            if (state.find("notes", "id", r.s("referencedMsgId")) == null) return error("游记不存在");
            if (like(state, r) != null) return error("已点赞");
            JsonObject l = new JsonObject();
            l.addProperty("id", state.nextId());
            for (String k : new String[]{"referenceId", "referencedId", "referencedMsgId"}) l.addProperty(k, Long.parseLong(r.s(k)));
            l.addProperty("createDate", State.now());
            state.list("likes").add(l);
            return ok(new JsonObject());
        });
        handlers.put("deleteMsgMsgRelationForCancelLiked.htm", r -> {
            JsonObject l = like(state, r);
            if (l == null) return error("尚未点赞");
            state.list("likes").remove(l);
            return ok(new JsonObject());
        });
    }

    private static JsonObject like(State state, StubServer.Req r) {
        for (JsonObject l : state.list("likes"))
            if (State.str(l, "referenceId").equals(r.s("referenceId")) && State.str(l, "referencedMsgId").equals(r.s("referencedMsgId")))
                return l;
        return null;
    }
}
