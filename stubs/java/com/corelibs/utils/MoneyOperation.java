package com.corelibs.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Stand-in for the com.corelibs base library: money amount input.
 */
public class MoneyOperation {

    private static final Pattern AMOUNT = Pattern.compile("(\\d+(\\.\\d{0,2})?)?");

    /** Lets the field hold only an amount: digits, then at most one point and two decimals. */
    public static void formartEdittext(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return AMOUNT.matcher(result).matches() ? null : "";
            }
        };
        editText.setFilters(filters);
    }
}
