/*
 * Drives the trip tab of MainActivity: its sort list, start-address picker, date filter, banner
 * and the search screen reached from it. Each check reads back the titles the list shows. @Before
 * stores the start-up flag, launches, waits and taps tv_trip, so every test starts on that tab.
 * Inside the sort test the steps must stay in order, since each filter narrows the result the
 * previous one left.
 */
package com.bm.ttv.view.task_trip;

import android.view.ViewGroup;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TripCentreFragmentTest extends AppTest {

    @Before
    public void openTripTab() throws Exception {
        // Stored before launch() so the launched app already reads it; the method ends by
        // asserting that MainActivity is the screen shown.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        // The long wait after launch lets start-up work finish before the first tap; later steps
        // wait far less.
        host.settle(3000);
        host.click("tv_trip");
        host.settle(500);
        assertScreen(MainActivity.class);
    }

    @Test
    public void sortAndFiltersReloadWithTheMatchingTrips() {
        assertTrue(host.texts("tv_title").containsAll(Arrays.asList("上海到东京赏樱", "北京出发去曼谷", "巴黎看展")));

        host.click("tv_sort");
        // Sort entry 1 relabels tv_sort and puts the earliest-leaving trip, 上海到东京赏樱 (2017-04-01 in
        // the details test), first.
        host.click("item", 1);
        assertEquals("出发日期", host.texts("tv_sort").get(0));
        assertEquals("上海到东京赏樱", host.texts("tv_title").get(0));

        host.click("tv_startAddress");
        // Column 0 of the first wheel, then row 1 of the second, gives "中国上海"; only the two trips
        // leaving from there stay listed.
        host.item("options1", 0);
        host.item("options2", 1);
        host.click("btnSubmit");
        assertEquals("中国上海", host.texts("tv_startAddress").get(0));
        assertEquals(Arrays.asList("上海到东京赏樱", "巴黎看展"), host.texts("tv_title"));

        host.click("tv_start_time");
        // The date label shows month and day only ("06-10"); with the address filter still set,
        // just 巴黎看展 remains, so both filters apply together.
        pickDate(2017, 6, 10);
        assertEquals("06-10", host.texts("tv_start_time").get(0));
        assertEquals(Arrays.asList("巴黎看展"), host.texts("tv_title"));

        host.click("tv_sort");
        // Choosing sort entry 0 resets both filter labels to their placeholders and brings every
        // trip back.
        host.click("item", 0);
        assertEquals("出发地", host.texts("tv_startAddress").get(0));
        assertEquals("出发日期", host.texts("tv_start_time").get(0));
        assertTrue(host.texts("tv_title").containsAll(Arrays.asList("上海到东京赏樱", "北京出发去曼谷", "巴黎看展")));
    }

    @Test
    public void areaWithoutSomeListsOffersTheRest() throws Exception {
        // Relaunches so the area data cached next is in place before the tab is built; the same
        // picks (0, 1) now land on "日本大阪", so the wheels follow the cached data.
        host.close();
        host.launch();
        host.settle(3000);
        cacheAreaWithoutSomeLists();
        host.click("tv_trip");
        host.click("tv_startAddress");
        host.item("options1", 0);
        host.item("options2", 1);
        host.click("btnSubmit");
        assertEquals("日本大阪", host.texts("tv_startAddress").get(0));
    }

    @Test
    public void bannerAdOpensItsPage() {
        // The banner's first child is its pager, and the pager's first child is the first ad page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.find("banner")).getChildAt(0);
        pager.getChildAt(0).performClick();
        host.settle(300);
        assertScreen(WebActivity.class);
    }

    @Test
    public void searchListsTripsWhoseTitleMatches() {
        host.click("tv_search");
        assertScreen(SearchActivity.class);
        // Tapping search with no text must show no toast, so the count is compared before and
        // after.
        int toasts = ShadowToast.shownToastCount();
        host.click("tv_search");
        assertEquals(toasts, ShadowToast.shownToastCount());

        host.type("et_search", "东京");
        host.click("tv_search");
        // Only the first title is checked, while tv_read_num counting 1 proves a single result
        // row.
        assertEquals(Arrays.asList("上海到东京赏樱"), host.texts("tv_title").subList(0, 1));
        assertEquals(1, host.texts("tv_read_num").size());
        host.item("ptr_home", 0);
        assertScreen(TripDetailsActivity.class);
        host.back();

        host.type("et_search", "火星");
        host.click("tv_search");
        // A term with no match gives the toast and empties the list.
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.texts("tv_read_num").size());
    }
}
