/*
 * Exercises collecting a note and a task end to end. A registered user in Beijing collects one
 * note and one task, then opens the collection screen and finds each there. The user uncollects
 * each from its details screen and checks that its list empties. toggleCollected is the shared
 * step on a task's details screen, and it asserts the toast that the collect request produced.
 */
package com.bm.ttv.view.collection;

import com.bm.ttv.AppTest;
import com.bm.ttv.view.main.NoteDetailsActivity;
import com.bm.ttv.view.task_trip.TaskCentreFragmentTest;
import com.bm.ttv.view.task_trip.TaskDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class MyCollectionActivityTest extends AppTest {

    @Test
    public void collectedNoteAndTaskShowUntilUncollected() throws Exception {
        registerOnServer("13701300021", "pass13", 0);
        inBeijing();
        logInAs("13701300021", "pass13");
        host.item("o_menu", 1);
        // The first note's title is kept so the collection list can later be compared against it
        // exactly.
        String note = host.texts("tv_title").get(0);
        host.click("ll_item");
        assertScreen(NoteDetailsActivity.class);
        host.click("tv_collection");
        host.back();
        host.click("tv_task");
        host.settle(500);
        // The task is found by title rather than by a fixed position; its list position is one
        // past its index in titles().
        host.item("ptr_home", TaskCentreFragmentTest.titles(host).indexOf("代购日本眼药水") + 1);
        toggleCollected("收藏成功");
        host.back();

        host.click("tv_mine");
        host.settle(500);
        host.click("iv_setting");
        host.click("ll_collection");
        assertScreen(MyCollectionActivity.class);
        // The collection screen's tv_title texts hold the screen title first and then each
        // collected note, so one collected note gives two entries.
        assertEquals(Arrays.asList("我的收藏", note), host.texts("tv_title"));
        host.click("ll_item");
        assertScreen(NoteDetailsActivity.class);
        host.click("tv_collection");
        host.back();
        // Uncollecting from the details screen and coming back must drop the note, leaving only
        // the screen title.
        assertEquals(Arrays.asList("我的收藏"), host.texts("tv_title"));

        host.click("tv_task");
        assertEquals(Arrays.asList("代购日本眼药水"), host.texts("tv_task_title"));
        host.item("ptr_home", 0);
        assertEquals(Arrays.asList("代购日本眼药水"), host.texts("tv_task_name"));
        // The same button now uncollects, so the expected toast is the cancel message instead of
        // the success one.
        toggleCollected("取消收藏成功");
        host.back();
        assertScreen(MyCollectionActivity.class);
        assertEquals(Collections.emptyList(), host.texts("tv_task_title"));
    }

    /** On a task's or trip's details: the share popup's collect button. */
    private void toggleCollected(String toast) {
        assertScreen(TaskDetailsActivity.class);
        host.click("tv_share");
        host.click("tv_collection");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
