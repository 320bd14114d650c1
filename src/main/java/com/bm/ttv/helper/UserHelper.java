/*
 * Static accessors over PreferencesHelper for two stored User records: the signed-in user, saved
 * and read by class, and a separate User holding only phone and password under KEY_PHONE_PWD. Each
 * getter reads storage again instead of caching.
 */
package com.bm.ttv.helper;

import android.text.TextUtils;

import com.bm.ttv.model.bean.User;
import com.corelibs.utils.PreferencesHelper;

public class UserHelper {

    private static final String KEY_PHONE_PWD = "KEY_PHONE_PWD";

    public static void saveUser(User user) {
        PreferencesHelper.saveData(user);
    }

    public static void savePhoneAndPwd(String phone, String pwd) {
        User user = new User();
        user.phone = phone;
        user.password = pwd;
        PreferencesHelper.saveData(KEY_PHONE_PWD, user);
    }

    public static User getUserPhoneAndPwd() {
        return PreferencesHelper.getData(KEY_PHONE_PWD, User.class);
    }

    public static void clearPhoneAndPwd() {
        PreferencesHelper.remove(KEY_PHONE_PWD);
    }

    public static User getSavedUser() {
        return PreferencesHelper.getData(User.class);
    }

    public static long getUserId() {
        // Returns 0 when no user is saved.
        return getSavedUser() == null ? 0 : getSavedUser().id;
    }

    /**
     * Needs a saved user; an empty or null nickname becomes an empty string.
     */
    public static String getUserNicName() {
        return TextUtils.isEmpty(getSavedUser().nicName) ? "" : getSavedUser().nicName;
    }

    public static String getIcon() {
        return TextUtils.isEmpty(getSavedUser().icon) ? "" : getSavedUser().icon;
    }

    public static String getUserPhone() {
        return getSavedUser().phone;
    }

    /**
     * Keeps the first three characters and everything from index 7, masking indices 3 to 6:
     * "12345678901" becomes "123****8901". The phone needs at least 7 characters.
     */
    public static String getMaskedPhone() {
        String phone = getSavedUser().phone;
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    public static void clearUser() {
        PreferencesHelper.remove(User.class);
    }
}
