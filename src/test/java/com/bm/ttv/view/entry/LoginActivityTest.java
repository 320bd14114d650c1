/*
 * Drives the login screen against the test server: password login by phone or email, resetting a
 * forgotten password with a sent code, and third-party logins. logIn fills both fields, taps login
 * and settles so the answer has landed before anything is asserted. After each success the saved
 * user and the LOGIN_TYPE and TOKEN preferences are checked. Then clearUser followed by a tap on
 * tv_mine brings back the login screen for the next attempt.
 */
package com.bm.ttv.view.entry;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends AppTest {

    private void logIn(String account, String password) {
        host.type("et_phone", account);
        host.type("et_password", password);
        host.click("bt_login");
        host.settle(500);
    }

    @Test
    public void logInWithPhoneOrEmail() throws Exception {
        registerOnServer("13700000001", "secret1", 0);
        // The last argument is the login type the account reports, as the later LOGIN_TYPE checks
        // for 0 and 3 show.
        registerOnServer("walker@example.com", "secret2", 3);
        openLogin();
        logIn("13700000001", "wrong12");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected password must leave no user saved.
        assertNull(UserHelper.getSavedUser());

        logIn("13700000001", "secret1");
        assertScreen(MainActivity.class);
        assertEquals("13700000001", UserHelper.getSavedUser().phone);
        assertEquals(0, (int) PreferencesHelper.getData("LOGIN_TYPE", Integer.class));
        assertNotNull(PreferencesHelper.getData("TOKEN"));

        // With the saved user cleared the app acts as a guest, so tapping tv_mine opens login
        // instead of the profile.
        UserHelper.clearUser();
        host.click("tv_mine");
        logIn("walker@example.com", "secret2");
        assertEquals("walker@example.com", UserHelper.getSavedUser().email);
        assertEquals(3, (int) PreferencesHelper.getData("LOGIN_TYPE", Integer.class));
        host.click("tv_mine");
        host.settle(500);
        // The mine tab must show exactly one username, the saved user's nickname.
        assertEquals(Arrays.asList(UserHelper.getSavedUser().nicName), host.texts("tv_username"));
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() throws Exception {
        registerOnServer("13700000002", "oldpass", 0);
        // A second account is the target of the mismatched reset below, which must leave it
        // unchanged.
        registerOnServer("13700000003", "oldpass", 0);
        openLogin();
        host.click("tv_forget_password");
        assertScreen(ForgetPasswordActivity.class);
        host.type("et_phone", "13700000002");
        host.click("bt_getcode");
        // Fills et_code with the code the server sent to the first account.
        host.run("code et_code 13700000002");
        host.type("et_password", "newpass1");
        host.type("et_password_again", "newpass1");
        // the code sent to one account resets no other
        host.type("et_phone", "13700000003");
        host.click("bt_ensure");
        host.settle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertScreen(ForgetPasswordActivity.class);
        host.type("et_phone", "13700000002");
        host.click("bt_ensure");
        host.settle(500);
        assertScreen(LoginActivity.class);
        // Once the reset succeeds, the old password must be refused.
        logIn("13700000002", "oldpass");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13700000002", "newpass1");
        assertScreen(MainActivity.class);
        assertEquals("13700000002", UserHelper.getSavedUser().phone);
    }

    @Test
    public void logInWithWeChatQqAndWeibo() throws Exception {
        openLogin();
        // ids keeps each provider's user id from the first round so the second round can check
        // that logging in again lands on the same user.
        long[] ids = new long[3];
        String[] buttons = {"tv_weixin", "tv_qq", "tv_weibo"};
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 3; i++) {
                host.click(buttons[i]);
                host.settle(1000);
                assertScreen(MainActivity.class);
                long id = UserHelper.getUserId();
                if (round == 0) ids[i] = id;
                else assertEquals(ids[i], id);
                UserHelper.clearUser();
                host.click("tv_mine");
            }
        }
        // Three distinct ids mean each provider signs in as its own user.
        assertEquals(3, Arrays.stream(ids).distinct().count());
        // The last login in the loop is the third button, and its stored login type is 4.
        assertEquals(4, (int) PreferencesHelper.getData("LOGIN_TYPE", Integer.class));
    }
}
