/*
 * Opens 故宫博物院's details, whose menu has a second entry for the spots inside the scenic area.
 * Picking that entry lists 太和殿 and 乾清宫 with their distances, and tapping a row opens that spot's
 * own details.
 */
package com.bm.ttv.view.attraction;

import android.widget.TextView;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.AttractionsDetailsActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class SecondaryActivityTest extends AppTest {

    @Test
    public void theSpotsInsideAScenicAreaOpenTheirOwnDetails() throws Exception {
        openAttraction("故宫博物院");
        host.click("iv_menu");
        assertEquals(Arrays.asList("附近景点", "子景点", "下载语音"), host.texts("tv_item_menu"));
        host.item("lv_menu", 1);
        assertScreen(SecondaryActivity.class);
        assertEquals(Arrays.asList("太和殿", "乾清宫"), host.texts("tv_name"));
        assertEquals(Arrays.asList("0.6km", "1.1km"), host.texts("tv_distance"));

        tapRow("乾清宫");
        assertScreen(AttractionsDetailsActivity.class);
        assertEquals("乾清宫", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("1.1 km", ((TextView) host.find("tv_distance")).getText().toString());
        // A spot's own menu lacks the 子景点 entry, so index 1 there is the voice download instead of
        // a spot list.
        host.click("iv_menu");
        assertEquals(Arrays.asList("附近景点", "下载语音"), host.texts("tv_item_menu"));
        host.item("lv_menu", 1);
        assertScreen(VoiceDownLoadActivity.class);
    }
}
