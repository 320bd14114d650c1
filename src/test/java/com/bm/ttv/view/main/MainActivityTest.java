/*
 * Tests the main screen after a later launch located in Beijing. It checks the attractions near
 * the device on the home tab, that each bottom tab is selected and shows its own content, the home
 * menu's tabs, and the login prompt for guests. tabList unwraps the ListView inside ptr_home so
 * the task and trip tabs can be checked for rows beyond their headers.
 */
package com.bm.ttv.view.main;

import android.widget.ListView;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.widget.HorizontalMenu;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Before
    public void launchLater() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        assertScreen(MainActivity.class);
    }

    @Test
    public void homeTabListsTheAttractionsNearTheDevice() {
        assertEquals(Arrays.asList("北京"), host.texts("tv_loction"));
        assertEquals(Arrays.asList("故宫博物院", "天坛公园"), host.texts("tv_name").subList(0, 2));
        // The nearest attraction is 0.7 km away, shown here with no space before the unit.
        assertEquals("0.7km", host.texts("tv_distance").get(0));
    }

    @Test
    public void eachTabShowsWhenTapped() {
        host.click("tv_task");
        assertTrue(host.find("tv_task").isSelected());
        assertTrue(host.find("tv_goods_address").isShown());
        // More items than headers means at least one task row loaded.
        assertTrue(tabList().getAdapter().getCount() > tabList().getHeaderViewsCount());

        host.click("tv_trip");
        assertTrue(host.find("tv_trip").isSelected());
        assertTrue(host.find("tv_startAddress").isShown());
        assertTrue(tabList().getAdapter().getCount() > tabList().getHeaderViewsCount());

        host.click("tv_home");
        assertTrue(host.find("tv_home").isSelected());
        assertTrue(host.find("o_menu").isShown());
    }

    @Test
    public void homeMenuSwitchesItsTabs() {
        HorizontalMenu menu = (HorizontalMenu) host.find("o_menu");
        host.item("o_menu", 1);
        assertEquals(1, menu.getPosition());
        host.item("o_menu", 2);
        assertEquals(2, menu.getPosition());
        host.item("o_menu", 3);
        // Menu item 3 opens the attraction types screen instead of switching tabs.
        assertScreen(ResortTypeActivity.class);
    }

    @Test
    public void guestIsAskedToLogInForMineAndPublish() {
        host.click("tv_mine");
        assertScreen(LoginActivity.class);
        // Backing out of login returns a guest to the main screen.
        host.back();
        assertScreen(MainActivity.class);
        host.click("iv_add");
        assertScreen(LoginActivity.class);
    }

    @SuppressWarnings("unchecked")
    private ListView tabList() {
        return ((PtrAutoLoadMoreLayout<ListView>) host.find("ptr_home")).getPtrView();
    }
}
