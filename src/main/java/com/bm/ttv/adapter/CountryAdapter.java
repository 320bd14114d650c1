/*
 * Lists countries by name; tapping a row hands the country and the TextView last given to
 * setTextView to the listener, which may then update that view.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.CountryBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class CountryAdapter extends QuickAdapter<CountryBean> {
    private OnChooseCountryListener listener;
    private TextView textView;

    public CountryAdapter(Context context, OnChooseCountryListener listener) {
        super(context, R.layout.item_pop);
        this.listener = listener;
    }

    /**
     * Must be called before a tap has any effect: while textView is null, row taps are ignored.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CountryBean item, int position) {
        helper.setText(R.id.tv_name, item.countryName);

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textView != null) {
                    // The view is read at tap time, so calling setTextView later redirects taps on
                    // rows that are already drawn.
                    listener.onChangeCountry(item, textView);
                }
            }
        });
    }

    public interface OnChooseCountryListener {
        void onChangeCountry(CountryBean bean, TextView textView);
    }
}
