package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;

/**
 * The server stand-in's settings area: binding and unbinding a member's accounts (login types 0
 * phone, 1 WeChat, 2 QQ, 3 e-mail, 4 Weibo), changing the password, showing the real name
 * (isOpen), feedback (kept in the list "feedbacks") and a member's collections (the list "stores":
 * memberId, storeId, type 0 note, 1 task, 2 trip).
 */
class SettingRoutes {

    /** The member field of each login type. */
    private static final String[] ACCOUNT_FIELDS = {"phone", "thirdIdWechat", "thirdIdQq", "email", "thirdIdMicroblog"};
    private static final String[] STORE_LISTS = {"notes", "tasks", "trips"};

    static void add(Map<String, StubServer.Handler> handlers, State state, StubServer server) {
        handlers.put("updateMemberForBind.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            int type = r.i("loginType", -1);
            if (m == null) return error("用户不存在");
            if (type < 0 || type > 4) return error("账号类型错误");
            String field = ACCOUNT_FIELDS[type], account = r.s(field);
            if (account.isEmpty()) return error("请输入要绑定的账号");
            if (type == 0 || type == 3) {
                // A phone or e-mail signs in with the member's password: the one sent is checked
                // against it, or becomes it when the member (signed in through a platform) has none.
                JsonObject holder = state.memberByAccount(account);
                if (holder != null && holder != m) return error("该账号已被其他用户绑定");
                if (!server.codeSentTo(r, account)) return error("验证码错误");
                if (!State.str(m, "password").isEmpty() && !State.str(m, "password").equals(r.s("password"))) return error("登录密码错误");
                if (r.s("password").length() < 6) return error("请输入6位以上的密码");
                m.addProperty("password", r.s("password"));
            }
            m.addProperty(field, account);
            return ok(new JsonObject());
        });
        handlers.put("updateMemberForUnbind.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            int type = r.i("loginType", -1);
            if (m == null) return error("用户不存在");
            if (type < 0 || type > 4 || State.str(m, ACCOUNT_FIELDS[type]).isEmpty()) return error("该账号未绑定");
            m.addProperty(ACCOUNT_FIELDS[type], "");
            return ok(new JsonObject());
        });
        handlers.put("updatePassword.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            if (m == null) return error("用户不存在");
            if (!State.str(m, "password").equals(r.s("oldPassword"))) return error("原密码错误");
            if (r.s("password").length() < 6) return error("请输入6位以上的新密码");
            m.addProperty("password", r.s("password"));
            return ok(new JsonObject());
        });
        handlers.put("updateIsOpen.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            if (m == null) return error("用户不存在");
            m.addProperty("isOpen", r.i("isOpen", 0) == 1 ? 1 : 0);
            return ok(new JsonObject());
        });
        handlers.put("addFeedback.htm", r -> {
            if (state.find("members", "id", r.s("memberId")) == null) return error("请先登录");
            if (r.s("content").isEmpty()) return error("请输入您的意见");
            JsonObject f = new JsonObject();
            f.addProperty("id", state.nextId());
            f.addProperty("memberId", Long.parseLong(r.s("memberId")));
            f.addProperty("content", r.s("content"));
            f.addProperty("createDate", State.now());
            state.list("feedbacks").add(f);
            return ok(new JsonObject());
        });
        handlers.put("getMyStore.htm", r -> {
            int type = r.i("type", -1);
            if (type < 0 || type > 2) return error("收藏类型错误");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : state.list("stores")) {
                if (!State.str(s, "memberId").equals(r.s("memberId")) || StubServer.num(s, "type") != type) continue;
                JsonObject item = state.find(STORE_LISTS[type], "id", State.str(s, "storeId"));
                if (item == null) continue;
                JsonObject o = State.copyOf(item);
                JsonObject author = state.find("members", "id", State.str(item, "memberId"));
                o.addProperty("nicName", author == null ? "" : State.str(author, "nicName"));
                o.add("icon", author == null ? null : author.get("icon"));
                o.add("img", item.get("img1"));
                o.addProperty("praiseCount", count(state.list("likes"), "referencedMsgId", State.str(item, "id")));
                o.addProperty("createDate", millis(State.str(item, "createDate")));
                found.add(0, o);
            }
            // An empty list is an answer too: the tab then shows no rows.
            return paged("myStoreList", found, r, 1);
        });
    }

    private static int count(List<JsonObject> list, String field, String value) {
        int n = 0;
        for (JsonObject o : list) if (State.str(o, field).equals(value)) n++;
        return n;
    }

    /** A stored date ("yyyy-MM-dd HH:mm:ss...") as epoch milliseconds, as the collection lists give it. */
    private static String millis(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }
}
