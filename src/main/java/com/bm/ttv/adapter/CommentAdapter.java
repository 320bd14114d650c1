/*
 * Shows comments for either a trip or a note, chosen once by the type given to the constructor:
 * TRIP reads createDate, NOTE reads commentPublishTime, and both then set name, text and avatar.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.CommentBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class CommentAdapter extends QuickAdapter<CommentBean> {
    private final int type;

    public CommentAdapter(Context context, int type) {
        super(context, R.layout.item_comment);
        this.type = type;
    }

    private long userId;

    /**
     * Values for the constructor's type; any other value leaves tv_time with whatever the recycled
     * row last showed.
     */
    public static final int TRIP = 0;
    public static final int NOTE = 1;

    @Override
    protected void convert(BaseAdapterHelper helper, CommentBean item, int position) {

        // The time is cut at its first dot, so "12:30:45.0" shows as "12:30:45"; a null time
        // string throws NullPointerException.
        if (type == TRIP) {
            // 攻略详情
            String TripTime = item.createDate.split("\\.")[0];
            helper.setText(R.id.tv_time, TripTime);
            userId = item.id;
        }
        if (type == NOTE) {
            // 游记详情 commentPublishTime
            String noteTime = item.commentPublishTime.split("\\.")[0];
            helper.setText(R.id.tv_time, noteTime);
            userId = item.commentMemberId;
        }

        helper.setText(R.id.tv_name, item.nicName)
                .setText(R.id.tv_content, item.content)
                .setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                .setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }
}
