package com.bm.ttv.adapter;

import android.content.Context;

import com.bm.ttv.R;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

/**
 * Grid of image URLs on the task and trip detail screens, one image per cell.
 */
public class PictrueGridAdapter extends QuickAdapter<String> {

    public PictrueGridAdapter(Context context) {
        super(context, R.layout.item_pictrue_grid);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        helper.setImageUrl(R.id.iv_pictrue, item);
    }
}
