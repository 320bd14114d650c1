/*
 * These tests cover the task details screen reached from the task centre. open finds a row by
 * title through TaskCentreFragmentTest.titles and adds one to reach its list position. A guest
 * sees the task and is sent to log in. A member collects and uncollects a task, and the take
 * control is disabled on three listed tasks. A member without a real name is asked to
 * authenticate. An approved member fills in the take form, and afterwards the task can no longer
 * be taken.
 */
package com.bm.ttv.view.task_trip;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaskDetailsActivityTest extends AppTest {

    /** From the task centre, opens the task with this title. */
    private void open(String title) {
        host.click("tv_task");
        host.settle(500);
        // titles skips header rows while host.item takes a list position, so the +1 accounts for
        // one header row before the tasks.
        host.item("ptr_home", TaskCentreFragmentTest.titles(host).indexOf(title) + 1);
        host.settle(500);
        assertScreen(TaskDetailsActivity.class);
    }

    @Test
    public void guestSeesTheTaskAndLogsInToTakeIt() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        host.settle(3000);
        open("代购日本眼药水");
        assertEquals(Arrays.asList("代购日本眼药水"), host.texts("tv_task_name"));
        assertEquals(Arrays.asList("￥50"), host.texts("tv_startPrice"));
        assertEquals(Arrays.asList("￥80"), host.texts("tv_endPrice"));
        assertEquals(Arrays.asList("日本"), host.texts("tv_start_address"));
        assertEquals(Arrays.asList("中国北京"), host.texts("tv_end_address"));
        // The label shows how often the task has been taken and how many takes remain.
        assertEquals(Arrays.asList("(已被抢1次,剩余4次）"), host.texts("tv_get_task"));
        // The countdown is shown in days.
        assertTrue(host.texts("tv_count_down").get(0).contains("天"));
        host.click("ll_get_task");
        assertScreen(LoginActivity.class);
    }

    @Test
    public void memberCollectsAndUncollectsTheTask() throws Exception {
        logInAs("13900139000", "123456");
        open("帮带泰国榴莲干");
        // The collect action sits behind the share menu.
        host.click("tv_share");
        host.click("tv_collection");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        host.back();
        // Reopening the task shows it as collected, so the collection was stored and not only
        // toasted.
        open("帮带泰国榴莲干");
        host.click("tv_share");
        assertEquals(Arrays.asList("已收藏"), host.texts("tv_collection"));
        host.click("tv_collection");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takeIsRefusedOnOwnTakenOrPastTasks() throws Exception {
        logInAs("13900139000", "123456");
        for (String title : Arrays.asList("代购日本眼药水", "帮带泰国榴莲干", "曼谷寄回明信片")) {
            open(title);
            // The title is passed as the assertion message, so a failure names the task whose
            // control was enabled.
            assertFalse(title, host.find("ll_get_task").isEnabled());
            host.back();
        }
    }

    @Test
    public void memberWithoutRealNameIsAskedToAuthenticate() throws Exception {
        logInAs("13800138000", "123456");
        open("代购曼谷香米");
        host.click("ll_get_task");
        // The refusal is shown in a dialog, not a toast.
        assertEquals(Arrays.asList("必须实名认证才能抢任务"), host.texts("content"));
    }

    @Test
    public void approvedMemberTakesTheTask() throws Exception {
        logInAs("13900139000", "123456");
        open("代购东京电饭煲");
        assertTrue(host.find("ll_get_task").isEnabled());
        host.click("ll_get_task");
        assertScreen(GetTaskActivity.class);
        host.settle(500);
        // The country comes prefilled once the form has settled.
        assertEquals(Arrays.asList("中国"), host.texts("tv_contry"));
        host.click("bt_ensure");
        // The ensure checks run in order: price, then receiving city, then completion time.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        host.type("et_price", "900");
        host.click("bt_ensure");
        assertEquals("请输入收货城市", ShadowToast.getTextOfLatestToast());
        host.type("et_city", "杭州");
        host.click("bt_ensure");
        assertEquals("请选择完成时间", ShadowToast.getTextOfLatestToast());
        host.click("tv_time");
        // The time picker is confirmed at its default value.
        host.click("btn_confirm");
        host.click("rb_mail");
        host.type("et_trip_detail", "下周从东京带回");
        host.click("bt_ensure");
        host.settle(1000);
        assertEquals("已成功抢到任务", ShadowToast.getTextOfLatestToast());
        assertScreen(MainActivity.class);

        open("代购东京电饭煲");
        // After the take, the same task shows its updated count and the take control is disabled.
        assertEquals(Arrays.asList("(已被抢1次,剩余4次）"), host.texts("tv_get_task"));
        assertFalse(host.find("ll_get_task").isEnabled());
    }
}
