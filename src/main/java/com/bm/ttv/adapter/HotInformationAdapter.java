/*
 * Shows hot information items as an image with a title, and opens InformationDetailsActivity on
 * tap.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.HotInformationBean;
import com.bm.ttv.view.main.InformationDetailsActivity;
import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;

public class HotInformationAdapter extends RecyclerAdapter<HotInformationBean> {

    public HotInformationAdapter(Context ctx) {
        super(ctx, R.layout.item_hot_infomation);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HotInformationBean item, int position) {
        // Glide loads the image into iv_content directly rather than through the helper's
        // setImageUrl.
        Glide.with(context).load(item.img).into((ImageView) helper.getView(R.id.iv_content));
        // The listener sits on the whole item view, so a tap anywhere on the row opens details.
        helper.setText(R.id.tv_title, item.title)
                .setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image and description themselves are passed rather than an id.
                        context.startActivity(InformationDetailsActivity.getLaunchIntent(context, item.img, item.description));
                    }
                });
    }
}
