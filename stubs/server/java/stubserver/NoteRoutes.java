package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's collecting endpoints: a member collects ("stores") a note, task or trip
 * (type 0, 1, 2) and takes it back, kept in "stores" {memberId, storeId, type}; and following a
 * member and cancelling it, kept in "follows" {memberId (the follower), receiveId (the one followed)}.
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

    private static JsonObject store(State state, StubServer.Req r) {
        for (JsonObject s : state.list("stores"))
            if (State.str(s, "memberId").equals(r.s("memberId")) && State.str(s, "storeId").equals(r.s("storeId"))
                    && State.str(s, "type").equals(r.s("type")))
                return s;
        return null;
    }
}
