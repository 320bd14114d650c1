package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.error;
import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.sort;

/**
 * The server stand-in's member endpoints: the profile and its avatar, real-name authentication,
 * the follows, fans and black lists, finding members by nickname, and the message centre's
 * announcements. Relations are kept as {memberId, receiveId} in "follows" and "blacks".
 */
class MemberRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("updateMember.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            if (m == null) return error("用户不存在");
            if (r.s("nicName").isEmpty()) return error("请输入昵称");
            m.addProperty("nicName", r.s("nicName"));
            m.addProperty("gender", r.s("gender"));
            m.addProperty("position", r.s("position"));
            // Birthdays are kept as "yyyy-MM-dd HH:mm:ss", the form the app cuts the date from.
            String birthday = r.s("birthday");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) return error("请选择生日");
            m.addProperty("birthday", birthday.substring(0, 10) + " 00:00:00");
            JsonObject city = state.find("cities", "id", r.s("cityId"));
            if (city != null) {
                JsonObject province = state.find("provinces", "id", State.str(city, "provinceId"));
                JsonObject country = state.find("countries", "id", State.str(province, "countryId"));
                m.addProperty("cityId", city.get("id").getAsLong());
                m.addProperty("cityName", State.str(city, "cityName"));
                m.addProperty("provinceName", State.str(province, "provinceName"));
                m.addProperty("countryName", State.str(country, "countryName"));
            }
            return ok(new JsonObject());
        });
        handlers.put("updateIcon.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("id"));
            if (m == null) return error("用户不存在");
            if (r.s("icon").isEmpty()) return error("请上传头像");
            // An uploaded file's URL is kept as its path, given out again on the host asked.
            m.addProperty("icon", r.s("icon").replaceFirst("^https?://[^/]+(?=/scenicspotVoice/)", ""));
            return ok(new JsonObject());
        });

        handlers.put("getMemberAuthenticRelation.htm", r -> {
            JsonObject a = state.find("authentics", "memberId", r.s("memberId"));
            return ok(a == null ? new JsonObject() : data("memberAuthenticRelation", a));
        });
        // The app sends the member's id as "id" to the update; both submit the record for review.
        handlers.put("addMemberAuthenticRelation.htm", r -> authentic(state, r, r.s("memberId")));
        handlers.put("updateMemberAuthenticRelation.htm", r -> authentic(state, r, r.s("id")));

        handlers.put("addMemberRelationForBlack.htm", r -> {
            if (state.find("members", "id", r.s("receiveId")) == null) return error("用户不存在");
            if (r.s("memberId").equals(r.s("receiveId"))) return error("不能拉黑自己");
            if (relation(state, "blacks", r.s("memberId"), r.s("receiveId")) != null) return error("已在黑名单中");
            JsonObject b = new JsonObject();
            b.addProperty("id", state.nextId());
            b.addProperty("memberId", Long.parseLong(r.s("memberId")));
            b.addProperty("receiveId", Long.parseLong(r.s("receiveId")));
            b.addProperty("createDate", State.now());
            state.list("blacks").add(b);
            return ok(new JsonObject());
        });
        handlers.put("deleteMemberRelationForRemoveBlack.htm", r -> {
            JsonObject b = relation(state, "blacks", r.s("memberId"), r.s("receiveId"));
            if (b == null) return error("不在黑名单中");
            state.list("blacks").remove(b);
            return ok(new JsonObject());
        });
        // List rows carry the other member's id: receiveId for follows and blacks, memberId for fans.
        handlers.put("getAllFollowMemberRelation.htm", r -> paged("followList", rows(state, "follows", "memberId", r.s("memberId"), "receiveId"), r, 1));
        handlers.put("getAllFunsMemberRelation.htm", r -> paged("funsList", rows(state, "follows", "receiveId", r.s("memberId"), "memberId"), r, 1));
        handlers.put("getAllBlackMemberRelation.htm", r -> paged("blackList", rows(state, "blacks", "memberId", r.s("id"), "receiveId"), r, 1));
        handlers.put("getAllMemberByNicName.htm", r -> {
            // Members whose nickname holds the keyword, other than oneself and those one follows.
            JsonArray found = new JsonArray();
            for (JsonObject m : state.list("members")) {
                String id = State.str(m, "id");
                if (r.s("nicName").isEmpty() || !State.str(m, "nicName").contains(r.s("nicName")) || id.equals(r.s("memberId"))
                        || relation(state, "follows", r.s("memberId"), id) != null) continue;
                found.add(row(m, "id"));
            }
            return ok(data("searchMemberList", found));
        });

        handlers.put("getAllAnnouncement.htm", r -> {
            // Oldest first: the app shows the last one of each type.
            List<JsonObject> found = announcements(state, r.s("memberId"), "");
            sort(found, "createDate");
            JsonArray a = new JsonArray();
            for (JsonObject o : found) a.add(o);
            JsonObject data = data("announcementList", a);
            JsonObject ad = state.find("ads", "type", "3");
            if (ad != null) data.add("ad", ad);
            return envelope(1, "成功", data, null);
        });
        handlers.put("getAllAnnouncementByType.htm", r -> {
            List<JsonObject> found = announcements(state, r.s("memberId"), r.s("type"));
            sort(found, null);
            return list("announcementByTypeList", found);
        });
    }

    /** Adds or updates the member's authentication record; the member is then under review ("0"). */
    private static JsonObject authentic(State state, StubServer.Req r, String memberId) {
        JsonObject m = state.find("members", "id", memberId);
        if (m == null) return error("用户不存在");
        if (r.s("realName").isEmpty()) return error("请输入真实姓名");
        if (r.s("idNumber").isEmpty() && r.s("passportNumber").isEmpty()) return error("请输入身份证号");
        if (r.s("phone").isEmpty()) return error("请输入手机号");
        if (r.s("img1").isEmpty()) return error("请上传证件照");
        JsonObject a = state.find("authentics", "memberId", memberId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", state.nextId());
            a.addProperty("memberId", m.get("id").getAsLong());
            state.list("authentics").add(a);
        }
        for (String k : new String[]{"realName", "phone", "idNumber", "passportNumber", "img1", "img2"}) a.addProperty(k, r.s(k));
        a.addProperty("createDate", State.now());
        m.addProperty("isAuthentic", "0");
        return ok(new JsonObject());
    }

    static JsonObject relation(State state, String key, String memberId, String receiveId) {
        for (JsonObject o : state.list(key))
            if (State.str(o, "memberId").equals(memberId) && State.str(o, "receiveId").equals(receiveId)) return o;
        return null;
    }

    /** The relations whose field is owner, newest first, each as a row of the member in otherField. */
    private static List<JsonObject> rows(State state, String key, String field, String owner, String otherField) {
        List<JsonObject> relations = new ArrayList<>();
        for (JsonObject o : state.list(key)) if (State.str(o, field).equals(owner)) relations.add(o);
        sort(relations, null);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : relations) {
            JsonObject m = state.find("members", "id", State.str(o, otherField));
            if (m != null) rows.add(row(m, otherField));
        }
        return rows;
    }

    /** A list row of a member (the app's FanseBean), the member's id under idField. */
    private static JsonObject row(JsonObject member, String idField) {
        JsonObject row = new JsonObject();
        row.add(idField, member.get("id"));
        row.add("icon", member.get("icon"));
        row.add("nicName", member.get("nicName"));
        return row;
    }

    /** The member's announcements (those sent to everyone, receiveMemberId 0, and their own), of a type or all. */
    private static List<JsonObject> announcements(State state, String memberId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : state.list("announcements")) {
            String to = State.str(o, "receiveMemberId");
            if ((to.isEmpty() || to.equals("0") || to.equals(memberId)) && (type.isEmpty() || State.str(o, "type").equals(type)))
                found.add(o);
        }
        return found;
    }
}
