/*
 * Checks the nearby-attractions map reached from an attraction's menu. It opens 故宫博物院 in Beijing
 * and picks the menu's first entry. It then reads the title under each marker of mp_nearbymap and
 * taps one marker to open that attraction's details.
 */
package com.bm.ttv.view.attraction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.ttv.AppTest;
import com.bm.ttv.R;
import com.bm.ttv.view.main.AttractionsDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class NearbyAttractionActivityTest extends AppTest {

    @Test
    public void theNearbyMapMarksTheAttractionsAroundAndOpensOne() throws Exception {
        openAttraction("故宫博物院");
        host.click("iv_menu");
        host.item("lv_menu", 0);
        assertScreen(NearbyAttractionActivity.class);
        host.settle(2500);
        ViewGroup map = (ViewGroup) host.find("mp_nearbymap");
        // the device's own marker lies under the attractions' markers, the nearest on top
        assertEquals(Arrays.asList(null, "国家体育场", "北京动物园", "天坛公园", "雍和宫", "故宫博物院"), titles(map));

        // Child 3 is 天坛公园 in the asserted order (0 the device marker, 1 国家体育场, 2 北京动物园, 3 天坛公园),
        // so the details screen must show that name and its 3.9 km distance.
        map.getChildAt(3).performClick();
        host.settle(1000);
        assertScreen(AttractionsDetailsActivity.class);
        assertEquals("天坛公园", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("3.9 km", ((TextView) host.find("tv_distance")).getText().toString());
    }

    /**
     * Returns one entry per map child, in child order: the text of its R.id.text view, or null for
     * a child that has none, as the device's own marker is expected to be.
     */
    private static List<String> titles(ViewGroup map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            View title = map.getChildAt(i).findViewById(R.id.text);
            titles.add(title == null ? null : ((TextView) title).getText().toString());
        }
        return titles;
    }
}
