/*
 * Covers the release-task flow. A member without real-name verification gets a dialog that leads
 * to AuthenticationNameActivity. A verified member fills the form one field at a time, and
 * ensureSays presses submit and compares the newest toast, so missing fields are reported in the
 * order title, price, deadline, then receiving city. After a successful release the app returns to
 * MainActivity, and TaskCentreFragmentTest.titles reads the task centre list there.
 */
package com.bm.ttv.view.main;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.mine.AuthenticationNameActivity;
import com.bm.ttv.view.task_trip.TaskDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ReleaseTaskActivityTest extends AppTest {

    /**
     * Presses submit and compares the newest toast, so each call expects this click to produce a
     * toast.
     */
    private void ensureSays(String toast) {
        host.click("bt_ensure");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberWithoutRealNameIsSentToAuthentication() throws Exception {
        logInAs("13800138000", "123456");
        host.click("iv_add");
        host.click("tv_release_task");
        // The gate dialog's content is this single message.
        assertEquals(Arrays.asList("必须实名认证才能发任务"), host.texts("content"));
        host.click("buttonDefaultPositive");
        assertScreen(AuthenticationNameActivity.class);
    }

    @Test
    public void approvedMemberReleasesATaskTheTaskCentreLists() throws Exception {
        // The ttv.gallery system property is set to a folder path before any picture is picked
        // through tv_gallery.
        System.setProperty("ttv.gallery", "stubs/server/files");
        logInAs("13900139000", "123456");
        host.click("iv_add");
        host.click("tv_release_task");
        assertScreen(ReleaseTaskActivity.class);
        host.settle(500);
        // The type field starts with one type filled in.
        assertEquals(Arrays.asList("代购"), host.texts("tv_taks_type"));

        ensureSays("请输入任务标题");
        host.type("et_task_title", "代购法国红酒");
        ensureSays("请输入心仪的价格");
        host.type("et_start_price", "300");
        host.type("et_end_price", "400.567");
        // 400.567 is cut to two decimals, giving 400.56, not rounded to 400.57.
        assertEquals(Arrays.asList("400.56"), host.texts("et_end_price"));
        ensureSays("请选择截止时间");
        host.click("tv_year");
        // btn_confirm accepts the date the picker opens with.
        host.click("btn_confirm");
        ensureSays("请输入收货城市");

        // The type and the list rows chosen here lead to the start address 中国法国 checked on the
        // details screen.
        host.click("tv_taks_type");
        host.item("ListView", 2);
        host.click("tv_contry2");
        host.item("ListView", 3);
        host.type("et_goods_addrss", "广州");
        host.type("et_content", "两瓶波尔多");
        // Grid cell 0 is the add-picture cell; tv_gallery picks from the gallery.
        host.item("gv_image", 0);
        host.click("tv_gallery");
        host.click("bt_ensure");
        host.settle(1000);
        assertEquals("发布任务成功", ShadowToast.getTextOfLatestToast());
        assertScreen(MainActivity.class);
        assertEquals("代购法国红酒", com.bm.ttv.view.task_trip.TaskCentreFragmentTest.titles(host).get(0));

        // Item 1 of ptr_home opens the new task's details.
        host.item("ptr_home", 1);
        host.settle(500);
        assertScreen(TaskDetailsActivity.class);
        assertEquals(Arrays.asList("中国法国"), host.texts("tv_start_address"));
        assertEquals(Arrays.asList("中国广州"), host.texts("tv_end_address"));
        // The start price is shown with one decimal, as ￥300.0.
        assertEquals(Arrays.asList("￥300.0"), host.texts("tv_startPrice"));
        // Exactly one picture was uploaded with the task.
        assertEquals(1, ((android.widget.GridView) host.find("gv_image")).getAdapter().getCount());
    }

    @Test
    public void aTaskReleasedWhileTheTaskTabIsShownIsListedThere() throws Exception {
        logInAs("13900139000", "123456");
        // The task tab is already open before releasing, so the list it shows must pick up the new
        // task when the app returns.
        host.click("tv_task");
        host.settle(1000);
        host.click("iv_add");
        host.click("tv_release_task");
        host.settle(500);
        host.type("et_task_title", "帮带杭州龙井");
        host.type("et_start_price", "100");
        host.type("et_end_price", "200");
        host.click("tv_year");
        host.click("btn_confirm");
        host.type("et_goods_addrss", "广州");
        host.click("bt_ensure");
        host.settle(1000);
        assertEquals("帮带杭州龙井", com.bm.ttv.view.task_trip.TaskCentreFragmentTest.titles(host).get(0));
    }
}
