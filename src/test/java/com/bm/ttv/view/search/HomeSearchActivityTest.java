/*
 * The test covers the home search screen opened from the main activity as a guest. Query results
 * are grouped under section titles for spots and for information. A spot row offers a voice
 * download behind a confirmation, and an information row opens its details. A query with no
 * results shows a toast and leaves only the screen title. A keyboard search followed at once by a
 * tap must not list the rows twice.
 */
package com.bm.ttv.view.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.InformationDetailsActivity;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class HomeSearchActivityTest extends AppTest {

    @Test
    public void searchShowsSpotsAndInformationOfTheCity() throws Exception {
        // Stored before launch so that launching lands on the main activity, as the next assertion
        // requires.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        assertScreen(MainActivity.class);
        host.click("tv_search");
        assertScreen(HomeSearchActivity.class);
        // An empty query adds no section, so only the screen title remains.
        host.click("tv_search");
        assertEquals(Arrays.asList("搜索"), host.texts("tv_title"));

        host.type("et_search", "故宫");
        host.click("tv_search");
        // The title list holds, in order, the screen title, the section headers and the
        // information titles.
        assertEquals(Arrays.asList("搜索", "景点", "资讯", "故宫夜场限时开放"), host.texts("tv_title"));
        assertEquals(Arrays.asList("故宫博物院"), host.texts("tv_name"));
        // The distance is measured from the position set by inBeijing.
        assertEquals(Arrays.asList("0.7 km"), host.texts("tv_distance"));
        host.click("iv_download");
        assertEquals(Arrays.asList("是否确定下载语音?"), host.texts("content"));
        host.click("buttonDefaultPositive");
        // After confirming, the dialog content is no longer shown.
        assertEquals(Arrays.asList(), host.texts("content"));

        host.type("et_search", "签证");
        host.click("tv_search");
        assertEquals(Arrays.asList("搜索", "资讯", "日本签证新政策"), host.texts("tv_title"));
        // The information row is clicked through its item view inside the list instead of through
        // host.item.
        host.find("lv").findViewById(com.bm.ttv.R.id.item).performClick();
        host.settle(300);
        assertScreen(InformationDetailsActivity.class);
        host.back();

        host.type("et_search", "火星");
        host.click("tv_search");
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("搜索"), host.texts("tv_title"));

        // the keyboard's search key, then a tap on 搜索 before the first answer: the rows are shown once
        host.type("et_search", "签证");
        View search = host.find("tv_search");
        ((EditText) host.find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.performClick();
        // Both searches are started before this settle, so the single set of rows is checked after
        // both answers have come back.
        host.settle(500);
        assertEquals(Arrays.asList("搜索", "资讯", "日本签证新政策"), host.texts("tv_title"));
    }
}
