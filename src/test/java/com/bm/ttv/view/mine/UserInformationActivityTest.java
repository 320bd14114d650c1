/*
 * These tests edit the logged-in member's own profile and check where the changes land.
 * openProfile registers a member, sets the Beijing position, logs in and opens the edit screen
 * from the avatar on the mine tab. edit fills the shared one-line dialog for one row. The tests
 * change the nickname, job, sex, birthday and address and then save, read the address picker from
 * an area cache that lacks some lists, and replace the avatar with a camera photo.
 */
package com.bm.ttv.view.mine;

import android.widget.NumberPicker;

import com.bm.ttv.AppTest;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.bean.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserInformationActivityTest extends AppTest {

    private void openProfile(String phone) throws Exception {
        registerOnServer(phone, "123456", 0);
        // The position is set before login so the screens opened afterwards start with it.
        inBeijing();
        logInAs(phone, "123456");
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_icon");
        host.settle(500);
        assertScreen(UserInformationActivity.class);
    }

    private void edit(String row, String text) {
        // An empty text leaves the dialog open, which the first test relies on.
        host.click(row);
        host.type("et_dialog", text);
        host.click("tv_ensure");
    }

    @Test
    public void editTheProfileAndMineShowsIt() throws Exception {
        openProfile("13700001201");
        host.click("tv_right");
        // With no birthday chosen, saving is refused with the choose-birthday toast.
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // The empty nickname is refused and the dialog stays open, so the next two lines type into
        // that same dialog.
        edit("ll_nike", "");
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        host.type("et_dialog", "山海");
        host.click("tv_ensure");
        edit("ll_job", "向导");
        host.click("ll_sex");
        host.click("tv_gallery");
        // A leap-day birthday is picked, and the expected age is computed with Period so the check
        // holds whatever the current date is.
        host.click("ll_birtday");
        ((NumberPicker) host.find("np_year")).setValue(2000);
        ((NumberPicker) host.find("np_month")).setValue(2);
        ((NumberPicker) host.find("np_day")).setValue(29);
        host.click("btn_confirm");
        String age = String.valueOf(Period.between(LocalDate.of(2000, 2, 29), LocalDate.now()).getYears());
        assertEquals(Arrays.asList(age), host.texts("tv_age"));
        host.click("ll_address");
        // The second country with its first city gives a label that joins country and city with
        // one space.
        host.item("options1", 1);
        host.item("options2", 0);
        host.click("btnSubmit");
        assertEquals(Arrays.asList("日本 东京"), host.texts("tv_address"));
        // Opening real-name authentication and coming back must keep the unsaved edits until the
        // save.
        host.click("tv_name_authentication");
        host.back();
        host.click("tv_right");
        host.settle(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        host.back();
        // Back on the mine tab the new nickname shows, and the saved user stores the birthday with
        // a midnight time part.
        assertEquals(Arrays.asList("山海"), host.texts("tv_username"));
        User saved = UserHelper.getSavedUser();
        assertEquals(Arrays.asList("女", "向导", "2000-02-29 00:00:00", "日本", "东京"),
                Arrays.asList(saved.gender, saved.position, saved.birthday, saved.countryName, saved.cityName));
    }

    @Test
    public void areaWithoutSomeListsOffersTheRest() throws Exception {
        openProfile("13700001208");
        // Leaving the edit screen first makes the reopened screen read the replaced area cache.
        host.back();
        cacheAreaWithoutSomeLists();
        host.click("iv_icon");
        host.settle(500);
        host.click("ll_address");
        // In that cache the first country's second city yields this address.
        host.item("options1", 0);
        host.item("options2", 1);
        host.click("btnSubmit");
        assertEquals(Arrays.asList("日本 大阪"), host.texts("tv_address"));
    }

    @Test
    public void changeTheAvatarWithAPhoto() throws Exception {
        openProfile("13700001202");
        host.click("ll_change_icon");
        host.click("tv_camera");
        // The longer settle gives the photo upload time to finish before the saved icon path is
        // checked.
        host.settle(1000);
        host.back();
        assertTrue(UserHelper.getSavedUser().icon.contains("/scenicspotVoice/files/upload/"));
    }
}
