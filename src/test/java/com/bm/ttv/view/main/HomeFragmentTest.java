package com.bm.ttv.view.main;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.entry.LoginActivity;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        host.click("tv_like");
        assertScreen(LoginActivity.class);
        host.type("et_phone", "13700700001");
        host.type("et_password", "123456");
        host.click("bt_login");
        host.settle(500);
        assertScreen(MainActivity.class);

        int count = Integer.parseInt(host.texts("tv_like").get(0));
        assertFalse(host.find("tv_like").isSelected());
        host.click("tv_like");
        assertEquals(String.valueOf(count + 1), host.texts("tv_like").get(0));
        assertTrue(host.find("tv_like").isSelected());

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
}
