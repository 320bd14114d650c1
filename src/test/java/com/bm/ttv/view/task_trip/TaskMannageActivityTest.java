/*
 * These tests cover task management, from the side of the task owner and of the taker.
 * openTaskManage logs in and opens the screen from the mine tab. openRow, confirm and statusOf
 * locate rows by name and walk through confirmation dialogs. The owner chooses a taker and is sent
 * to a payment that is refused, and closes a waiting task. The owner also completes one running
 * task and asks a refund on another. The taker changes an offer and messages the owner.
 */
package com.bm.ttv.view.task_trip;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskMannageActivityTest extends AppTest {

    private void openTaskManage(String phone) throws Exception {
        logInAs(phone, "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("tv_task_manage");
        host.settle(500);
        assertScreen(TaskMannageActivity.class);
    }

    /** Taps the row with this name; returns its status label. */
    private String openRow(String name) {
        // Names and statuses are read as parallel lists, and the same index is used for both and
        // as the list position.
        int row = host.texts("tv_name").indexOf(name);
        String status = host.texts("tv_status").get(row);
        host.item("ptr_home", row);
        host.settle(500);
        return status;
    }

    private void confirm(String button, String question) {
        host.click(button);
        assertEquals(Arrays.asList(question), host.texts("content"));
        host.click("buttonDefaultPositive");
        // The longer settle lets the server answer before the screen moves on.
        host.settle(800);
    }

    private String statusOf(String name) {
        return host.texts("tv_status").get(host.texts("tv_name").indexOf(name));
    }

    @Test
    public void ownerChoosesATakerOrClosesAWaitingTask() throws Exception {
        openTaskManage("13900139000");
        // A waiting task shows its lowest and highest price as a range.
        assertTrue(host.texts("tv_price").contains("￥50 - ￥80"));
        assertEquals("等待中", openRow("代购日本眼药水"));
        assertScreen(SendTaskDetailsActivity.class);
        assertEquals(Arrays.asList("代购日本眼药水"), host.texts("tv_task_title"));
        host.click("tab_robbed_task_vip");
        assertEquals(Arrays.asList("旅行者"), host.texts("tv_name"));
        // Choosing the only taker leads to payment with an order number.
        confirm("bt_choose", "确认选择此会员执行任务?");
        assertScreen(PayActivity.class);
        assertEquals(Arrays.asList("R301"), host.texts("tv_order_number"));
        host.click("bt_pay");
        assertEquals("暂不支持在线支付", ShadowToast.getTextOfLatestToast());
        host.back();
        // Two BACKs leave payment and the task details and return to the list.
        host.back();

        openRow("帮买深圳电子配件");
        confirm("bt_close_task", "确定关闭任务吗?");
        assertScreen(TaskMannageActivity.class);
        // The closed task moves under the finish tab, which is then selected.
        assertTrue(host.find("tab_finish").isSelected());
        assertEquals("已完成", statusOf("帮买深圳电子配件"));
    }

    @Test
    public void ownerCompletesATaskOrAsksARefund() throws Exception {
        openTaskManage("13900139000");
        host.click("tab_doing");
        assertEquals("进行中", openRow("帮取巴黎的定制香水"));
        host.click("tab_robbed_task_vip");
        // Confirming completion selects the finish tab and marks the task done.
        confirm("bt_complete", "确认任务完成?");
        assertTrue(host.find("tab_finish").isSelected());
        assertEquals("已完成", statusOf("帮取巴黎的定制香水"));

        host.click("tab_doing");
        openRow("京都抹茶代购");
        host.click("tab_robbed_task_vip");
        // The refund's confirmation is accepted without checking its text, and the task then shows
        // under the refund tab.
        host.click("bt_refund");
        host.click("buttonDefaultPositive");
        host.settle(800);
        assertTrue(host.find("tab_refund").isSelected());
        assertEquals("退单中", statusOf("京都抹茶代购"));
    }

    @Test
    public void takerChangesAnOfferAndMessagesTheOwner() throws Exception {
        openTaskManage("13800138000");
        host.click("tv_robbed_task");
        host.settle(500);
        // In the taker's list, the price column shows the taker's own offer.
        assertEquals("￥60", host.texts("tv_price").get(host.texts("tv_name").indexOf("代购日本眼药水")));
        assertEquals("等待中", openRow("代购日本眼药水"));
        assertScreen(RobbedTaskDetailsActivity.class);
        assertEquals(Arrays.asList("￥60"), host.texts("tv_price"));
        host.click("tv_change_price");
        host.click("tv_ensure");
        // An empty offer is refused before any request is made.
        assertEquals("请输入您的报价", ShadowToast.getTextOfLatestToast());
        host.type("et_dialog", "66");
        host.click("tv_ensure");
        host.settle(500);
        // The new offer is shown with one decimal place.
        assertEquals(Arrays.asList("￥66.0"), host.texts("tv_price"));
        host.click("bt_send_message");
        // The test opens no chat screen; the first RongIM log entry records the conversation type,
        // target id and title.
        assertEquals("startConversation PRIVATE 2 小雨: no chat screen", ShadowLog.getLogsForTag("RongIM").get(0).msg);
    }
}
