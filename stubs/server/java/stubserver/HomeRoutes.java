package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.sort;

/**
 * The server stand-in's home-tab endpoints: the travel notes of the home feed and their likes.
 * A like is kept in the list "likes" as {referenceId (who likes), referencedId (the note's
 * author), referencedMsgId (the note), nicName, title, createDate}.
 */
class HomeRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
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
