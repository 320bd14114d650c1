/*
 * Checks the start screen's timed hand-off. On the first launch it leads after three seconds to a
 * three-page guide, and on later launches straight to the main screen. Backing out during the wait
 * opens nothing.
 */
package com.bm.ttv.view.entry;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StartActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() throws Exception {
        host.launch();
        assertScreen(StartActivity.class);
        host.settle(3000);
        assertScreen(GuidActivity.class);
        assertEquals(3, ((ViewPager) host.find("vp_guilder")).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) host.find("ll_dots")).getChildCount());

        // Selecting the last page, index 2, leaves the guide for the main screen.
        host.item("vp_guilder", 2);
        assertScreen(MainActivity.class);
        assertEquals(true, host.find("tv_home").isSelected());
        host.back();
        // A null top after going back means no activity remains, so the start screen did not stay
        // underneath the main screen.
        assertNull("the start page is not left behind the main screen", host.top());
    }

    @Test
    public void leavingDuringTheWaitOpensNothing() throws Exception {
        host.launch();
        host.back();
        host.settle(3000);
        assertNull(host.top());
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() throws Exception {
        host.launch();
        host.settle(3000);
        host.item("vp_guilder", 2);
        // Having passed the guide once, the second launch skips it.
        host.run("launch");
        assertScreen(StartActivity.class);
        host.settle(3000);
        assertScreen(MainActivity.class);
    }
}
