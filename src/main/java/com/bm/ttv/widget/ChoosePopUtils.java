/*
 * Shows a drop-down list under a TextView, as wide as that view and filled from a CountryAdapter,
 * and closes it when popDismiss is called.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.ttv.adapter.CountryAdapter;

public class ChoosePopUtils {

    private PopupWindow popupWindow;

    private Context context;

    public ChoosePopUtils(Context context) {
        this.context = context;

    }

    public void showUnitTypePopWindow(TextView view, CountryAdapter adapter) {
        ListView listView = new ListView(context);
        listView.setDividerHeight(0);
        // The width is read at call time, so the anchor must already be laid out or the list gets
        // zero width.
        listView.setLayoutParams(new ViewGroup.LayoutParams(view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each call builds a new popup and overwrites the field, so popDismiss closes only the
        // most recent one.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    public void popDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
