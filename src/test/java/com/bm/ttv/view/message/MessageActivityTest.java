/*
 * Checks the message centre for a logged-in member: the latest task message, notice and ad, and an
 * empty chat list. It then opens the notice list and the ad's web page. Finally it starts a chat
 * with a member found by search and checks that reopening the centre lists that chat.
 */
package com.bm.ttv.view.message;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.setting.WebActivity;
import com.bm.ttv.view.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class MessageActivityTest extends AppTest {

    @Test
    public void messageCentreShowsTheLatestMessagesNoticesAdAndChat() throws Exception {
        inBeijing();
        logInAs("13600136000", "123456");
        host.click("rl_msg");
        assertScreen(MessageActivity.class);
        assertEquals(Arrays.asList("小雨接了你的任务"), host.texts("tv_content"));
        assertEquals(Arrays.asList("春节期间任务结算顺延三天。"), host.texts("tv_noty"));
        assertEquals(Arrays.asList("语音导览使用帮助"), host.texts("tv_ad_title"));
        // Before any chat is started, the chat list is empty.
        assertEquals(Collections.emptyList(), host.texts("tv_chat_name"));

        host.click("ll_noty_msg");
        assertScreen(NotyMessageActivity.class);
        assertEquals(Arrays.asList("春节期间任务结算顺延三天。", "欢迎使用语音导览，新增十五个景点讲解。"), host.texts("tv_content"));
        host.back();
        host.click("rl_ad");
        assertScreen(WebActivity.class);
        host.back();
        // The two backs leave the ad page and then the message centre.
        host.back();

        host.click("tv_mine");
        host.click("iv_add_friend");
        host.type("et_search", "背包客小林");
        host.click("tv_search");
        host.settle(500);
        // The first search result opens the member, and tv_chat starts a chat with them.
        host.item("ptr_home", 0);
        host.click("tv_chat");
        host.back();
        host.back();
        assertScreen(MainActivity.class);
        host.click("tv_home");
        host.click("rl_msg");
        // The centre is reopened and left to settle, so the chat list is reloaded.
        host.settle(500);
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_chat_name"));
    }
}
