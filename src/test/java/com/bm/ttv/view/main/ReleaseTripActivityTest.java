/*
 * Covers ReleaseTripActivity: the real-name gate, a full trip release that the trip tab then
 * lists, and the order of validation toasts. openForm logs in a verified member and opens the
 * form, whose start country is already filled in. Dates are set through pickDate, and text reads
 * the first view text for an id. After a release the app returns to MainActivity with the trip tab
 * selected, and the first list item opens the trip's details.
 */
package com.bm.ttv.view.main;


import com.bm.ttv.AppTest;
import com.bm.ttv.view.mine.AuthenticationNameActivity;
import com.bm.ttv.view.task_trip.TripDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReleaseTripActivityTest extends AppTest {

    @Test
    public void memberWithoutRealNameIsSentToAuthentication() throws Exception {
        logInAs("13800138000", "123456");
        host.click("iv_add");
        host.click("tv_release_trip");
        // Trips use their own gate message, separate from the one for tasks.
        assertEquals(Arrays.asList("必须实名认证才能发行程"), host.texts("content"));
        host.click("buttonDefaultPositive");
        assertScreen(AuthenticationNameActivity.class);
    }

    @Test
    public void approvedMemberReleasesATripThatTheTripTabLists() throws Exception {
        openForm();
        host.type("et_trip_title", "杭州去京都");
        host.click("tv_departure_year");
        pickDate(2027, 3, 1);
        host.type("et_start_address", "杭州");
        host.click("tv_end_contry");
        // Row index 1 of the country list is the second country, checked next to be 日本.
        host.click("ll_item", 1);
        assertEquals("日本", host.texts("tv_end_contry").get(0));
        host.type("et_end_address", "京都");
        host.click("tv_reach_year");
        pickDate(2027, 3, 8);
        host.type("et_content", "看枫叶");
        host.item("gv_image", 0);
        host.click("tv_gallery");
        host.click("bt_ensure");
        host.settle(1000);
        assertEquals("发布行程成功", ShadowToast.getTextOfLatestToast());
        assertScreen(MainActivity.class);
        // The trip tab is selected after release, and the new trip heads its list.
        assertTrue(host.find("tv_trip").isSelected());
        assertEquals("杭州去京都", host.texts("tv_title").get(0));

        host.item("ptr_home", 1);
        assertScreen(TripDetailsActivity.class);
        // Addresses join country and city (中国 + 杭州), and dates end in a space, as "2027-03-01 ".
        assertEquals(Arrays.asList("中国杭州", "2027-03-01 ", "日本京都", "2027-03-08 ", "看枫叶"),
                Arrays.asList(text("tv_start_address"), text("tv_start_date"), text("tv_end_address"), text("tv_end_date"), text("tv_content")));
        // One picture, counted through the GridView itself.
        assertEquals(1, ((android.widget.GridView) host.find("gv_image")).getCount());
    }

    @Test
    public void eachMissingFieldIsNamedInOrder() throws Exception {
        openForm();
        // Each submit names only the first missing field: title, departure time, start,
        // destination, then arrival time.
        host.click("bt_ensure");
        assertEquals("请输入行程标题", ShadowToast.getTextOfLatestToast());
        host.type("et_trip_title", "周末出游");
        host.click("bt_ensure");
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
        host.click("tv_departure_year");
        pickDate(2027, 5, 1);
        host.click("bt_ensure");
        assertEquals("请输入出发地", ShadowToast.getTextOfLatestToast());
        host.type("et_start_address", "上海");
        host.click("bt_ensure");
        assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast());
        host.type("et_end_address", "苏州");
        host.click("bt_ensure");
        assertEquals("请选择到达时间", ShadowToast.getTextOfLatestToast());
        // The form stays open after the last refused submit.
        assertScreen(ReleaseTripActivity.class);
    }

    private void openForm() throws Exception {
        logInAs("13900139000", "123456");
        host.click("iv_add");
        host.click("tv_release_trip");
        assertScreen(ReleaseTripActivity.class);
        // The start country is already 中国, so only the end country has to be picked.
        assertEquals("中国", host.texts("tv_start_contry").get(0));
    }

    /**
     * Throws if no view with the id is shown.
     */
    private String text(String id) {
        return host.texts(id).get(0);
    }
}
