/*
 * Checks the route screen that bt_map opens from an attraction's details. For a device in Beijing,
 * the route is drawn on mp_map with start and end labels while mapView stays hidden. For a device
 * in Paris, mp_map is hidden and mapView holds the markers and the route.
 */
package com.bm.ttv.view.attraction;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.ttv.AppTest;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ToAttractionActivityTest extends AppTest {

    @Test
    public void inChinaTheRouteIsDrawnOnTheAMap() throws Exception {
        openAttraction("天坛公园");
        host.click("bt_map");
        assertScreen(ToAttractionActivity.class);
        assertEquals("到这里去", ((TextView) host.find("tv_title")).getText().toString());
        assertFalse(host.window().findViewById(com.bm.ttv.R.id.mapView).isShown());
        ViewGroup map = (ViewGroup) host.find("mp_map");
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) labels.add(((TextView) map.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("起点", "终点"), labels);
        // getMap is called and its polylines field is read by reflection; a size of 1 means
        // exactly one route line was drawn.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(map, "getMap"), "polylines")).size());
    }

    @Test
    public void abroadTheRouteComesFromMapbox() throws Exception {
        // Does what openAttraction does, but places the device in Paris, so the home list offers
        // 卢浮宫 instead of the Beijing attractions.
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.location("48.86 2.34 Paris France FR");
        host.launch();
        host.settle(3000);
        tapRow("卢浮宫");
        host.click("bt_map");
        assertScreen(ToAttractionActivity.class);
        assertFalse(host.window().findViewById(com.bm.ttv.R.id.mp_map).isShown());
        Object mapbox = host.find("mapView");
        // The fields are read by reflection from the found view: two markers for the start and
        // end, and one polyline for the route.
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(mapbox, "markers")).size());
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(mapbox, "polylines")).size());
    }
}
