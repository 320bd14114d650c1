package com.bm.ttv.utils;

import java.util.regex.Pattern;

/**
 * Checks user input.
 */
public class ValidationUtil {

    /** A mainland China mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
