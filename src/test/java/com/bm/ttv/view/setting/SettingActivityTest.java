package com.bm.ttv.view.setting;

import android.webkit.WebView;

import ch.ielse.view.SwitchView;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        assertTrue(host.find("o_menu").isShown());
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
    public void privacySwitchFollowsTheServer() throws Exception {
        registerOnServer("13701300002", "pass13", 0);
        openSettings("13701300002", "pass13");
        host.click("ll_privacy");
        SwitchView realName = (SwitchView) host.find("sv_real_name");
        assertTrue(realName.isOpened());
        host.click("sv_real_name");
        assertFalse(realName.isOpened());
        assertEquals(0, UserHelper.getSavedUser().isOpen);
        host.click("sv_real_name");
        assertTrue(realName.isOpened());
        assertEquals(1, UserHelper.getSavedUser().isOpen);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        openSettings("13800138000", "123456");
        host.click("ll_feedback");
        host.click("bt_submit");
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertScreen(FeedBackActivity.class);
        host.type("et_content", "希望增加更多城市的语音讲解");
        host.click("bt_submit");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertScreen(SettingActivity.class);
    }

    private String shownPage() throws Exception {
        String url = shadowOf((WebView) host.find("web")).getLastLoadedUrl();
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
