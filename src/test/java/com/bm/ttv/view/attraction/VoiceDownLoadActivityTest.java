/*
 * Drives voice downloads from an attraction's details screen and from the download manager, which
 * is the third menu entry. Each download is queued by download() and finishes only after
 * host.settle moves the clock past DeviceServices.DOWNLOAD_MS. Each test then checks the latest
 * toast, the mp3 file on external storage, and the in-progress and downloaded lists. The lists are
 * checked again after a swipe delete and after clear all.
 */
package com.bm.ttv.view.attraction;

import android.os.Environment;

import com.bm.ttv.AppTest;
import com.bm.ttv.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VoiceDownLoadActivityTest extends AppTest {

    /**
     * Builds the path the app is expected to write to: the external storage directory, then
     * TouristAttractionVoice/download/, then the attraction's name with .mp3. The tests use it to
     * check, delete or block the file.
     */
    private static File voiceFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "TouristAttractionVoice/download/" + name + ".mp3");
    }

    /**
     * Taps the download icon and confirms the dialog. This only queues the download, so callers
     * settle 3000 ms before expecting the success toast.
     */
    private void download() {
        host.click("iv_down_load");
        host.click("buttonDefaultPositive");
    }

    /**
     * Only the most recent toast is read, so each check must come right after the action that
     * raised it.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aDownloadedVoiceGuidePlaysFromTheDevice() throws Exception {
        openAttraction("天坛公园");
        download();
        host.settle(3000);
        assertEquals("语音下载成功", toast());
        assertTrue(voiceFile("天坛公园").length() > 0);

        download();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_isexist), toast());

        // the details screen now plays the file on the device: once it is gone, the player fails
        assertTrue(voiceFile("天坛公园").delete());
        host.back();
        tapRow("天坛公园");
        assertEquals("获取音频出现错误, 请检查音频文件是否存在.", toast());
        assertFalse(host.window().findViewById(R.id.iv_play).isShown());
    }

    @Test
    public void theManagerListsDownloadsInProgressAndDone() throws Exception {
        openAttraction("故宫博物院");
        download();
        // The second tap comes before any settle, while the first download is still queued, so it
        // is refused with the in-list toast instead of being queued twice.
        download();
        assertEquals("该语音已在下载列表中", toast());
        host.click("iv_menu");
        host.item("lv_menu", 2);
        assertScreen(VoiceDownLoadActivity.class);
        assertEquals(Arrays.asList("故宫博物院"), host.texts("tv_voiceintroduce_name"));

        // Once 3000 ms pass, the download completes and leaves the in-progress list. The
        // downloaded tab then shows it with the file's modification date formatted as yyyy-MM-dd.
        host.settle(3000);
        assertEquals("语音下载成功", toast());
        assertEquals(Collections.emptyList(), host.texts("tv_voiceintroduce_name"));
        host.click("tv_downloaded");
        assertEquals(Arrays.asList("故宫博物院"), host.texts("tv_voiceintroduce_name"));
        assertEquals(Arrays.asList(new SimpleDateFormat("yyyy-MM-dd").format(new Date(voiceFile("故宫博物院").lastModified()))),
                host.texts("tv_voiceintroduce_time"));

        // Swiping row 0 of the downloaded list deletes its file, so the manager reopened from the
        // menu lists nothing.
        host.swipe("sl_download_hasdownlst", 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_deletecomplete), toast());
        assertFalse(voiceFile("故宫博物院").exists());
        host.back();
        host.click("iv_menu");
        host.item("lv_menu", 2);
        host.click("tv_downloaded");
        assertEquals(Collections.emptyList(), host.texts("tv_voiceintroduce_name"));
    }

    @Test
    public void aDownloadWhoseFolderCannotBeMadeIsCancelled() throws Exception {
        // a file holds the voice folder's name, so the download folder cannot be made nor listed
        File folder = voiceFile("故宫博物院").getParentFile().getParentFile();
        // createNewFile returns false when the name already exists, so the assertion makes sure a
        // plain file, not a folder, now holds that name.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        openAttraction("故宫博物院");
        download();
        host.settle(3000);
        assertEquals("语音下载取消", toast());
    }

    @Test
    public void clearAllRemovesEveryDownload() throws Exception {
        openAttraction("故宫博物院");
        download();
        host.settle(3000);
        // Back returns to the home list, where a second attraction is downloaded, so the
        // downloaded tab is expected to list both names in this order.
        host.back();
        tapRow("天坛公园");
        download();
        host.settle(3000);
        host.click("iv_menu");
        host.item("lv_menu", 2);
        host.click("tv_downloaded");
        assertEquals(Arrays.asList("故宫博物院", "天坛公园"), host.texts("tv_voiceintroduce_name"));

        host.click("btn_download_clearall");
        assertEquals("离线下载已清除", toast());
        assertEquals(Collections.emptyList(), host.texts("tv_voiceintroduce_name"));
        assertFalse(voiceFile("故宫博物院").exists() || voiceFile("天坛公园").exists());
    }
}
