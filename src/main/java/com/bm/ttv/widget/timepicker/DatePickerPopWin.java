/*
 * Shows year, month and day NumberPickers in a popup at the bottom of the screen. The constructor
 * can only be reached through Builder; it seeds the pickers with today's date and resets the day
 * limit whenever the year or month changes. Confirm passes the current picker values to the
 * listener before the popup closes. Both buttons dismiss it, and every dismissal reaches the
 * listener's onDismiss. Because the pickers live as long as the instance, showing the same
 * instance again starts from the last values.
 */
package com.bm.ttv.widget.timepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.bm.ttv.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year / month / day picker that slides up from the bottom of a screen. Confirm reports the
 * picked date (month 1-12, dateDesc "yyyy-MM-dd") and closes it; every close, confirmed or not,
 * reports onDismiss. It starts at today's date and keeps the last pick between shows.
 */
public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {
    /**
     * Limits of the year picker; today's year must fall between them for the starting value to
     * hold.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private OnDatePickedListener listener;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;

    private DatePickerPopWin(Builder builder) {
        // The popup fills the width, takes the height of its content, and is focusable, so it
        // receives touches and keys while it is open.
        super(LayoutInflater.from(builder.context).inflate(R.layout.layout_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listener = builder.listener;
        View view = getContentView();
        npYear = (NumberPicker) view.findViewById(R.id.np_year);
        npMonth = (NumberPicker) view.findViewById(R.id.np_month);
        npDay = (NumberPicker) view.findViewById(R.id.np_day);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);

        Calendar today = Calendar.getInstance();
        npYear.setMinValue(MIN_YEAR);
        npYear.setMaxValue(MAX_YEAR);
        npYear.setValue(today.get(Calendar.YEAR));
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // Calendar months run from 0, but the picker shows 1 to 12, so March (2) is shown as 3.
        npMonth.setValue(today.get(Calendar.MONTH) + 1);
        npDay.setMinValue(1);
        // The day range must be set before the day value; otherwise setValue would clamp today's
        // day to the picker's default range.
        updateDayRange();
        npDay.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Only the year and the month change the length of a month, so the day picker needs no
        // listener.
        npYear.setOnValueChangedListener(monthChanged);
        npMonth.setOnValueChangedListener(monthChanged);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A touch outside the popup closes it, and that close still goes through the dismiss
        // listener below.
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener may be null; the popup then closes without reporting.
                if (listener != null) listener.onDismiss();
            }
        });
    }

    /**
     * Limits the day to the length of the chosen month (28-31); NumberPicker clamps the value.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear removes the current time fields, and day 1 keeps set from rolling into the next
        // month. getActualMaximum then gives that month's length, for example 29 for February 2024
        // and 28 for February 2023.
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void showPopWin(Activity activity) {
        // The decor view supplies the window that the popup attaches to; Gravity.BOTTOM places it
        // along the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Cancel reports no date, but both buttons reach the dismiss call.
        if (v.getId() == R.id.btn_confirm && listener != null) {
            int year = npYear.getValue();
            int month = npMonth.getValue();
            int day = npDay.getValue();
            // Locale.US keeps the digits in ASCII. For example, 2024, 3 and 5 give "2024-03-05".
            listener.onDatePickCompleted(year, month, day,
                    String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
        }
        dismiss();
    }

    public static class Builder {
        private Context context;
        private OnDatePickedListener listener;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    /**
     * On confirm, onDatePickCompleted runs first and onDismiss follows when the popup closes.
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);

        void onDismiss();
    }
}
