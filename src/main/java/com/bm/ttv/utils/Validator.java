package com.bm.ttv.utils;

import java.util.regex.Pattern;

/**
 * Tells e-mail addresses from phone numbers in account fields.
 */
public class Validator {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
