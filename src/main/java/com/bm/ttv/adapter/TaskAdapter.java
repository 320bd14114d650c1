/*
 * Fills task rows, in the same layout CollectTaskAdapter uses, from TaskBean items.
 */
package com.bm.ttv.adapter;

import android.content.Context;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.utils.TimeUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class TaskAdapter extends QuickAdapter<TaskBean> {
    public TaskAdapter(Context context) {
        super(context, R.layout.item_collection_task);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TaskBean item, int position) {

        TimeUtil timeUtil = TimeUtil.getInstance();
        // createDate goes straight to getTimeDifference, unlike CollectTaskAdapter, which first
        // parses it as a number and converts it to a date string, so here it must already be in
        // the form getTimeDifference takes.
        String time = timeUtil.getTimeDifference(item.createDate);

        helper.setText(R.id.tv_task_title, item.title)
                .setText(R.id.tv_content, item.instruction)
                .setText(R.id.tv_user_name, item.nicName)
                .setText(R.id.tv_read_num, item.clickCount + "人阅读")
                .setText(R.id.tv_time, time);
    }
}
