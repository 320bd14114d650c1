/*
 * Drives NoteDetailsActivity through the inherited host helper: each test logs in or stays a
 * guest, reaches a note from the Mine grid or the home notes menu, and then asserts on view texts
 * found by id and on the latest toast. Counts such as collections and likes are read from the
 * screen before a toggle and compared after it, so the tests don't rely on the server's starting
 * totals. Some tests create members and notes by posting straight to the server. One test deletes
 * a note behind an open list to check that the details screen copes with a note that no longer
 * exists.
 */
package com.bm.ttv.view.main;

import com.bm.ttv.AppHost;
import com.bm.ttv.AppTest;
import com.bm.ttv.constant.Constant;
import com.bm.ttv.view.comment.AddCommentActivity;
import com.bm.ttv.view.entry.LoginActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NoteDetailsActivityTest extends AppTest {

    /**
     * Returns the first text shown for the id; get(0) throws if no view with that id is on screen,
     * so use it only for views that must exist.
     */
    private String text(String id) {
        return host.texts(id).get(0);
    }

    /** Logs in as member 1 and opens the newest note of the Mine grid (104). */
    private void openMyNewestNote() throws Exception {
        logInAs("13800138000", "123456");
        host.click("tv_mine");
        // The settle lets the Mine grid load before ll_item is clicked, so the click reaches a
        // real item.
        host.settle(500);
        host.click("ll_item");
        host.settle(500);
        assertScreen(NoteDetailsActivity.class);
    }

    @Test
    public void myNoteShowsItsDetailsAndCommentsAndIsCollected() throws Exception {
        openMyNewestNote();
        assertEquals("天坛的回音壁", text("tv_name"));
        assertEquals("旅行者", text("tv_username"));
        assertEquals("北京市东城区天坛路", text("tv_address"));
        assertEquals(Arrays.asList("站在回音壁两端说话，真的能听见。", "下次我也去试试。"), host.texts("tv_content"));
        assertEquals("2017-03-12 11:00:00", text("tv_time"));
        // On one's own note the follow button is not shown at all, so texts returns an empty list
        // for it.
        assertTrue("no follow button on one's own note", host.texts("tv_follow").isEmpty());
        // The count is read rather than fixed so earlier runs don't matter; for example, 3 must
        // become 4 after collecting and return to 3 after un-collecting.
        int stored = Integer.parseInt(text("tv_collection_num"));

        host.click("tv_collection");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(stored + 1), text("tv_collection_num"));
        // Going back and reopening the note checks that the collected state holds after a fresh
        // load, not just in the toggled view.
        host.back();
        host.click("ll_item");
        host.settle(500);
        assertEquals("已收藏", text("tv_collection"));
        host.click("tv_collection");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(stored), text("tv_collection_num"));
        assertEquals("收藏", text("tv_collection"));
    }

    @Test
    public void commentOnANote() throws Exception {
        // This member's first Mine item is a different note from the one in openMyNewestNote.
        logInAs("13900139000", "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("ll_item");
        host.settle(500);
        assertEquals("西湖骑行", text("tv_name"));
        host.click("tv_comment");
        assertScreen(AddCommentActivity.class);
        assertEquals("评论", text("tv_title"));
        // Submitting with an empty text box is refused with a toast, and the comment screen stays
        // open for typing.
        host.click("bt_submit");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "断桥也值得一看。");
        host.click("bt_submit");
        host.settle(500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertScreen(NoteDetailsActivity.class);
        // The first tv_content entry is skipped; the next two must be the new comment followed by
        // the older one, so the newest comment is listed first.
        assertEquals(Arrays.asList("断桥也值得一看。", "苏堤的春天最好看。"), host.texts("tv_content").subList(1, 3));
        // The first tv_name is the note title, so index 1 is the commenter's name.
        assertEquals("小雨", host.texts("tv_name").get(1));
    }

    /** Registers a member on the server, as another device would, with one note in Beijing; returns its id. */
    private static String newMemberWithNote(String phone, String title) throws Exception {
        // register needs a verification code: obtainVCode makes the server issue one, and lastCode
        // on AppHost.server reads it back.
        post("obtainVCode.htm", "type=reg&userName=" + phone);
        String answer = post("register.htm", "userName=" + phone + "&password=pass01&type=0&vCode=" + AppHost.server.lastCode(phone));
        // The member id is cut out of the JSON answer with a regex; if the answer has no memberId
        // field, replaceAll finds no match and returns the whole answer unchanged.
        String memberId = answer.replaceAll(".*\"memberId\":(\\d+).*", "$1");
        post("addMsgInfo.htm", "memberId=" + memberId + "&title=" + title + "&content=北京的" + title + "。&img1=/scenicspotVoice/files/spot1.png");
        return memberId;
    }

    @Test
    public void deleteMyNote() throws Exception {
        // The note exists on the server before login, so the app sees it on its first load.
        newMemberWithNote("13609090003", "胡同");
        inBeijing();
        logInAs("13609090003", "pass01");
        // Menu item 1 shows the notes list, whose first title is the newest note.
        host.item("o_menu", 1);
        assertEquals("胡同", text("tv_title"));
        host.click("tv_mine");
        host.settle(500);
        // The Mine tab counts only this member's notes, so a fresh member shows exactly one.
        assertEquals("发布 (1)", text("tv_note_num"));
        host.click("ll_item");
        host.settle(500);
        host.click("iv_delete");
        // Deleting asks for confirmation, and buttonDefaultPositive accepts it.
        host.click("buttonDefaultPositive");
        host.settle(500);
        assertScreen(MainActivity.class);
        assertEquals("发布 (0)", text("tv_note_num"));
        // With its only note gone, the Mine grid has no rows left, so no tv_like views remain.
        assertEquals(0, host.texts("tv_like").size());
        host.click("tv_home");
        assertFalse(host.texts("tv_title").contains("胡同"));
    }

    @Test
    public void shareANoteToEachPlatform() throws Exception {
        openMyNewestNote();
        // Only the page name at the end of SHARE_URL is checked.
        assertTrue(Constant.SHARE_URL.endsWith("/help2.html"));
        // The share panel is opened only once, so each platform button must stay clickable after
        // the previous share.
        host.click("tv_share");
        for (String platform : new String[]{"tv_weixin", "tv_pengyouquan", "tv_qq", "tv_zoon", "tv_sinna"}) {
            host.click(platform);
            host.settle(300);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void likeAndFollowTheAuthorOfANoteFromTheHomeNotes() throws Exception {
        // A fresh member starts with no likes or follows, so the author of the first note is
        // unfollowed.
        registerOnServer("13609090005", "pass01", 0);
        inBeijing();
        logInAs("13609090005", "pass01");
        host.click("tv_home");
        host.item("o_menu", 1);
        host.click("ll_item");
        host.settle(500);
        assertEquals("旅行者", text("tv_username"));
        // For example, 5 likes becomes 6 with the label 已点赞, and goes back to 5 with 点赞.
        int likes = Integer.parseInt(text("tv_like_num"));
        host.click("tv_like");
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(String.valueOf(likes + 1), "已点赞"), Arrays.asList(text("tv_like_num"), text("tv_like")));
        host.click("tv_like");
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(String.valueOf(likes), "点赞"), Arrays.asList(text("tv_like_num"), text("tv_like")));

        assertEquals("+关注", text("tv_follow"));
        host.click("tv_follow");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Reopening the note checks that the follow state holds after a fresh load.
        host.back();
        host.click("ll_item");
        host.settle(500);
        assertEquals("已关注", text("tv_follow"));
        host.click("tv_follow");
        // Unfollowing, unlike following, goes through a confirm dialog.
        host.click("buttonDefaultPositive");
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("+关注", text("tv_follow"));
    }

    @Test
    public void aNoteDeletedByItsAuthorOpensWithoutDetailsAndItsButtonsAndPullDoNothing() throws Exception {
        String memberId = newMemberWithNote("13609090007", "鼓楼");
        inBeijing();
        logInAs("13800138000", "123456");
        host.item("o_menu", 1);
        assertEquals("鼓楼", text("tv_title"));
        // memberId=0 with a page size of 100 fetches the index notes, and the new note is among
        // them.
        String notes = post("getIndexMsgInfo.htm", "memberId=0&pageNo=1&pageSize=100");
        // (?s) lets .* cross line breaks, and the regex takes the "id" number written just before
        // this member's memberId, so it relies on that field order in the JSON.
        post("deleteMsgInfo.htm", "id=" + notes.replaceAll("(?s).*\"id\":(\\d+),\"memberId\":" + memberId + ",.*", "$1"));
        // The open list still holds the deleted note, so the details screen is asked for a note
        // the server no longer has.
        host.click("ll_item");
        assertScreen(NoteDetailsActivity.class);
        // With no details loaded, the title stays empty.
        assertEquals("", text("tv_name"));
        // Each button, and the pull below, must leave the details screen in place.
        for (String button : new String[]{"tv_like", "tv_collection", "tv_comment", "tv_follow", "ll_user"}) {
            host.click(button);
            assertScreen(NoteDetailsActivity.class);
        }
        host.pull("ptr_home");
        assertScreen(NoteDetailsActivity.class);
    }

    @Test
    public void aGuestIsSentToLogInToLikeFollowOrCollect() throws Exception {
        // No login happens here: the app is launched directly, so the user is a guest.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        host.item("o_menu", 1);
        host.click("ll_item");
        host.settle(500);
        // Each button is tried on its own; back must return to the details screen, so login opens
        // on top of it rather than replacing it.
        for (String button : new String[]{"tv_like", "tv_follow", "tv_collection", "tv_comment"}) {
            host.click(button);
            assertScreen(LoginActivity.class);
            host.back();
            assertScreen(NoteDetailsActivity.class);
        }
    }
}
