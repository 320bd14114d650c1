/*
 * Covers registering with a phone number or an email address, the code check, the agreement page
 * and the local input checks. register walks from login to the register screen and asks for a
 * code. It checks that the resend countdown ticks from 60 to 59 after one settled second, then
 * fills in the sent code and a password. It then expects the main screen on the home tab, with the
 * new user saved and shown on the mine tab.
 */
package com.bm.ttv.view.entry;

import android.webkit.WebView;

import com.bm.ttv.AppTest;
import com.bm.ttv.AppHost;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.setting.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistActivityTest extends AppTest {

    private void register(String account) throws Exception {
        openLogin();
        host.click("bt_regist");
        assertScreen(RegistActivity.class);
        host.type("et_phone", account);
        host.click("bt_getcode");
        assertEquals("60秒后重新获取", host.texts("bt_getcode").get(0));
        host.settle(1000);
        assertEquals("59秒后重新获取", host.texts("bt_getcode").get(0));
        host.run("code et_code " + account);
        host.type("et_password", "abc123");
        host.click("bt_regist");
        host.settle(1000);
        assertScreen(MainActivity.class);
        assertTrue(host.find("tv_home").isSelected());
        // Email accounts are saved in the user's email field and phone numbers in phone, so the
        // field compared is picked by whether the account contains '@'.
        assertEquals(account, account.contains("@") ? UserHelper.getSavedUser().email : UserHelper.getSavedUser().phone);
        host.click("tv_mine");
        host.settle(1000);
        assertScreen(MainActivity.class);
        assertEquals(Arrays.asList(UserHelper.getSavedUser().nicName), host.texts("tv_username"));
    }

    @Test
    public void registerWithAPhoneNumber() throws Exception {
        register("13900000001");
    }

    @Test
    public void registerWithAnEmailAddress() throws Exception {
        register("traveller@example.com");
    }

    @Test
    public void theCodeSentToOneNumberRegistersNoOther() throws Exception {
        openLogin();
        host.click("bt_regist");
        host.type("et_phone", "13900000010");
        host.click("bt_getcode");
        host.run("code et_code 13900000010");
        // The number is changed after the code was filled in, so the submitted number is not the
        // one the code was sent to.
        host.type("et_phone", "13900000011");
        host.type("et_password", "abc123");
        host.click("bt_regist");
        host.settle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertScreen(RegistActivity.class);
    }

    @Test
    public void agreementOpensTheServersPage() throws Exception {
        openLogin();
        host.click("bt_regist");
        host.click("tv_agreenment");
        host.settle(500);
        assertScreen(WebActivity.class);
        assertEquals(Arrays.asList("注册协议"), host.texts("tv_app_title"));
        // The expected URL is built from the local server's port, so the agreement must be loaded
        // from the test server.
        assertEquals("http://127.0.0.1:" + AppHost.server.port() + "/scenicspotVoice/pages/help4.html",
                shadowOf((WebView) host.find("web")).getLastLoadedUrl());
    }

    @Test
    public void inputChecksSendNothing() throws Exception {
        openLogin();
        // With both fields empty, login is refused with a prompt on the spot.
        host.click("bt_login");
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast());
        host.type("et_phone", "13800138000");
        // Five characters is one short of the six the message asks for.
        host.type("et_password", "12345");
        host.click("bt_login");
        assertEquals("请输入规范的密码（至少6位）", ShadowToast.getTextOfLatestToast());
        assertScreen(LoginActivity.class);

        host.click("bt_regist");
        host.type("et_phone", "13900000009");
        host.click("bt_getcode");
        // Types a code certain to differ from the one sent: 111111 if the server's last code for
        // this number is 000000, otherwise 000000.
        host.type("et_code", "000000".equals(AppHost.server.lastCode("13900000009")) ? "111111" : "000000");
        host.type("et_password", "abc123");
        host.click("bt_regist");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertScreen(RegistActivity.class);
        // Going back returns to the login screen, where the forgotten-password link is.
        host.back();

        host.click("tv_forget_password");
        host.type("et_phone", "13800138000");
        host.click("bt_getcode");
        host.run("code et_code 13800138000");
        host.type("et_password", "newpass1");
        // The two passwords differ, so the reset is refused by the screen's own check.
        host.type("et_password_again", "newpass2");
        host.click("bt_ensure");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertScreen(ForgetPasswordActivity.class);
    }
}
