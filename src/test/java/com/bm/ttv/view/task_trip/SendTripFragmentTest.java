/*
 * A member opens their sent trips from task management and opens the first trip. They close it
 * from its details after a confirmation dialog. The app then returns to task management, and the
 * reloaded list no longer holds the closed trip.
 */
package com.bm.ttv.view.task_trip;

import com.bm.ttv.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class SendTripFragmentTest extends AppTest {

    @Test
    public void memberClosesOneOfHisTripsAndTheListReloads() throws Exception {
        logInAs("13800138000", "123456");
        host.click("tv_mine");
        host.click("tv_task_manage");
        host.click("tv_send_trip");
        host.settle(500);
        // The first title is the screen's own title; the trip titles follow in list order.
        assertEquals(Arrays.asList("任务管理", "杭州周末", "北京出发去曼谷"), host.texts("tv_title"));

        host.item("ptr_home", 0);
        assertScreen(TripDetailsActivity.class);
        assertEquals("杭州周末", host.texts("tv_trip_title").get(0));
        assertEquals("关闭行程", host.texts("bt_bottom").get(0));
        host.click("bt_bottom");
        assertEquals(Arrays.asList("确认关闭此行程吗?"), host.texts("content"));
        host.click("buttonDefaultPositive");
        assertEquals("行程已关闭", ShadowToast.getTextOfLatestToast());
        assertScreen(TaskMannageActivity.class);
        // After the reload only the trip that was not closed remains.
        assertEquals(Arrays.asList("任务管理", "北京出发去曼谷"), host.texts("tv_title"));
    }
}
