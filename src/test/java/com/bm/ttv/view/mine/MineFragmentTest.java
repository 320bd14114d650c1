/*
 * Logs in a member in Beijing, checks the Mine tab's profile, counters and note list, and toggles
 * a like on the listed note. Then each shortcut (fans, follows, friend search, settings, task
 * management and publish) is opened and closed in turn, ending on MainActivity.
 */
package com.bm.ttv.view.mine;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.SettingActivity;
import com.bm.ttv.view.task_trip.TaskMannageActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends AppTest {

    @Test
    public void mineTabShowsTheMemberAndNotesAndOpensItsShortcuts() throws Exception {
        inBeijing();
        logInAs("13600136000", "123456");
        host.click("tv_mine");
        host.settle(500);
        assertEquals(Arrays.asList("阿杰"), host.texts("tv_username"));
        // The location shows country and city separated by a space.
        assertEquals(Arrays.asList("中国 北京"), host.texts("tv_loction"));
        assertEquals(Arrays.asList("1"), host.texts("tv_fanse"));
        assertEquals(Arrays.asList("1"), host.texts("tv_follow"));
        // The note counter has the form 发布 (n).
        assertEquals(Arrays.asList("发布 (1)"), host.texts("tv_note_num"));
        assertEquals(Arrays.asList("灵隐寺的早晨"), host.texts("tv_title"));

        // A like selects the view and raises its count from 0 to 1; a second click returns it to
        // 0.
        host.click("tv_like");
        assertTrue(host.find("tv_like").isSelected());
        assertEquals(Arrays.asList("1"), host.texts("tv_like"));
        host.click("tv_like");
        assertFalse(host.find("tv_like").isSelected());
        assertEquals(Arrays.asList("0"), host.texts("tv_like"));

        host.click("ll_fanse");
        assertScreen(FanceAndFollowActivity.class);
        assertEquals(Arrays.asList("小雨"), host.texts("tv_name"));
        // Each back returns to the Mine tab, so the next shortcut click reaches it.
        host.back();
        host.click("ll_follow");
        assertEquals(Arrays.asList("小雨"), host.texts("tv_name"));
        host.back();
        host.click("iv_add_friend");
        assertScreen(SearchActivity.class);
        host.back();
        host.click("iv_setting");
        assertScreen(SettingActivity.class);
        host.back();
        host.click("tv_task_manage");
        assertScreen(TaskMannageActivity.class);
        host.back();
        host.click("iv_publish_photo");
        assertScreen(PublishNoteActivity.class);
        host.back();
        // After the last back the Mine tab is still on MainActivity.
        assertScreen(MainActivity.class);
    }
}
