package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;
import static stubserver.StubServer.error;
import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.same;
import static stubserver.StubServer.sort;

/**
 * The server stand-in's task endpoints: the task centre, releasing, taking, the owner's and the
 * taker's task lists and details, closing, completing, refunds and the task messages they send.
 * A task ("tasks") has status 0 waiting, 1 doing, 2 finished or closed, 3 refund asked (with
 * saleReturnStatus 0 asked, 1 agreed, 2 refused); a receive order ("receiveOrders", one member's
 * offer to do a task) has status 0 waiting, 1 doing, 2 finished, 3 failed. Refunds live in
 * "salesReturns", task messages in "announcements" (type 1).
 */
class TaskRoutes {

    static void add(Map<String, StubServer.Handler> handlers, State state) {
        handlers.put("detailCountrys.htm", r -> list("countryInfoList", state.list("countries")));
        handlers.put("getAllSendTaskOrder.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : state.list("tasks")) {
                String country = r.s("countryId");
                if ("0".equals(State.str(t, "status")) && State.str(t, "title").contains(r.s("title"))
                        && State.str(t, "address").contains(r.s("address"))
                        && same(t, "taskTypeId", r.s("taskTypeId")) && same(t, "receiveCountryId", r.s("receiveCountryId"))
                        && (same(t, "country1Id", country) || same(t, "country2Id", country) || same(t, "country3Id", country)))
                    found.add(task(state, t));
            }
            int link = r.i("link", 0);
            if (link == 2) sort(found, "finishDate");
            else if (link == 1) sort(found, null);
            else found.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            return paged("sendTaskOrderList", found, r, 1);
        });
        handlers.put("getSendTaskOrderById.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("id"));
            if (t == null) return error("任务不存在");
            t.addProperty("clickCount", StubServer.num(t, "clickCount") + 1);
            JsonObject o = task(state, t);
            o.addProperty("isStore", stored(state, r.s("memberId"), r.s("id")) ? 1 : 0);
            return ok(data("stoById", o));
        });
        handlers.put("checkReceiveOrderBuy.htm", r -> {
            String refused = refusal(state, state.find("tasks", "id", r.s("sendTaskOrderId")), r.s("memberId"));
            return refused == null ? ok(new JsonObject()) : error(refused);
        });
        handlers.put("addSendTaskOrder.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("memberId"));
            if (m == null) return error("请先登录");
            if (!"1".equals(State.str(m, "isAuthentic"))) return error("必须实名认证才能发任务");
            if (r.s("title").isEmpty() || r.s("address").isEmpty() || r.s("finishDate").isEmpty()) return error("请填写完整的任务信息");
            JsonObject t = new JsonObject();
            t.addProperty("id", state.nextId());
            t.addProperty("orderNumber", "T" + t.get("id").getAsLong());
            for (String k : new String[]{"memberId", "title", "taskTypeId", "startPrice", "endPrice", "country1Id", "country2Id",
                    "country3Id", "receiveCountryId", "address", "instruction"})
                t.addProperty(k, r.s(k));
            t.addProperty("finishDate", endOfDay(r.s("finishDate")));
            images(t, r);
            t.addProperty("count", 5);
            t.addProperty("clickCount", 0);
            t.addProperty("status", 0);
            t.addProperty("createDate", State.now());
            state.list("tasks").add(t);
            return ok(data("id", t.get("id")));
        });
        handlers.put("addReceiveOrderBuy.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("sendTaskOrderId"));
            String refused = refusal(state, t, r.s("memberId"));
            if (refused != null) return error(refused);
            if (r.s("sumPrice").isEmpty() || r.s("address").isEmpty() || r.s("finishDate").isEmpty()) return error("请填写完整的报价信息");
            JsonObject o = new JsonObject();
            o.addProperty("id", state.nextId());
            o.addProperty("receiveOrderNumber", "R" + o.get("id").getAsLong());
            for (String k : new String[]{"sendTaskOrderId", "memberId", "sumPrice", "countryId", "address", "way", "instruction"})
                o.addProperty(k, r.s(k));
            o.addProperty("finishDate", endOfDay(r.s("finishDate")));
            o.addProperty("thirdMemberId", State.str(t, "memberId"));
            o.addProperty("title", State.str(t, "title"));
            images(o, r);
            o.addProperty("status", 0);
            o.addProperty("createDate", State.now());
            state.list("receiveOrders").add(o);
            return ok(data("id", o.get("id")));
        });

        handlers.put("getSendTaskOrder.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : state.list("tasks"))
                if (State.str(t, "memberId").equals(r.s("memberId")) && State.str(t, "status").equals(r.s("status")))
                    found.add(task(state, t));
            sort(found, null);
            return paged("sendOrderList", found, r, 2);
        });
        handlers.put("getSto.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("id"));
            if (t == null) return error("任务不存在");
            JsonObject o = task(state, t);
            JsonArray takers = new JsonArray();
            for (JsonObject ro : receiveOrders(state, t)) {
                // While waiting every offer shows; later only the member chosen to do it.
                if (r.i("status", 0) != 0 && "0".equals(State.str(ro, "status"))) continue;
                JsonObject row = State.copyOf(ro);
                JsonObject m = state.find("members", "id", State.str(ro, "memberId"));
                row.addProperty("nicName", m == null ? "" : State.str(m, "nicName"));
                row.add("icon", m == null ? null : m.get("icon"));
                row.addProperty("countryName", countryName(state, State.str(ro, "countryId")));
                takers.add(row);
            }
            o.add("receiveOrderBuyList", takers);
            return ok(data("sto", o));
        });
        handlers.put("updateStatusForClose.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("id"));
            if (t == null || !"0".equals(State.str(t, "status"))) return error("只能关闭等待中的任务");
            t.addProperty("status", 2);
            t.addProperty("isClose", 1);
            for (JsonObject ro : receiveOrders(state, t)) ro.addProperty("status", 3);
            return ok(new JsonObject());
        });
        handlers.put("updateStatusForFinishTask.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("id"));
            JsonObject ro = state.find("receiveOrders", "id", r.s("receiveId"));
            if (t == null || ro == null || !"1".equals(State.str(t, "status"))) return error("只能完成进行中的任务");
            t.addProperty("status", 2);
            ro.addProperty("status", 2);
            announce(state, ro, "任务已完成", "您执行的任务「" + r.s("title") + "」已被确认完成", 0);
            return ok(new JsonObject());
        });
        handlers.put("addSalesReturn.htm", r -> {
            JsonObject t = state.find("tasks", "id", r.s("sendTaskOrderId"));
            JsonObject ro = state.find("receiveOrders", "id", r.s("receiveId"));
            if (t == null || ro == null || !"1".equals(State.str(t, "status"))) return error("只能为进行中的任务申请退单");
            if (r.s("saleReturnReason").isEmpty()) return error("请选择退款原因");
            JsonObject s = new JsonObject();
            s.addProperty("id", state.nextId());
            s.addProperty("sendTaskOrderId", State.str(t, "id"));
            s.addProperty("receiveId", State.str(ro, "id"));
            s.addProperty("memberId", r.s("memberId"));
            s.addProperty("robMemberId", State.str(ro, "memberId"));
            s.addProperty("saleReturnReason", r.s("saleReturnReason"));
            s.addProperty("status", 0);
            s.addProperty("createDate", State.now());
            state.list("salesReturns").add(s);
            t.addProperty("status", 3);
            t.addProperty("saleReturnStatus", 0);
            announce(state, ro, "退单申请", "任务「" + State.str(t, "title") + "」的发布者申请退单：" + r.s("saleReturnReason"),
                    s.get("id").getAsLong());
            return ok(new JsonObject());
        });
        handlers.put("updateStatusForSalesReturnByMemberId.htm", r -> {
            JsonObject s = state.find("salesReturns", "id", r.s("id"));
            int status = r.i("status", 0);
            if (s == null || !"0".equals(State.str(s, "status"))) return error("该退单已处理");
            if (status != 1 && status != 2) return error("请选择同意或不同意");
            s.addProperty("status", status);
            JsonObject t = state.find("tasks", "id", State.str(s, "sendTaskOrderId"));
            if (t != null) t.addProperty("saleReturnStatus", status);
            JsonObject ro = state.find("receiveOrders", "id", State.str(s, "receiveId"));
            if (ro != null && status == 1) ro.addProperty("status", 3);
            for (JsonObject a : state.list("announcements"))
                if (State.str(a, "salesReturnId").equals(r.s("id"))) a.addProperty("receiveSaleReturnStatus", status);
            return ok(new JsonObject());
        });

        handlers.put("getReceiveOrderBuy.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject ro : state.list("receiveOrders"))
                if (State.str(ro, "memberId").equals(r.s("memberId")) && State.str(ro, "status").equals(r.s("status")))
                    found.add(ro);
            sort(found, null);
            return paged("receiveOrderBuyList", found, r, 2);
        });
        handlers.put("getRob.htm", r -> {
            JsonObject ro = state.find("receiveOrders", "id", r.s("id"));
            if (ro == null) return error("订单不存在");
            JsonObject o = State.copyOf(ro);
            JsonObject t = state.find("tasks", "id", State.str(ro, "sendTaskOrderId"));
            // The member shown and chatted with is the task's owner.
            JsonObject owner = state.find("members", "id", State.str(ro, "thirdMemberId"));
            o.addProperty("memberId", State.str(ro, "thirdMemberId"));
            o.addProperty("nicName", owner == null ? "" : State.str(owner, "nicName"));
            o.addProperty("orderNumber", State.str(ro, "receiveOrderNumber"));
            o.addProperty("countryName", countryName(state, State.str(ro, "countryId")));
            if (t != null) o.addProperty("title", State.str(t, "title"));
            o.add("imgList", imgList(ro));
            return ok(data("rob", o));
        });
        handlers.put("updateSumPrice.htm", r -> {
            JsonObject ro = state.find("receiveOrders", "id", r.s("id"));
            if (ro == null || !"0".equals(State.str(ro, "status"))) return error("只能修改等待中的报价");
            if (r.d("sumPrice") <= 0) return error("请输入您的报价");
            ro.addProperty("sumPrice", r.s("sumPrice"));
            return ok(new JsonObject());
        });
    }

    /** A copy of a task with the names, images and take count the screens show. */
    private static JsonObject task(State state, JsonObject t) {
        JsonObject o = State.copyOf(t);
        JsonObject m = state.find("members", "id", State.str(t, "memberId"));
        o.addProperty("nicName", m == null ? "" : State.str(m, "nicName"));
        for (String k : new String[]{"country1", "country2", "country3", "receiveCountry"})
            o.addProperty(k + "Name", countryName(state, State.str(t, k + "Id")));
        JsonObject type = state.find("taskTypes", "id", State.str(t, "taskTypeId"));
        o.addProperty("typeName", type == null ? "" : State.str(type, "typeName"));
        o.add("imgList", imgList(t));
        o.addProperty("robCount", receiveOrders(state, t).size());
        return o;
    }

    /** Why this member may not take the task, or null when they may. */
    private static String refusal(State state, JsonObject t, String memberId) {
        if (t == null) return "任务不存在";
        if (!"0".equals(State.str(t, "status"))) return "任务已不能抢";
        if (State.str(t, "memberId").equals(memberId)) return "不能抢自己发布的任务";
        if (State.str(t, "finishDate").compareTo(State.now()) < 0) return "任务已截止";
        List<JsonObject> taken = receiveOrders(state, t);
        for (JsonObject ro : taken) if (State.str(ro, "memberId").equals(memberId)) return "您已抢过此任务";
        if (taken.size() >= StubServer.num(t, "count")) return "抢任务次数已满";
        return null;
    }

    private static List<JsonObject> receiveOrders(State state, JsonObject t) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ro : state.list("receiveOrders"))
            if (State.str(ro, "sendTaskOrderId").equals(State.str(t, "id"))) found.add(ro);
        return found;
    }

    private static boolean stored(State state, String memberId, String taskId) {
        for (JsonObject s : state.list("stores"))
            if (State.str(s, "memberId").equals(memberId) && State.str(s, "storeId").equals(taskId) && "1".equals(State.str(s, "type")))
                return true;
        return false;
    }

    private static String countryName(State state, String id) {
        JsonObject c = state.find("countries", "id", id);
        return c == null ? "" : State.str(c, "countryName");
    }

    /** The last second of the day a "yyyy-MM-dd" date names. */
    private static String endOfDay(String date) {
        return date.substring(0, Math.min(10, date.length())) + " 23:59:59";
    }

    /** img1..img9 of the request, the ones sent, onto o. */
    private static void images(JsonObject o, StubServer.Req r) {
        for (int i = 1; i <= 9; i++) if (!r.s("img" + i).isEmpty()) o.addProperty("img" + i, r.s("img" + i));
    }

    private static JsonArray imgList(JsonObject o) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 9; i++) if (!State.str(o, "img" + i).isEmpty()) a.add(State.str(o, "img" + i));
        return a;
    }

    /** A task message (type 1) to the member who took the order. */
    private static void announce(State state, JsonObject ro, String title, String content, long salesReturnId) {
        JsonObject a = new JsonObject();
        a.addProperty("id", state.nextId());
        a.addProperty("type", 1);
        a.addProperty("receiveMemberId", State.str(ro, "memberId"));
        a.addProperty("sendMemberId", State.str(ro, "thirdMemberId"));
        a.addProperty("sendTaskOrderId", State.str(ro, "sendTaskOrderId"));
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("salesReturnId", salesReturnId);
        a.addProperty("receiveSaleReturnStatus", 0);
        a.addProperty("createDate", State.now());
        state.list("announcements").add(a);
    }
}
