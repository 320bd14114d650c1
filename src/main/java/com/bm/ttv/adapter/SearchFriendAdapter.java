/*
 * Lists users with avatar and name and a follow button made visible on every bind; tapping it
 * passes the user's id and row position to the listener.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.FanseBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

public class SearchFriendAdapter extends QuickAdapter<FanseBean> {
    private OnFollowListener listener;
    private String item;

    public SearchFriendAdapter(Context context, OnFollowListener listener) {
        super(context, R.layout.item_friend);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final FanseBean item, final int position) {

        // The avatar falls back to the rentou image when no icon loads, and the chain ends by
        // setting tv_follow to VISIBLE so recycled rows always show the button.
        helper.setImageUrl(R.id.iv_icon, item.icon, R.mipmap.rentou)
                .setText(R.id.tv_name, item.nicName).setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFollwListener(item.id, position);
            }
        }).getView(R.id.tv_follow).setVisibility(View.VISIBLE);
    }

    public interface OnFollowListener {
        void onFollwListener(long userId, int position);
    }
}
