/*
 * Drives PublishNoteActivity for freshly registered members in Beijing: a full publish that then
 * shows on the Mine tab, the home notes and the note details; the order of validation toasts; and
 * tagging a picture in PictruePreviewActivity. openPublish registers, logs in and opens the form;
 * submit presses submit, waits and compares the toast; tags reads the TagerView children on the
 * preview's first page. Each test registers its own phone number so that registrations don't
 * clash.
 */
package com.bm.ttv.view.mine;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.chooseImage.PictruePreviewActivity;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.main.NoteDetailsActivity;
import com.bm.ttv.widget.TagerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PublishNoteActivityTest extends AppTest {

    private void openPublish(String phone) throws Exception {
        inBeijing();
        // The member is registered on the server before logging in, with the password used just
        // below.
        registerOnServer(phone, "pass01", 0);
        logInAs(phone, "pass01");
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_publish_photo");
        assertScreen(PublishNoteActivity.class);
    }

    private void submit(String toast) {
        host.click("bt_submit");
        host.settle(1000);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishANoteWithAPhotoAndThePlace() throws Exception {
        openPublish("13609090001");
        host.type("et_title", "长城");
        host.type("et_perception", "不到长城非好汉。");
        host.item("gv_image", 0);
        host.click("tv_gallery");
        // Tapping the address fills in the current place, which inBeijing sets to 中国北京.
        host.click("tv_add_address");
        assertEquals("中国北京", host.texts("tv_add_address").get(0));
        submit("发表成功");
        assertScreen(MainActivity.class);
        assertEquals("发布 (1)", host.texts("tv_note_num").get(0));
        assertEquals("长城", host.texts("tv_title").get(0));
        host.click("tv_home");
        // Menu item 1 lists the notes, with the new one first.
        host.item("o_menu", 1);
        assertEquals("长城", host.texts("tv_title").get(0));

        host.click("ll_item");
        host.settle(500);
        assertScreen(NoteDetailsActivity.class);
        assertEquals(Arrays.asList("长城", "中国北京"), Arrays.asList(host.texts("tv_name").get(0), host.texts("tv_address").get(0)));
        assertEquals("不到长城非好汉。", host.texts("tv_content").get(0));
        // The note is deleted by the details screen's id extra so that it no longer heads the
        // shared home notes list.
        post("deleteMsgInfo.htm", "id=" + host.top().getIntent().getLongExtra("id", 0));
    }

    @Test
    public void titleTextAndAPhotoAreAskedForInTurn() throws Exception {
        openPublish("13609090002");
        submit("请输入标题");
        host.type("et_title", "长城");
        // The counter shows the typed length out of 30, e.g. two characters gives 2/30字.
        assertEquals("2/30字", host.texts("tv_text_num").get(0));
        submit("请输入您的感想");
        host.type("et_perception", "不到长城非好汉。");
        // The third requirement is at least one picture.
        submit("最少上传一张图片");
        assertScreen(PublishNoteActivity.class);
    }

    /** The tags shown on the preview's current picture, as "text@x,y". */
    private List<String> tags() {
        // Only page 0 of the pager is read, cast to ViewGroup.
        ViewGroup page = (ViewGroup) ((ViewPager) host.find("vp_pictrue")).getChildAt(0);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof TagerView) {
                TagerView tag = (TagerView) page.getChildAt(i);
                // The positions are cut to whole pixels by the int casts.
                tags.add(tag.getText() + "@" + (int) tag.getX() + "," + (int) tag.getY());
            }
        }
        return tags;
    }

    @Test
    public void tagAPhotoAtTheTappedPoint() throws Exception {
        openPublish("13609090004");
        host.item("gv_image", 0);
        host.click("tv_gallery");
        // Once it holds a picture, grid cell 0 opens the preview instead of the picker.
        host.item("gv_image", 0);
        assertScreen(PictruePreviewActivity.class);
        View page = ((ViewPager) host.find("vp_pictrue")).getChildAt(0);
        // A down and an up at (40, 60), 10 ms apart, make a tap at that point on the page.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 40, 60, 0));
        host.settle(300);
        host.type("et_brand", "故宫");
        host.type("et_name", "文创");
        host.type("et_currency", "人民币");
        host.type("et_price", "88");
        host.click("bt_ok");
        // Brand and name form one tag at the tap point, and currency and price form a second one
        // 40 px lower, at (40, 100).
        assertEquals(Arrays.asList("故宫 文创@40,60", "人民币 88@40,100"), tags());

        host.click("bt_ensure");
        assertScreen(PublishNoteActivity.class);
        // Reopening the preview from the form shows the same tags, so they are kept with the
        // picture.
        host.item("gv_image", 0);
        assertEquals(Arrays.asList("故宫 文创@40,60", "人民币 88@40,100"), tags());

        host.back();
        // With one picture in, cell 1 is the add cell; the second picture is then removed with the
        // delete button at index 1.
        host.item("gv_image", 1);
        host.click("tv_gallery");
        host.click("delete", 1);
        host.item("gv_image", 0);
        // Removing the second picture leaves the first picture's tags unchanged.
        assertEquals(Arrays.asList("故宫 文创@40,60", "人民币 88@40,100"), tags());
    }
}
