/*
 * These Robolectric tests drive the profile screen of another member through the shared host
 * helper. Each test registers and logs in a fresh member, then reaches the other member's profile
 * through the friend search. The first test covers following and unfollowing, chat, the details
 * page and the blacklist. The second covers the own-profile case and the guest case. openMemberAs
 * does the shared navigation and must run first in each test. fans reads the follower counter, so
 * assertions compare values before and after an action instead of fixed numbers.
 */
package com.bm.ttv.view.mine;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.setting.BlackListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;

public class UserActivityTest extends AppTest {

    /** Logs in as a new member and opens the profile of the member found by that nickname. */
    private void openMemberAs(String phone, String nick) throws Exception {
        // Registration must reach the server before logInAs can succeed with the same credentials.
        registerOnServer(phone, "123456", 0);
        logInAs(phone, "123456");
        host.click("tv_mine");
        // Settling after the tab switch gives the mine screen's load time to finish before its
        // add-friend icon is tapped.
        host.settle(500);
        host.click("iv_add_friend");
        host.type("et_search", nick);
        host.click("tv_search");
        host.settle(500);
        // The first result row is opened, so the nickname passed in must match that member first
        // in the list.
        host.item("ptr_home", 0);
        host.settle(500);
        assertScreen(UserActivity.class);
    }

    private int fans() {
        // Parses the first follower label as an int; anything but digits throws
        // NumberFormatException, and no label throws IndexOutOfBoundsException.
        return Integer.parseInt(host.texts("tv_fanse").get(0));
    }

    @Test
    public void followChatAndBlacklistAMember() throws Exception {
        openMemberAs("13700001204", "背包客小林");
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_username"));
        assertEquals(Arrays.asList("日本 东京"), host.texts("tv_loction"));
        assertEquals(Arrays.asList("发布 (1)"), host.texts("tv_note_num"));
        assertEquals(Arrays.asList("+ 关注"), host.texts("tv_task_manage"));
        // Capturing the count first lets the +1 check and the return-to-start check hold whatever
        // count the member starts with.
        int fans = fans();

        host.click("tv_task_manage");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("已关注"), host.texts("tv_task_manage"));
        assertEquals(fans + 1, fans());
        // While followed, the same button asks for confirmation, and the positive dialog button
        // performs the unfollow.
        host.click("tv_task_manage");
        host.click("buttonDefaultPositive");
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("+ 关注"), host.texts("tv_task_manage"));
        assertEquals(fans, fans());

        host.click("tv_chat");
        // The chat tap is checked through RongIM's conversation list, whose first entry must
        // target the opened member's id, "4".
        assertEquals(String.valueOf(4), RongIM.getInstance().getConversationList().get(0).getTargetId());

        host.click("iv_icon");
        assertScreen(ThriedInformationActivity.class);
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_nick"));
        assertEquals(Arrays.asList("女"), host.texts("tv_sex"));
        // This member's real name is not shown on the details page, while the second test's member
        // shows one.
        assertEquals(Collections.emptyList(), host.texts("tv_real_name"));
        host.back();

        // Confirming the blacklist prompt opens the blacklist screen; removing the only row leaves
        // no names.
        host.click("tv_be_black");
        host.click("buttonDefaultPositive");
        host.settle(500);
        assertScreen(BlackListActivity.class);
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_name"));
        host.click("tv_remove");
        host.settle(500);
        assertEquals(Collections.emptyList(), host.texts("tv_name"));
    }

    @Test
    public void ownProfileHidesTheFollowButtonAndAGuestIsSentToLogIn() throws Exception {
        openMemberAs("13700001205", "小雨");
        host.click("iv_icon");
        // This member's details do show a real name, unlike the member in the first test.
        assertEquals(Arrays.asList("王小雨"), host.texts("tv_real_name"));
        host.back();
        // Following first puts the logged-in member into this member's fans list.
        host.click("tv_task_manage");
        host.click("ll_fanse");
        assertScreen(FanceAndFollowActivity.class);
        // The own row is located by the saved nickname, so the order of the fans list does not
        // matter.
        int me = host.texts("tv_name").indexOf(UserHelper.getSavedUser().nicName);
        host.item("ptr_home", me);
        assertScreen(UserActivity.class);
        // On one's own profile both the follow button and the chat button are absent.
        assertEquals(Collections.emptyList(), host.texts("tv_task_manage"));
        assertEquals(Collections.emptyList(), host.texts("tv_chat"));
        // Two BACKs leave the own profile and then the fans list, returning to the other member's
        // profile.
        host.back();
        host.back();

        // Clearing the saved user logs out without leaving the screen, so the next follow tap is
        // made as a guest.
        UserHelper.clearUser();
        host.click("tv_task_manage");
        assertScreen(LoginActivity.class);
    }
}
