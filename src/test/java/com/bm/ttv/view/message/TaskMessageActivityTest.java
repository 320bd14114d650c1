/*
 * A member who took a task agrees to the publisher's refund request from the task message list.
 * The test then queries the server directly to see whether the publisher's order is marked as
 * refunded.
 */
package com.bm.ttv.view.message;

import com.bm.ttv.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskMessageActivityTest extends AppTest {

    @Test
    public void takerAgreesToARefundTheOwnerThenSees() throws Exception {
        inBeijing();
        logInAs("13800138000", "123456");
        host.click("tv_home");
        host.click("rl_msg");
        host.settle(500);
        assertScreen(MessageActivity.class);
        host.click("ll_task_msg");
        host.settle(500);
        assertScreen(TaskMessageActivity.class);
        // The row is found by its text rather than a fixed position; indexOf gives -1 when the
        // text is absent, and get(-1) then throws.
        int row = host.texts("tv_content").indexOf("任务「代购东京限定手办」的发布者申请退单：对方无法完成任务");
        assertEquals("同意退款", host.texts("tv_agree").get(row));
        ((android.view.ViewGroup) host.find("lv_message")).getChildAt(row).findViewById(com.bm.ttv.R.id.tv_agree).performClick();
        host.settle(500);
        assertEquals("已同意退款", host.texts("tv_agree").get(row));

        // The owner's refund tab lists the task as refunded.
        java.net.URLConnection c = new java.net.URL(com.bm.ttv.App.SERVER
                + "/scenicspotVoice/app/third/getSendTaskOrder.htm?memberId=2&status=3&pageNo=1&pageSize=50").openConnection();
        // Setting doOutput and closing the empty stream sends the query as a POST with an empty
        // body.
        c.setDoOutput(true);
        c.getOutputStream().close();
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // [^{]* keeps both fields inside one JSON object, and [,}] makes the value exactly 1, so
        // 10 would not match.
        assertTrue(answer.matches(".*\\{[^{]*\"id\":204,[^{]*\"saleReturnStatus\":1[,}].*"));
    }
}
