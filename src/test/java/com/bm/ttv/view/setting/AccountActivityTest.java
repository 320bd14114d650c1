/*
 * These tests cover the account-binding screen and the password change. openAccount reaches the
 * account screen through settings. assertBound checks that a binding row is both selected and
 * labelled bound, or neither. logIn fills and submits the login form. The tests bind a phone to an
 * email account, check the order of the bind-phone input checks and that a code only binds the
 * number it was sent to, bind an email and WeChat and then unbind WeChat, and change the password
 * so that only the new one logs in.
 */
package com.bm.ttv.view.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ttv.AppHost;
import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AccountActivityTest extends AppTest {

    @Test
    public void bindAPhoneToAnEmailAccount() throws Exception {
        registerOnServer("binder13@example.com", "pass13", 3);
        openAccount("binder13@example.com", "pass13");
        assertBound("tv_bind_email", true);
        assertBound("tv_bind_phone", false);
        host.click("tv_bind_email");
        // Tapping the already bound email row opens nothing: the top activity's decor view is
        // still the host's current window.
        assertSame(host.top().getWindow().getDecorView(), host.window());

        host.click("tv_bind_phone");
        assertScreen(BindPhoneActivity.class);
        host.type("et_account", "13701300011");
        host.click("bt_getcode");
        // The code command puts a valid code for that number into the code field; no code is typed
        // by hand.
        host.run("code et_code 13701300011");
        host.type("et_password", "wrong13");
        host.click("bt_complete");
        host.settle(500);
        // With the code accepted, a wrong login password is still refused.
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        host.type("et_password", "pass13");
        host.click("bt_complete");
        // Success shows the result screen, and its ensure button returns to the account screen
        // with the phone row bound.
        assertScreen(BindResultActivity.class);
        host.click("bt_ensure");
        assertScreen(AccountActivity.class);
        assertBound("tv_bind_phone", true);
        assertEquals("13701300011", UserHelper.getSavedUser().phone);
    }

    @Test
    public void bindPhoneChecksItsInputInOrder() throws Exception {
        registerOnServer("binder14@example.com", "pass13", 3);
        openAccount("binder14@example.com", "pass13");
        host.click("tv_bind_phone");
        // Each step types one more field and expects the toast for the first check still failing.
        // A three-digit number fails the number check, and then the missing code is reported. A
        // five-character password gets the same prompt as no password. A six-character one passes
        // the local checks, and the code is then refused.
        String[][] steps = {{"et_account", "123", "请输入正确的手机号码"}, {"et_account", "13701300012", "请输入验证码"},
                {"et_code", "000000", "请输入登录密码"}, {"et_password", "12345", "请输入登录密码"}, {"et_password", "123456", "验证码不正确"}};
        for (String[] step : steps) {
            host.type(step[0], step[1]);
            host.click("bt_complete");
            host.settle(500);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // the code sent to one number binds no other
        host.click("bt_getcode");
        host.run("code et_code 13701300012");
        // The number is changed after the code was sent to another one, so the code is refused and
        // the account keeps its empty phone.
        host.type("et_account", "13701300015");
        host.click("bt_complete");
        host.settle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertScreen(BindPhoneActivity.class);
        assertEquals("", UserHelper.getSavedUser().phone);
    }

    @Test
    public void bindAnEmailAndAPlatformThenUnbindIt() throws Exception {
        registerOnServer("13701300013", "pass13", 0);
        openAccount("13701300013", "pass13");
        host.click("tv_bind_email");
        assertScreen(BindMailActivity.class);
        host.type("et_account", "mail13@example.com");
        host.click("bt_getcode");
        // The typed code always differs from the one last issued for the address: all ones when
        // that code is all zeros, otherwise all zeros.
        host.type("et_code", "000000".equals(AppHost.server.lastCode("mail13@example.com")) ? "111111" : "000000");
        host.type("et_password", "pass13");
        host.click("bt_complete");
        host.settle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertScreen(BindMailActivity.class);
        // The code command replaces the wrong code; the password typed earlier is kept, so
        // completing succeeds without retyping it.
        host.run("code et_code mail13@example.com");
        host.click("bt_complete");
        host.click("bt_ensure");
        assertBound("tv_bind_email", true);
        assertEquals("mail13@example.com", UserHelper.getSavedUser().email);

        host.click("tv_bind_weixin");
        // The WeChat binding finishes within this settle and stores a third-party id on the saved
        // user.
        host.settle(1000);
        assertBound("tv_bind_weixin", true);
        assertEquals("wechat-user-1", UserHelper.getSavedUser().thirdIdWechat);

        host.click("tv_bind_weixin");
        // The unbind prompt is taken from Robolectric's latest dialog, so its content text can be
        // read and its positive button clicked directly.
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要解绑微信吗?", prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        host.settle(300);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertBound("tv_bind_weixin", false);
        // Unbinding stores an empty string as the WeChat id, not null.
        assertEquals("", UserHelper.getSavedUser().thirdIdWechat);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOneOnly() throws Exception {
        registerOnServer("13701300014", "oldpw6", 0);
        openAccount("13701300014", "oldpw6");
        host.click("ll_change_psw");
        // The checks run in order: an empty old password, then a missing new password, then a
        // missing repeat, then a mismatch. Only when the two new entries match does the server get
        // the old password, and it is refused.
        String[][] steps = {{"et_old_psw", "", "请输入原密码"}, {"et_old_psw", "wrong6", "请输入新密码"},
                {"et_new_psw", "newpw6", "请再次输入新密码"}, {"et_new_psw_again", "newpw7", "两次输入的新密码不一致"},
                {"et_new_psw_again", "newpw6", "原密码错误"}};
        for (String[] step : steps) {
            host.type(step[0], step[1]);
            host.click("bt_complete");
            host.settle(500);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // With the right old password the change logs the member out, opens login and clears the
        // saved user.
        host.type("et_old_psw", "oldpw6");
        host.click("bt_complete");
        assertScreen(LoginActivity.class);
        assertNull(UserHelper.getSavedUser());
        // BACK takes the logged-out member to the home tab, not back to the account screen.
        host.back();
        assertScreen(MainActivity.class);
        assertTrue(host.find("tv_home").isSelected());
        host.click("tv_mine");
        // The old password is now refused, and only the new one opens the main activity.
        logIn("13701300014", "oldpw6");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13701300014", "newpw6");
        assertScreen(MainActivity.class);
    }

    private void openAccount(String account, String password) throws Exception {
        openSettings(account, password);
        host.click("ll_account");
        assertScreen(AccountActivity.class);
    }

    private void logIn(String account, String password) {
        host.type("et_phone", account);
        host.type("et_password", password);
        host.click("bt_login");
        host.settle(500);
    }

    private void assertBound(String row, boolean bound) {
        // Both the selected state and the first text of the row must match, so a row that is
        // selected but wrongly labelled fails.
        assertEquals(bound, host.find(row).isSelected());
        assertEquals(bound ? "已绑定" : "立即绑定", host.texts(row).get(0));
    }
}
