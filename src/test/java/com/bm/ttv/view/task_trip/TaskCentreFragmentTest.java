/*
 * These tests cover the task centre tab. openTaskTab runs before each test: it stores the start-up
 * flag, launches, and opens the tab. titles reads task titles from the ListView adapter and skips
 * header rows, so rows scrolled out of view also count; it is public and static so other tests can
 * reuse it. pick drives the country and city picker, and choose drives the dropdown lists. The
 * tests cover filtering and sorting with a banner tap, an area cache without some lists, and
 * search.
 */
package com.bm.ttv.view.task_trip;

import android.view.ViewGroup;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.search.SearchActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaskCentreFragmentTest extends AppTest {

    @Before
    public void openTaskTab() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        host.settle(3000);
        host.click("tv_task");
        host.settle(500);
    }

    private List<String> titles() {
        return titles(host);
    }

    /** The titles of the task list's rows, shown or not. */
    @SuppressWarnings("unchecked")
    public static List<String> titles(com.bm.ttv.AppHost host) {
        // The cast to the generic layout is unchecked, which the annotation on the method
        // silences.
        android.widget.ListView list = ((com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout<android.widget.ListView>) host.find("ptr_home")).getPtrView();
        List<String> titles = new java.util.ArrayList<>();
        // Positions below the header count are headers. With one header and three tasks, getCount
        // is 4 and positions 1 to 3 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++)
            titles.add(((com.bm.ttv.model.bean.TaskBean) list.getItemAtPosition(i)).title);
        return titles;
    }

    private void pick(String filter, int country, int city) {
        host.click(filter);
        host.item("options1", country);
        // A negative city skips the second wheel, so only the country is chosen.
        if (city >= 0) host.item("options2", city);
        host.click("btnSubmit");
        host.settle(500);
    }

    private void choose(String filter, int row) {
        host.click(filter);
        // Dropdown entries are picked from the view that host finds under "ListView".
        host.item("ListView", row);
        host.settle(500);
    }

    @Test
    public void filtersAndSortsReloadTheWaitingTasks() {
        assertTrue(titles().containsAll(Arrays.asList("曼谷寄回明信片", "代购东京电饭煲", "帮带泰国榴莲干", "代购日本眼药水")));
        // Only waiting tasks are listed, so a task that is in progress is absent.
        assertFalse(titles().contains("帮取巴黎的定制香水"));

        // Filtering by the second country for the goods address leaves only its two tasks.
        pick("tv_goods_address", 1, -1);
        assertEquals(Arrays.asList("代购东京电饭煲", "代购日本眼药水"), titles());
        pick("tv_accept_address", 0, 2);
        // The accept-address label joins country and city without a space.
        assertEquals("中国杭州", host.texts("tv_accept_address").get(0));
        assertEquals(Arrays.asList("代购东京电饭煲"), titles());

        choose("tv_sort", 0);
        // Picking a sort resets the goods-address filter to its default label, and the tasks it
        // hid come back.
        assertEquals("购货地", host.texts("tv_goods_address").get(0));
        assertTrue(titles().containsAll(Arrays.asList("曼谷寄回明信片", "代购日本眼药水")));
        // The fourth task type leaves a single task.
        choose("tv_task_type", 3);
        assertEquals(Arrays.asList("曼谷寄回明信片"), titles());
        choose("tv_sort", 0);
        // Sorting is re-picked through the first entry before the third, and the third order puts
        // that task first.
        choose("tv_sort", 2);
        assertEquals("曼谷寄回明信片", titles().get(0));

        host.item("ptr_home", 0);
        // The banner's first page is clicked through the pager inside the banner view and opens a
        // web page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.find("banner")).getChildAt(0);
        pager.getChildAt(0).performClick();
        host.settle(300);
        assertScreen(WebActivity.class);
    }

    @Test
    public void areaWithoutSomeListsOffersTheRest() throws Exception {
        // The app is closed and relaunched so that the area cache can be replaced before the task
        // tab reads it.
        host.close();
        host.launch();
        host.settle(3000);
        cacheAreaWithoutSomeLists();
        host.click("tv_task");
        // With that cache, the first country's second city is chosen.
        pick("tv_accept_address", 0, 1);
        assertEquals("日本大阪", host.texts("tv_accept_address").get(0));
    }

    @Test
    public void searchListsMatchingTitles() {
        host.click("tv_search");
        assertScreen(SearchActivity.class);
        host.click("tv_search");
        // An empty query lists no tasks.
        assertEquals(0, titles().size());
        host.type("et_search", "泰国");
        host.click("tv_search");
        host.settle(500);
        assertEquals(Arrays.asList("帮带泰国榴莲干"), titles());
        host.item("ptr_home", 0);
        assertScreen(TaskDetailsActivity.class);
        host.back();
        host.type("et_search", "没有这样的任务");
        host.click("tv_search");
        host.settle(500);
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
        // An unmatched search shows a toast and also empties the list.
        assertEquals(0, titles().size());
    }
}
