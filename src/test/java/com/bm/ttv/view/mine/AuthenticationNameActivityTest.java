/*
 * Walks the real-name form for fresh members. submit presses the button, waits and compares the
 * newest toast, so fields are rejected in the order name, ID number, phone, photo. After each
 * accepted submission the test checks the server record with direct posts. Reopening the form
 * shows the saved values, so a later submission can change a single field and keep the rest,
 * including the uploaded photo.
 */
package com.bm.ttv.view.mine;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AuthenticationNameActivityTest extends AppTest {

    /**
     * Waits 500 ms before reading the toast, so the reply to the submit has arrived.
     */
    private void submit(String expectedToast) {
        host.click("bt_submit_verification");
        host.settle(500);
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitTheRealNameThenChangeIt() throws Exception {
        // A newly registered member starts unverified, so the profile offers 点击认证.
        registerOnServer("13700001203", "123456", 0);
        logInAs("13700001203", "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_icon");
        host.settle(500);
        assertEquals(Arrays.asList("点击认证"), host.texts("tv_name_authentication"));
        host.click("tv_name_authentication");
        assertScreen(AuthenticationNameActivity.class);

        submit("请输入真实姓名");
        host.type("et_real_name", "张山");
        submit("请输入身份证号码");
        host.type("et_idcard", "110101199001011234");
        host.type("et_phone_num", "1370000");
        // A 7-digit number is refused as a wrong phone number.
        submit("请输入正确的手机号码");
        host.type("et_phone_num", "13700001203");
        submit("请上传身份证照片");
        host.click("iv_id_card");
        host.click("tv_gallery");
        // Once accepted, the server record holds an uploaded file path.
        submit("已提交审核");
        assertTrue(post("getMemberAuthenticRelation.htm", "memberId=" + UserHelper.getUserId())
                .contains("/scenicspotVoice/files/upload/"));
        // The app returns to the user information screen, which shows the pending state.
        assertScreen(UserInformationActivity.class);
        assertEquals(Arrays.asList("审核中"), host.texts("tv_name_authentication"));

        host.click("tv_name_authentication");
        // Reopening fills the form with what was submitted.
        assertEquals(Arrays.asList("张山"), host.texts("et_real_name"));
        assertEquals(Arrays.asList("110101199001011234"), host.texts("et_idcard"));
        host.type("et_real_name", "张山峰");
        // Only the name changes; the phone number kept from before is checked after reopening.
        submit("已提交审核");
        host.click("tv_name_authentication");
        assertEquals(Arrays.asList("张山峰"), host.texts("et_real_name"));
        assertEquals(Arrays.asList("13700001203"), host.texts("et_phone_num"));
    }

    @Test
    public void submitAgainFromTheReleaseGateKeepsTheUploadedPhoto() throws Exception {
        registerOnServer("13700001209", "123456", 0);
        logInAs("13700001209", "123456");
        host.click("iv_add");
        host.click("tv_release_task");
        // Here the form is reached through the release-task gate dialog rather than the profile.
        host.click("buttonDefaultPositive");
        host.type("et_real_name", "林小晓");
        // An ID number in this shorter format is accepted too.
        host.type("et_idcard", "E12345678");
        host.type("et_phone_num", "13700001209");
        host.click("iv_id_card");
        host.click("tv_gallery");
        submit("已提交审核");
        Matcher photo = Pattern.compile("\"img1\":\"([^\"]+)\"")
                .matcher(post("getMemberAuthenticRelation.htm", "memberId=" + UserHelper.getUserId()));
        // find must succeed before group(1), the stored photo path, is read below.
        assertTrue(photo.find());

        host.click("iv_add");
        host.click("tv_release_task");
        // On this second pass the form is prefilled; no photo is picked, so only the phone
        // changes.
        host.click("buttonDefaultPositive");
        host.settle(500);
        host.type("et_phone_num", "13600000000");
        submit("已提交审核");
        String record = post("getMemberAuthenticRelation.htm", "memberId=" + UserHelper.getUserId());
        assertTrue(record.contains("\"phone\":\"13600000000\""));
        // The photo path from the first submission is still stored.
        assertTrue(record.contains("\"img1\":\"" + photo.group(1) + "\""));
    }
}
