/*
 * Launches the app as a guest in Beijing, opens the spot categories screen from the home menu, and
 * checks which attractions each category lists. Tapping an attraction must open its details with
 * its id, and spot search must match by name. spots reads the names from the grid's adapter rather
 * than from views, so items that are not laid out still count.
 */
package com.bm.ttv.view.main;

import android.widget.AdapterView;

import com.bm.ttv.AppTest;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.view.search.SpotSearchActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ResortTypeActivityTest extends AppTest {

    @Test
    public void categoriesShowTheirSpotsInTheCityAndSpotsAreSearched() throws Exception {
        // Guest launch: no login, and a 3000 ms settle for start-up.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        host.item("o_menu", 3);
        assertScreen(ResortTypeActivity.class);
        // The first category's spots are listed on opening.
        assertEquals(Arrays.asList("颐和园", "香山公园", "慕田峪长城"), spots());
        ((AdapterView<?>) host.find("lv_category")).getChildAt(2).performClick();
        host.settle(500);
        // The third category (child index 2) holds a single spot.
        assertEquals(Arrays.asList("798艺术区"), spots());
        ((AdapterView<?>) host.find("gv_attraction")).getChildAt(0).performClick();
        host.settle(300);
        assertScreen(AttractionsDetailsActivity.class);
        // The id is passed as the long extra extra_attraction; if it were missing, the default of
        // 0 would fail the check.
        assertEquals(707, host.top().getIntent().getLongExtra("extra_attraction", 0));
        host.back();

        host.click("tv_search");
        assertScreen(SpotSearchActivity.class);
        host.type("et_search", "长城");
        host.click("tv_search");
        // Search matches part of a name, so 长城 finds both spots.
        assertEquals(Arrays.asList("八达岭长城", "慕田峪长城"), host.texts("tv_name"));
        host.type("et_search", "火星");
        host.click("tv_search");
        // A search with no match shows a toast.
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
    }

    private List<String> spots() {
        AdapterView<?> grid = (AdapterView<?>) host.find("gv_attraction");
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to Attraction; an item of another type would throw
        // ClassCastException.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((Attraction) grid.getAdapter().getItem(i)).name);
        return names;
    }
}
