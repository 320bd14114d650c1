/*
 * The test drives the friend search screen reached from the mine tab. An empty query shows no
 * toast, and a query that matches nobody shows the no-result toast. A partial nickname lists every
 * member whose nickname contains it. Following a member drops that member from the results, a
 * repeated search keeps them out, and the remaining row opens a profile.
 */
package com.bm.ttv.view.search;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.mine.UserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class FriendSearchTest extends AppTest {

    @Test
    public void findMembersByNicknameAndFollowOne() throws Exception {
        registerOnServer("13700001206", "123456", 0);
        logInAs("13700001206", "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_add_friend");
        assertEquals(Arrays.asList("搜索驴友"), host.texts("tv_title"));
        // The toast count is recorded so the empty-query tap can be shown to add no toast at all.
        int toasts = ShadowToast.shownToastCount();
        host.click("tv_search");
        assertEquals(toasts, ShadowToast.shownToastCount());
        host.type("et_search", "没有这个人");
        host.click("tv_search");
        host.settle(500);
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());

        host.type("et_search", "小");
        host.click("tv_search");
        host.settle(500);
        assertEquals(Arrays.asList("小雨", "背包客小林"), host.texts("tv_name"));
        host.click("tv_follow");
        host.settle(500);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The followed member's row disappears right away and does not come back when the same
        // query is searched again.
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_name"));
        host.click("tv_search");
        host.settle(500);
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_name"));
        // The remaining row opens that member's profile.
        host.item("ptr_home", 0);
        assertScreen(UserActivity.class);
        assertEquals(Arrays.asList("背包客小林"), host.texts("tv_username"));
    }
}
