/*
 * Tests the home tab of the main screen after a later launch located in Beijing, which the @Before
 * method sets up before each test. The tests cover notes and likes, paging on scroll and reset on
 * pull, the pinned menu, row gaps, hot information, the banner, messages and locating in Japan.
 * list unwraps the recycler view from its pull-to-refresh layout. rows counts that list's items
 * minus its headers, and gap measures the space between its first two rows.
 */
package com.bm.ttv.view.main;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bm.ttv.App;
import com.bm.ttv.AppTest;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.message.MessageActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.recycler.EnhancesRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    @Before
    public void launchInBeijing() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        assertScreen(MainActivity.class);
    }

    @Test
    public void aGuestLogsInToLikeANoteThenLikesAndUnlikesIt() throws Exception {
        registerOnServer("13700700001", "123456", 0);
        host.item("o_menu", 1);
        assertEquals("天坛的回音壁", host.texts("tv_title").get(0));
        assertEquals("旅行者", host.texts("tv_name").get(0));
        // A guest's like opens login first; after logging in the note is not yet liked.
        host.click("tv_like");
        assertScreen(LoginActivity.class);
        host.type("et_phone", "13700700001");
        host.type("et_password", "123456");
        host.click("bt_login");
        host.settle(500);
        assertScreen(MainActivity.class);

        // count is the like count before this user's like; liking adds one and selects the button.
        int count = Integer.parseInt(host.texts("tv_like").get(0));
        assertFalse(host.find("tv_like").isSelected());
        host.click("tv_like");
        assertEquals(String.valueOf(count + 1), host.texts("tv_like").get(0));
        assertTrue(host.find("tv_like").isSelected());

        // Switching tabs away and back reloads the notes, so the liked state must come back from
        // the server.
        host.item("o_menu", 0);
        host.item("o_menu", 1);
        assertEquals(String.valueOf(count + 1), host.texts("tv_like").get(0));
        assertTrue(host.find("tv_like").isSelected());

        host.click("tv_like");
        assertEquals(String.valueOf(count), host.texts("tv_like").get(0));
        host.item("o_menu", 0);
        host.item("o_menu", 1);
        assertEquals(String.valueOf(count), host.texts("tv_like").get(0));
        assertFalse(host.find("tv_like").isSelected());
    }

    @Test
    public void aLikeInANoteReloadsTheNotesFromTheirFirstPage() throws Exception {
        // Five extra notes are posted so the note list runs past one page.
        for (int i = 0; i < 5; i++) post("addMsgInfo.htm", "memberId=4&title=Page" + i + "&content=Tokyo&img1=/scenicspotVoice/files/spot1.png");
        // Closing and logging in again makes the app load the notes including the new ones.
        host.close();
        logInAs("13800138000", "123456");
        host.click("tv_home");
        host.item("o_menu", 1);
        host.scroll("ptr_home", 0);
        // One scroll to the end loads more, giving 11 rows, more than a first page of 10.
        assertEquals(11, rows());
        host.click("ll_item");
        host.settle(500);
        host.click("tv_like");
        host.click("tv_like");
        host.back();
        // Liking in the details and going back reloads from the first page, so the list is back to
        // 10 rows.
        assertEquals(10, rows());
        // The added notes are found in the server's list by memberId 4 and their title prefix,
        // then deleted so other tests see the original data.
        Matcher added = Pattern.compile("\"id\":(\\d+),\"memberId\":4,\"title\":\"Page").matcher(post("getIndexMsgInfo.htm", "pageSize=100"));
        while (added.find()) post("deleteMsgInfo.htm", "id=" + added.group(1));
    }

    @Test
    public void nearbyAttractionsLoadMoreOnScrollReloadOnPullAndOpenOrDownload() {
        // The first page holds 10 attractions; scrolling to the end adds 2 and a pull resets to
        // 10.
        assertEquals(10, rows());
        host.scroll("ptr_home", 0);
        assertEquals(12, rows());
        host.pull("ptr_home");
        assertEquals(10, rows());

        host.click("iv_download");
        assertEquals("是否确定下载语音?", host.texts("content").get(0));
        host.click("buttonDefaultPositive");
        // Confirming closes the prompt, so no content text remains.
        assertEquals(Arrays.asList(), host.texts("content"));
        // The confirmed download appended an entry for the first attraction, scenicspotId 1, to
        // the app's voice list.
        assertEquals(1, App.getInstance().voiceIntroduceBeans.get(App.getInstance().voiceIntroduceBeans.size() - 1).scenicspotId);

        host.click("ll_item");
        assertScreen(AttractionsDetailsActivity.class);
        // The details screen is started with the tapped attraction's id in extra_attraction.
        assertEquals(1, host.top().getIntent().getLongExtra("extra_attraction", 0));
    }

    @Test
    public void afterTheCategoriesOpenFromThePinnedMenuTheListStillLoadsMore() {
        // Scrolling past the ad's height plus 10 pixels brings up the pinned copy of the menu,
        // h_menu.
        list().scrollBy(0, host.find("rl_ad").getHeight() + 10);
        host.settle(300);
        assertEquals(10, rows());
        host.item("h_menu", 3);
        assertScreen(ResortTypeActivity.class);
        host.back();
        // After coming back, scrolling to the end must still load the next 2 rows.
        host.scroll("ptr_home", 0);
        assertEquals(12, rows());
    }

    @Test
    public void rowGapsStayTheSameAfterTheListReloads() {
        // The gap is measured before switching tabs reloads the list and must come out the same
        // afterwards.
        int gap = gap();
        host.item("o_menu", 2);
        host.item("o_menu", 1);
        host.item("o_menu", 0);
        assertEquals(gap, gap());
    }

    @Test
    public void hotInformationPagesAndOpensAnItem() {
        host.item("o_menu", 2);
        assertEquals(10, rows());
        assertEquals("故宫夜场限时开放", host.texts("tv_title").get(0));
        host.scroll("ptr_home", 0);
        assertEquals(12, rows());
        // Back to the top so the click hits the first row, whose description is checked.
        list().scrollToPosition(0);
        host.settle(300);
        host.click("item");
        assertScreen(InformationDetailsActivity.class);
        assertEquals("故宫博物院在元宵节前后推出夜场，可以欣赏灯光中的紫禁城。", host.texts("tv_description").get(0));
    }

    @Test
    public void tappingTheBannerOpensTheAdPage() {
        ViewPager pager = (ViewPager) ((ViewGroup) host.find("banner")).getChildAt(0);
        // Only the page whose left edge equals the pager's scroll position is on screen, so only
        // that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.performClick();
        }
        host.settle(300);
        assertScreen(WebActivity.class);
        assertEquals("广告详情", host.texts("tv_app_title").get(0));
        assertTrue(shadowOf((WebView) host.find("web")).getLastLoadedUrl().endsWith("/scenicspotVoice/pages/help3.html"));
    }

    @Test
    public void messagesNeedALogin() {
        // A guest's tap on messages opens login; after logging in the same tap opens the messages
        // screen.
        host.click("rl_msg");
        assertScreen(LoginActivity.class);
        host.type("et_phone", "13800138000");
        host.type("et_password", "123456");
        host.click("bt_login");
        host.settle(500);
        host.click("rl_msg");
        assertScreen(MessageActivity.class);
    }

    @Test
    public void inOsakaTheHomeLocatesToJapanWithItsAttractionsNearestFirst() throws Exception {
        // the device has its fix only after the app has started, as in a run from the start
        host.close();
        // Clearing the last known GPS fix means the app starts with no position and gets the Osaka
        // fix only after launch.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        host.launch();
        host.location("34.69 135.50 大阪市 日本 JP");
        host.settle(3000);
        assertEquals(Arrays.asList("日本"), host.texts("tv_loction"));
        // Japan has 4 attractions, with the two nearest to Osaka first.
        assertEquals(4, rows());
        assertEquals(Arrays.asList("大阪城", "清水寺"), host.texts("tv_name").subList(0, 2));
        // No toast at all means locating produced no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private EnhancesRecyclerView list() {
        return ((PtrAutoLoadMoreLayout<EnhancesRecyclerView>) host.find("ptr_home")).getPtrView();
    }

    private int rows() {
        // Header rows are not counted.
        return list().getAdapter().getItemCount() - list().getHeadersCount();
    }

    /** The space between the list's first two rows. */
    private int gap() {
        int first = list().getHeadersCount();
        // Subtracts the bottom of the first row from the top of the second, both looked up by
        // adapter position just after the headers.
        return list().findViewHolderForAdapterPosition(first + 1).itemView.getTop()
                - list().findViewHolderForAdapterPosition(first).itemView.getBottom();
    }

}
