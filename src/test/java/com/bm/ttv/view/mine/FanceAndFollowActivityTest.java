/*
 * A fresh member follows another member found by search, then opens their own follow list, that
 * member's page with its fans and follows, and finally uses tv_task_manage and its confirm dialog
 * on that page. The last check is that the member's follow list is empty afterwards.
 */
package com.bm.ttv.view.mine;

import com.bm.ttv.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FanceAndFollowActivityTest extends AppTest {

    @Test
    public void followsAndFansListsOpenTheMemberAndFollowChanges() throws Exception {
        registerOnServer("13700001207", "123456", 0);
        logInAs("13700001207", "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_add_friend");
        host.type("et_search", "小雨");
        host.click("tv_search");
        host.settle(500);
        // Following from the search result makes the followed member the only entry in the follow
        // list.
        host.click("tv_follow");
        host.back();

        host.click("ll_follow");
        assertEquals(Arrays.asList("我的关注"), host.texts("tv_title"));
        assertEquals(Arrays.asList("小雨"), host.texts("tv_name"));
        // Row 0 opens the followed member's page.
        host.item("ptr_home", 0);
        assertScreen(UserActivity.class);
        host.click("ll_fanse");
        assertEquals(Arrays.asList("TA的粉丝"), host.texts("tv_title"));
        // Only membership is checked, not order, since the new follower is also among the fans.
        assertTrue(host.texts("tv_name").containsAll(Arrays.asList("阿杰", "背包客小林")));
        host.back();
        host.click("ll_follow");
        // The followed member's own follows, in this order.
        assertEquals(Arrays.asList("阿杰", "旅行者"), host.texts("tv_name"));
        host.back();

        host.click("tv_task_manage");
        host.click("buttonDefaultPositive");
        host.back();
        // Back returns to the follow list, which is now empty.
        assertScreen(FanceAndFollowActivity.class);
        assertEquals(Collections.emptyList(), host.texts("tv_name"));
    }
}
