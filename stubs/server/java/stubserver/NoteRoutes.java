package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.data;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;

/**
 * The server stand-in's notes area: publishing, showing and deleting a note, its comments, and the
 * follow and collect relations (collect type 0 note, 1 task, 2 trip) that other areas share. Kept in
 * the lists "notes", "noteComments", "follows" (memberId follows receiveId) and "stores".
 */
class NoteRoutes {

    private static final String[] STORE_LISTS = {"notes", "tasks", "trips"};

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("addMemberRelation.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("memberId"));
            if (m == null || state.find("members", "id", r.s("receiveId")) == null) return error("用户不存在");
            if (r.s("memberId").equals(r.s("receiveId"))) return error("不能关注自己");
            if (follows(state, r.s("memberId"), r.s("receiveId"))) return error("已关注");
            JsonObject f = new JsonObject();
            f.addProperty("id", state.nextId());
            f.addProperty("memberId", m.get("id").getAsLong());
            f.addProperty("receiveId", Long.parseLong(r.s("receiveId")));
            f.addProperty("nicName", State.str(m, "nicName"));
            f.addProperty("createDate", State.now());
            state.list("follows").add(f);
            return ok(new JsonObject());
        });
        handlers.put("deleteMemberRelationForCancel.htm", r -> {
            for (JsonObject f : state.list("follows")) {
                if (State.str(f, "memberId").equals(r.s("memberId")) && State.str(f, "receiveId").equals(r.s("receiveId"))) {
                    state.list("follows").remove(f);
                    return ok(new JsonObject());
                }
            }
            return error("未关注该用户");
        });
        handlers.put("addStore.htm", r -> {
            int type = r.i("type", -1);
            if (state.find("members", "id", r.s("memberId")) == null) return error("请先登录");
            if (type < 0 || type > 2 || state.find(STORE_LISTS[type], "id", r.s("storeId")) == null) return error("收藏的内容不存在");
            if (store(state, r.s("memberId"), r.s("storeId"), type) != null) return error("已收藏");
            JsonObject s = new JsonObject();
            s.addProperty("id", state.nextId());
            s.addProperty("memberId", Long.parseLong(r.s("memberId")));
            s.addProperty("storeId", Long.parseLong(r.s("storeId")));
            s.addProperty("type", type);
            s.addProperty("createDate", State.now());
            state.list("stores").add(s);
            return ok(new JsonObject());
        });
        handlers.put("deleteStore.htm", r -> {
            JsonObject s = store(state, r.s("memberId"), r.s("storeId"), r.i("type", -1));
            if (s == null) return error("未收藏");
            state.list("stores").remove(s);
            return ok(new JsonObject());
        });
        handlers.put("getMsgInfoById.htm", r -> {
            JsonObject n = state.find("notes", "id", r.s("id"));
            if (n == null) return error("游记不存在");
            JsonObject note = HomeRoutes.noteFor(state, n, r.s("memberId"));
            note.addProperty("publishTime", State.str(n, "createDate"));
            JsonArray imgs = new JsonArray();
            for (int i = 1; i <= 9; i++) if (!State.str(n, "img" + i).isEmpty()) imgs.add(n.get("img" + i));
            note.add("imgList", imgs);
            int stores = 0;
            for (JsonObject s : state.list("stores")) if (State.str(s, "storeId").equals(r.s("id")) && StubServer.num(s, "type") == 0) stores++;
            note.addProperty("storeCount", String.valueOf(stores));
            note.addProperty("isStore", store(state, r.s("memberId"), r.s("id"), 0) != null ? "1" : "0");
            note.addProperty("isFollow", follows(state, r.s("memberId"), State.str(n, "memberId")) ? "1" : "3");
            return ok(data("msgInfoById", note));
        });
        handlers.put("getMsgInfoComment.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : state.list("noteComments")) {
                if (!State.str(c, "msgId").equals(r.s("id"))) continue;
                JsonObject comment = State.copyOf(c);
                JsonObject m = state.find("members", "id", State.str(c, "commentMemberId"));
                comment.addProperty("nicName", m == null ? "" : State.str(m, "nicName"));
                comment.add("icon", m == null ? null : m.get("icon"));
                found.add(0, comment);
            }
            return paged("commentMsgInfoList", found, r, 1);
        });
        handlers.put("addMsgInfoComment.htm", r -> {
            if (state.find("members", "id", r.s("referenceId")) == null) return error("请先登录");
            if (state.find("notes", "id", r.s("referencedMsgId")) == null) return error("游记不存在");
            if (r.s("content").isEmpty()) return error("请输入内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", state.nextId());
            c.addProperty("msgId", Long.parseLong(r.s("referencedMsgId")));
            c.addProperty("commentMemberId", Long.parseLong(r.s("referenceId")));
            c.addProperty("content", r.s("content"));
            c.addProperty("commentPublishTime", State.now());
            state.list("noteComments").add(c);
            return ok(new JsonObject());
        });
        handlers.put("addMsgInfo.htm", r -> {
            if (state.find("members", "id", r.s("memberId")) == null) return error("请先登录");
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) return error("请输入标题和内容");
            if (r.s("img1").isEmpty()) return error("最少上传一张图片");
            JsonObject n = new JsonObject();
            n.addProperty("id", state.nextId());
            n.addProperty("memberId", Long.parseLong(r.s("memberId")));
            for (String k : new String[]{"title", "content", "address", "cityId", "img1", "img2", "img3", "img4", "img5", "img6", "img7", "img8", "img9"})
                if (!r.s(k).isEmpty()) n.addProperty(k, r.s(k).replaceFirst("^https?://[^/]+(?=/scenicspotVoice/)", ""));
            n.addProperty("createDate", State.now());
            state.list("notes").add(n);
            return ok(new JsonObject());
        });
        handlers.put("deleteMsgInfo.htm", r -> {
            JsonObject n = state.find("notes", "id", r.s("id"));
            if (n == null) return error("游记不存在");
            state.list("notes").remove(n);
            state.list("noteComments").removeIf(c -> State.str(c, "msgId").equals(r.s("id")));
            state.list("stores").removeIf(s -> State.str(s, "storeId").equals(r.s("id")) && StubServer.num(s, "type") == 0);
            return ok(new JsonObject());
        });
    }

    static boolean follows(State state, String memberId, String receiveId) {
        for (JsonObject f : state.list("follows"))
            if (State.str(f, "memberId").equals(memberId) && State.str(f, "receiveId").equals(receiveId)) return true;
        return false;
    }

    private static JsonObject store(State state, String memberId, String storeId, int type) {
        for (JsonObject s : state.list("stores"))
            if (State.str(s, "memberId").equals(memberId) && State.str(s, "storeId").equals(storeId) && StubServer.num(s, "type") == type)
                return s;
        return null;
    }
}
