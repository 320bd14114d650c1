/*
 * These tests cover the settings screen. The help and about entries load server pages into
 * WebActivity, and a volume key does not close that page. Logging out returns to the home tab as a
 * guest, and logging in again restores the member. The privacy switch decides whether other people
 * see the real name. Feedback must not be empty, and the feedback screen closes once it is sent.
 * homeMenu picks whichever home menu view exists. shownPage downloads the URL the WebView last
 * loaded and returns it as text.
 */
package com.bm.ttv.view.setting;

import android.view.KeyEvent;
import android.webkit.WebView;

import ch.ielse.view.SwitchView;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.mine.ThriedInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    @Test
    public void helpAndAboutShowTheServersPages() throws Exception {
        openSettings("13800138000", "123456");
        host.click("ll_help");
        assertScreen(WebActivity.class);
        assertTrue(shownPage().contains("使用帮助"));
        // A key other than BACK sent to the window must leave WebActivity on screen.
        host.window().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        host.settle(300);
        assertScreen(WebActivity.class);
        host.back();
        host.click("ll_about");
        assertScreen(WebActivity.class);
        assertTrue(shownPage().contains("关于我们"));
    }

    @Test
    public void logOutThenLogInAgain() throws Exception {
        registerOnServer("13701300001", "pass13", 0);
        openSettings("13701300001", "pass13");
        host.click("bt_logout");
        assertScreen(MainActivity.class);
        assertNull(UserHelper.getSavedUser());
        assertTrue(host.find("tv_home").isSelected());
        // The home menu is looked up through homeMenu, since either of two views may hold it.
        assertTrue(host.find(homeMenu()).isShown());
        // As a guest, the add button leads to login, and BACK returns to the main activity.
        host.click("iv_add");
        assertScreen(LoginActivity.class);
        host.back();
        host.click("tv_mine");
        assertScreen(LoginActivity.class);
        host.type("et_phone", "13701300001");
        host.type("et_password", "pass13");
        host.click("bt_login");
        host.settle(500);
        host.click("tv_mine");
        host.settle(500);
        assertEquals("13701300001", UserHelper.getSavedUser().phone);
        assertEquals(Arrays.asList(UserHelper.getSavedUser().nicName), host.texts("tv_username"));
    }

    @Test
    public void privacySwitchShowsOrHidesTheRealNameToOthers() throws Exception {
        inBeijing();
        logInAs("13800138000", "123456");
        // The loop runs twice. On pass 0 the switch starts opened, closes on the tap, and the
        // saved isOpen is 0, so no real-name row is shown. On pass 1 it starts closed, opens, and
        // isOpen becomes 1, so one row is shown.
        for (int isOpen = 0; isOpen <= 1; isOpen++) {
            host.click("tv_mine");
            host.settle(500);
            host.click("iv_setting");
            host.click("ll_privacy");
            SwitchView realName = (SwitchView) host.find("sv_real_name");
            assertEquals(isOpen == 0, realName.isOpened());
            host.click("sv_real_name");
            assertEquals(isOpen == 1, realName.isOpened());
            assertEquals(isOpen, UserHelper.getSavedUser().isOpen);

            // Another member (here a guest) opens this member's details from a note of theirs.
            host.back();
            host.click("bt_logout");
            // The guest opens the second home menu entry, whose first listed name must be the
            // logged-in member's.
            host.item(homeMenu(), 1);
            assertEquals("旅行者", host.texts("tv_name").get(0));
            // A note, then its author row, then the avatar lead to the author's details page.
            host.click("ll_item");
            host.click("ll_user");
            host.click("iv_icon");
            assertScreen(ThriedInformationActivity.class);
            assertEquals(isOpen, host.texts("tv_real_name").size());
            // Three BACKs return to the main activity, where the member logs in again for the next
            // pass.
            host.back();
            host.back();
            host.back();
            host.click("tv_mine");
            host.type("et_phone", "13800138000");
            host.type("et_password", "123456");
            host.click("bt_login");
            host.settle(500);
        }
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        openSettings("13800138000", "123456");
        host.click("ll_feedback");
        host.click("bt_submit");
        // An empty submission is refused, and the feedback screen stays open.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertScreen(FeedBackActivity.class);
        host.type("et_content", "希望增加更多城市的语音讲解");
        host.click("bt_submit");
        // A sent feedback closes the screen and returns to settings.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertScreen(SettingActivity.class);
    }

    /** The home list's own menu, or the one that stands above the list once it has scrolled. */
    private String homeMenu() {
        // host.find throws IllegalArgumentException when no view has the id, and that selects the
        // other menu.
        try {
            host.find("o_menu");
            return "o_menu";
        } catch (IllegalArgumentException e) {
            return "h_menu";
        }
    }

    private String shownPage() throws Exception {
        String url = shadowOf((WebView) host.find("web")).getLastLoadedUrl();
        // The page is read again from its URL and decoded as UTF-8, so the check applies to the
        // served text rather than the rendered view.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
