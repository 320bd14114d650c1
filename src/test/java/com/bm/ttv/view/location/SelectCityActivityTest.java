/*
 * Tests choosing a place through the city, country and continent pickers, and the offer to switch
 * back to where the device is located. launch sets KEY_APP_START_UP to false, starts the app and
 * waits out the start screen until the main screen shows. enNames reads the picker's A-Z list
 * straight from its adapter, skipping header rows, so the order checked is the adapter's.
 * host.location takes latitude, longitude, city, country and country code separated by spaces.
 */
package com.bm.ttv.view.location;

import android.view.ViewGroup;
import android.widget.ListView;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.widget.HorizontalMenu;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SelectCityActivityTest extends AppTest {

    private void launch() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        host.settle(3000);
        assertScreen(MainActivity.class);
    }

    @Test
    public void aChosenCityReloadsHomeAndTheDevicesCityIsOfferedBack() throws Exception {
        inBeijing();
        launch();
        host.item("o_menu", 1);
        host.click("tv_loction");
        assertScreen(SelectCityActivity.class);
        assertEquals(Arrays.asList("北京"), host.texts("tv_current_city"));
        assertEquals(Arrays.asList("Beijing", "Hangzhou", "Shanghai"), enNames());
        // tv_city holds the hot cities, a subset of the A-Z list above.
        assertEquals(Arrays.asList("北京", "上海"), host.texts("tv_city"));
        host.item("gv_hot_cities", 1);
        assertScreen(MainActivity.class);
        assertEquals(Arrays.asList("上海"), host.texts("tv_loction"));
        // Picking a city returns home with the menu back on its first tab, listing that city's
        // attractions.
        assertEquals(0, ((HorizontalMenu) host.find("o_menu")).getPosition());
        assertEquals("外滩", host.texts("tv_name").get(0));

        host.click("tv_loction");
        // The chosen city differs from the located one, so tapping the location offers to switch
        // back to Beijing.
        assertEquals(Arrays.asList("检测到您当前在北京, 是否切换至北京"), host.texts("tv_content"));
        host.click("tv_ensure");
        assertScreen(MainActivity.class);
        assertEquals(Arrays.asList("北京"), host.texts("tv_loction"));
        assertEquals("故宫博物院", host.texts("tv_name").get(0));
    }

    @Test
    public void aContinentThenACountryThenACityIsChosen() throws Exception {
        inBeijing();
        launch();
        host.click("tv_loction");
        host.click("tv_change_country");
        assertScreen(SelectCountryActivity.class);
        // The A-Z list of countries is in English alphabetical order.
        assertEquals(Arrays.asList("China", "Japan", "Korea", "Thailand"), enNames());
        assertEquals(Arrays.asList("中国", "日本", "韩国"), host.texts("tv_city"));
        host.item("gv_hot_countries", 1);
        assertScreen(SelectCityActivity.class);
        assertEquals(Arrays.asList("日本"), host.texts("tv_current_country"));
        assertEquals(Arrays.asList("Kyoto", "Osaka", "Tokyo"), enNames());

        host.click("tv_change_continent");
        assertScreen(SelectContinentActivity.class);
        assertEquals(Arrays.asList("亚洲", "欧洲"), host.texts("tv_city"));
        host.item("lv_continent", 1);
        assertScreen(SelectCountryActivity.class);
        // Picking the second continent lists only its countries.
        assertEquals(Arrays.asList("France"), enNames());
        host.item("gv_hot_countries", 0);
        assertScreen(SelectCityActivity.class);
        assertEquals(Arrays.asList("欧洲"), host.texts("tv_current_continent"));
        host.item("gv_hot_cities", 0);
        assertScreen(MainActivity.class);
        assertEquals(Arrays.asList("巴黎"), host.texts("tv_loction"));
        assertEquals(Arrays.asList("卢浮宫", "埃菲尔铁塔"), host.texts("tv_name"));
    }

    @Test
    public void aPositionFarFromAnyPlaceFallsBackToTheDefaultPlaceThenTheDevicesCityInChinaIsOffered() throws Exception {
        // A position in Sydney is far from every listed place, so the home shows a fallback place
        // instead.
        host.location("-33.87 151.21 Sydney Australia AU");
        launch();
        assertEquals(Arrays.asList("首尔"), host.texts("tv_loction"));
        assertEquals("景福宫", host.texts("tv_name").get(0));

        // Moving the device to Beijing afterwards makes the location tap offer Beijing.
        inBeijing();
        host.click("tv_loction");
        assertEquals(Arrays.asList("检测到您当前在北京, 是否切换至北京"), host.texts("tv_content"));
        host.click("tv_ensure");
        assertEquals(Arrays.asList("北京"), host.texts("tv_loction"));
    }

    @Test
    public void relocatingAbroadOffersTheDevicesCountry() throws Exception {
        inBeijing();
        launch();
        // After moving to Osaka while Beijing is chosen, the offer names the country rather than
        // the city.
        host.location("34.69 135.50 大阪市 日本 JP");
        host.click("tv_loction");
        assertEquals(Arrays.asList("检测到您当前在日本, 是否切换至日本"), host.texts("tv_content"));
        host.click("tv_ensure");
        assertScreen(MainActivity.class);
        assertEquals(Arrays.asList("日本"), host.texts("tv_loction"));
    }

    /** The English names of the A-Z list's rows, in order. */
    private List<String> enNames() {
        // The list is the first child of scv_select.
        ListView list = (ListView) ((ViewGroup) host.find("scv_select")).getChildAt(0);
        List<String> names = new ArrayList<>();
        // Starting at the header count skips the header rows; each remaining item is a City whose
        // English name is collected.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++)
            names.add(((com.corelibs.views.cityselect.City) list.getAdapter().getItem(i)).getEnName());
        return names;
    }
}
