package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's note endpoints; so far following a member and cancelling it, kept in
 * "follows" as {memberId (the follower), receiveId (the one followed)}.
 */
class NoteRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("addMemberRelation.htm", r -> {
            if (state.find("members", "id", r.s("receiveId")) == null) return error("用户不存在");
            if (r.s("memberId").equals(r.s("receiveId"))) return error("不能关注自己");
            if (MemberRoutes.relation(state, "follows", r.s("memberId"), r.s("receiveId")) != null) return error("已关注");
            JsonObject f = new JsonObject();
            f.addProperty("id", state.nextId());
            f.addProperty("memberId", Long.parseLong(r.s("memberId")));
            f.addProperty("receiveId", Long.parseLong(r.s("receiveId")));
            f.addProperty("createDate", State.now());
            state.list("follows").add(f);
            return ok(new JsonObject());
        });
        handlers.put("deleteMemberRelationForCancel.htm", r -> {
            JsonObject f = MemberRoutes.relation(state, "follows", r.s("memberId"), r.s("receiveId"));
            if (f == null) return error("尚未关注");
            state.list("follows").remove(f);
            return ok(new JsonObject());
        });
    }
}
