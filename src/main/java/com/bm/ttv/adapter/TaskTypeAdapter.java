/*
 * Shows task types as a single-choice list: convert gives the selected row the mine_red_text
 * background and w text and the others a w background with main_text, and onClick, shared by all
 * rows through their position tags, moves the selection and reports the chosen type.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.TaskTypeBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class TaskTypeAdapter extends QuickAdapter<TaskTypeBean> implements View.OnClickListener {
    private OnTaskTypeClickListener listener;
    /**
     * Starts at 0, so the first type shows as selected before any tap.
     */
    private int selected = 0;

    public TaskTypeAdapter(Context context, OnTaskTypeClickListener listener) {
        super(context, R.layout.item_pop);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TaskTypeBean item, int position) {

        helper.setText(R.id.tv_name, item.typeName);
        helper.setTag(R.id.ll_item, position).setOnClickListener(R.id.ll_item, this);

        if (position == selected) {
            helper.getView(R.id.ll_item).setBackgroundColor(context.getResources().getColor(R.color.mine_red_text));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.w));
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(context.getResources().getColor(R.color.w));
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.main_text));
        }
    }

    public interface OnTaskTypeClickListener{
        void onTasktTypeItemClick(int postion, TaskTypeBean taskTypeBean);
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        // A tap on the row already selected is ignored, so the listener only sees changes; it
        // receives the TaskTypeBean itself through getItem.
        if (selected != position) {
            this.selected = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onTasktTypeItemClick(position,getItem(position));
            }
        }
    }
}
