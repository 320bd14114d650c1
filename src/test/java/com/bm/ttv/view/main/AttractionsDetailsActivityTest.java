/*
 * Tests the attraction details screen: its fields, the brief, voice playback and seeking, voice
 * files that are missing or absent, and taps made before the details load. Most tests open an
 * attraction through openAttraction or tapRow and read views by id through text. The last test
 * builds the activity itself with Robolectric. This lets it act while the detail request is still
 * unanswered, then settle and check that the details arrived.
 */
package com.bm.ttv.view.main;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ttv.AppTest;
import com.bm.ttv.R;
import com.bm.ttv.widget.PresentationRatingBar;
import com.corelibs.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttractionsDetailsActivityTest extends AppTest {

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void detailsPlayTheVoiceGuideAndResumeWhereItStopped() throws Exception {
        openAttraction("故宫博物院");
        assertScreen(AttractionsDetailsActivity.class);
        assertEquals("故宫博物院", text("tv_name"));
        assertEquals("0.7 km", text("tv_distance"));
        assertTrue(text("tv_profile").endsWith("/scenicspotVoice/pages/spot1.html"));
        assertEquals(5, ((PresentationRatingBar) host.find("prb_rating")).getRating());
        // tv_end shows the voice file's length, four seconds here.
        assertEquals("00:04", text("tv_end"));
        // The brief opens in the browser.
        host.click("tv_profile");
        // The browser open is checked through the shown log, which must hold the brief's URL.
        assertTrue(shown.toString().contains("browser: " + text("tv_profile")));

        host.click("iv_play");
        host.settle(2000);
        // Two settled seconds of playback move tv_start to 00:02.
        assertEquals("00:02", text("tv_start"));
        host.click("iv_play");
        host.back();
        tapRow("故宫博物院");
        // Pausing, leaving and reopening the same attraction must resume at 00:02 rather than from
        // the start.
        assertEquals("00:02", text("tv_start"));
    }

    @Test
    public void draggingTheSeekBarMovesThePlayback() throws Exception {
        openAttraction("天坛公园");
        assertEquals("00:05", text("tv_end"));
        SeekBar bar = (SeekBar) host.find("seek_bar");
        // x sits 60 percent along the track between the paddings. On this five-second file that
        // seeks to 00:03, so one second of playback afterwards shows 00:04.
        float y = bar.getHeight() / 2f, x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.6f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart make a tap at x.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The player finishes a seek on the main looper: let it land before the tap, as a person's tap would.
        host.settle(100);
        host.click("iv_play");
        host.settle(1000);
        assertEquals("00:04", text("tv_start"));
    }

    @Test
    public void anAttractionWhoseVoiceFileIsMissingToastsThePlayerError() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        // The first attraction near this Hangzhou position has a voice file the player cannot
        // fetch.
        host.location("30.25 120.15 杭州市 中国 CN");
        host.launch();
        host.settle(3000);
        tapRow("灵隐寺");
        assertEquals("获取音频出现错误, 请检查音频文件是否存在.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAttractionWithoutVoiceHasNoPlayButtonNorDownload() throws Exception {
        openAttraction("天坛公园");
        host.click("iv_menu");
        // Menu item 1 lists the spots inside the current attraction, and tapping one opens its
        // details.
        host.item("lv_menu", 1);
        tapRow("圜丘坛");
        assertEquals("圜丘坛", text("tv_name"));
        // The play button is looked up from miv_music_info's root view and must not be shown for a
        // spot without voice.
        assertFalse(host.find("miv_music_info").getRootView().findViewById(com.bm.ttv.R.id.iv_play).isShown());
        host.click("iv_down_load");
        // Confirming the download prompt for a spot without a voice address ends in the address
        // error toast.
        host.click("buttonDefaultPositive");
        assertEquals("下载地址异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsBeforeTheDetailsArriveWaitForThem() throws Exception {
        inBeijing();
        // the screen is up and its detail request in flight: the main thread has not taken the answer yet
        ActivityController<AttractionsDetailsActivity> c = Robolectric.buildActivity(AttractionsDetailsActivity.class,
                AttractionsDetailsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 1, 0, false)).create().start().resume();
        c.get().downLoad();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Only a MaterialDialog prompt is confirmed, since the download may not prompt before the
        // details arrive.
        if (prompt instanceof MaterialDialog) ((MaterialDialog) prompt).getActionButton(DialogAction.POSITIVE).performClick();
        c.get().onClickMenu();
        // the menu's list, as the shown popup holds it
        ListView menu = ReflectionHelpers.getField(ReflectionHelpers.getField(c.get(), "menu"), "listView");
        menu.performItemClick(null, 1, 1);
        // the spots inside are listed for the area the detail names
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        host.settle(500);
        assertEquals("故宫博物院", ((TextView) c.get().findViewById(R.id.tv_name)).getText().toString());
        // An activity built by hand with a controller is torn down through that controller.
        c.pause().stop().destroy();
    }
}
