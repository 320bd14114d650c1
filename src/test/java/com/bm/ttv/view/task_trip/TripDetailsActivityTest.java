/*
 * Tests the trip detail screen for a guest and for a signed-in member. Both reach it through
 * openFirstTripByDeparture. A guest sees the trip's fields and messages, and the bottom button
 * sends them to LoginActivity. A member goes through the message form, then collects the trip from
 * the share panel and uncollects it.
 */
package com.bm.ttv.view.task_trip;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.comment.AddCommentActivity;
import com.bm.ttv.view.entry.LoginActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TripDetailsActivityTest extends AppTest {

    @Test
    public void guestSeesTheTripAndItsMessagesAndLogsInToLeaveOne() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        host.settle(3000);
        openFirstTripByDeparture();
        // The five fields are compared as one list so a failure shows them all; the dates keep the
        // trailing space the screen text has.
        assertEquals(Arrays.asList("上海到东京赏樱", "中国上海", "2017-04-01 ", "日本东京", "2017-04-05 "),
                Arrays.asList(text("tv_trip_title"), text("tv_start_address"), text("tv_start_date"), text("tv_end_address"), text("tv_end_date")));
        assertEquals("四月初去东京看樱花，可帮忙代购。", text("tv_content"));
        assertTrue(host.texts("tv_content").contains("我也想去，能一起吗？"));
        assertTrue(host.find("tv_leave_message").isShown());

        host.click("bt_bottom");
        assertScreen(LoginActivity.class);
    }

    @Test
    public void memberLeavesAMessageThatTheListShowsAndCollectsTheTrip() throws Exception {
        logInAs("13900139000", "123456");
        openFirstTripByDeparture();
        assertEquals("留言", text("bt_bottom"));
        host.click("bt_bottom");
        assertScreen(AddCommentActivity.class);
        assertEquals("留言", text("tv_title"));
        // Submitting with empty content only toasts and stays on the form.
        host.click("bt_submit");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        host.type("et_content", "几点在机场集合？");
        host.click("bt_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertScreen(TripDetailsActivity.class);
        assertTrue(host.texts("tv_content").contains("几点在机场集合？"));

        // The collection button sits in the panel tv_share opens.
        host.click("tv_share");
        host.click("tv_collection");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Leaving and reopening the same row checks that the collected state comes back with the
        // reloaded screen.
        host.back();
        host.item("ptr_home", 1);
        host.click("tv_share");
        assertEquals("已收藏", text("tv_collection"));
        host.click("tv_collection");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** The trip tab, sorted by departure date: the seeded trip leaving first. */
    private void openFirstTripByDeparture() {
        host.click("tv_trip");
        host.click("tv_sort");
        host.click("item", 1);
        // Row 1 after this sort is the trip whose fields the guest test expects.
        host.item("ptr_home", 1);
        assertScreen(TripDetailsActivity.class);
    }

    /**
     * Gives the first matching view's text; get(0) throws if the id matches no view.
     */
    private String text(String id) {
        return host.texts(id).get(0);
    }
}
