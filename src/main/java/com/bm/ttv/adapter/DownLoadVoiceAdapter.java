/*
 * Lists voice introductions by scenic spot name, optionally with a time, where the item's type
 * decides whether the time is visible.
 */
package com.bm.ttv.adapter;

import android.content.Context;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class DownLoadVoiceAdapter extends QuickAdapter<VoiceIntroduceBean> {
    public DownLoadVoiceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public DownLoadVoiceAdapter(Context context, int layoutResId, List<VoiceIntroduceBean> data) {
        super(context, layoutResId, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, VoiceIntroduceBean item, int position) {
        helper.setText(R.id.tv_voiceintroduce_name, item.scenicspotName);

        // A null time leaves whatever text the recycled row held; the view is filled only when a
        // time exists.
        if (item.time != null) {
            helper.setText(R.id.tv_voiceintroduce_time, item.time);

        }
        // Type 0 hides the time; any other type shows it, and the download image stays hidden
        // either way.
        if (item.type == 0) {
            helper.setVisible(R.id.iv_voiceintroduce_downimage, false);
            helper.setVisible(R.id.tv_voiceintroduce_time, false);

        } else {
            helper.setVisible(R.id.iv_voiceintroduce_downimage, false);
            helper.setVisible(R.id.tv_voiceintroduce_time, true);

        }
    }
}
