/*
 * Shows categories as a single-choice list: convert draws each row with the highlighted icon when
 * its position equals selected, and onClick, shared by every row through its position tag, moves
 * the selection, redraws and notifies the listener.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Category;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class CategoryAdapter extends QuickAdapter<Category> implements View.OnClickListener {
    private OnCategoryClickListener listener;
    /**
     * Starts at 0, so the first row shows its highlighted icon before any click.
     */
    private int selected = 0;

    public CategoryAdapter(Context context, int layoutRes, OnCategoryClickListener listener) {
        super(context, layoutRes);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Category item, int position) {
        helper.setText(R.id.tv_name, item.metadataName);
        helper.setTag(R.id.ll_parent, position).setOnClickListener(R.id.ll_parent, this);

        // The selected row uses image1; every other row uses image.
        if (position == selected) {
            helper.setImageUrl(R.id.iv_icon, item.image1);
        } else {
            helper.setImageUrl(R.id.iv_icon, item.image);
        }

    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        // Tapping the row that is already selected does nothing, so the listener only hears real
        // changes.
        if (selected != position) {
            this.selected = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCategoryClick(position, getItemId(position));
            }
        }

    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, long categoryId);
    }

}
