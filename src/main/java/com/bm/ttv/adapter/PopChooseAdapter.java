/*
 * Shows a single-choice list of strings: the selected row gets the mine_red_text background with w
 * text, the others a w background with main_text; a tap moves the selection, redraws and reports
 * to the listener along with the whole data list.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class PopChooseAdapter extends QuickAdapter<String> implements View.OnClickListener {
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first string appears selected before any tap.
     */
    private int selected = 0;

    public PopChooseAdapter(Context context, int layoutRes, OnItemClickListener listener) {
        super(context, layoutRes);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        helper.setText(R.id.tv_name, item);
        // Each row's position is stored as its tag, which onClick reads back, so one listener
        // instance serves all rows.
        helper.setTag(R.id.item, position).setOnClickListener(R.id.item, this);

        if (position == selected) {
            helper.getView(R.id.item).setBackgroundColor(context.getResources().getColor(R.color.mine_red_text));
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.w));
        } else {
            helper.getView(R.id.item).setBackgroundColor(context.getResources().getColor(R.color.w));
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.main_text));
        }

    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // Unlike CategoryAdapter, tapping the already-selected row still redraws and notifies the
        // listener.
        this.selected = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(position, getItemId(position), getData());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, long categoryId, List list);
    }
}
