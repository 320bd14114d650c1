package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.sort;

/**
 * The server stand-in's member endpoints: the message centre's announcements (task messages, type
 * 1, and notices, type 2, each to one member in "announcements") and its ad.
 */
class MemberRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("getAllAnnouncement.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : state.list("announcements"))
                if (State.str(a, "receiveMemberId").equals(r.s("memberId"))) found.add(a);
            sort(found, null);
            JsonObject data = data("announcementList", new com.google.gson.Gson().toJsonTree(found));
            for (JsonObject ad : state.list("ads")) if (StubServer.num(ad, "type") == 2) data.add("ad", ad);
            return ok(data);
        });
    }
}
