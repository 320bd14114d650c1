/*
 * Lists attractions with image, rating, name, profile and formatted distance; a row tap opens the
 * attraction's details, and the download icon asks for confirmation before starting a voice
 * download for that attraction.
 */
package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.utils.DownLoadHelper;
import com.bm.ttv.utils.MateriaDialogUtils;
import com.bm.ttv.view.main.AttractionsDetailsActivity;
import com.bm.ttv.widget.PresentationRatingBar;
import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;

public class NearbyResortAdapter extends RecyclerAdapter<Attraction> {
    public NearbyResortAdapter(Context ctx) {
        super(ctx, R.layout.item_near_resort);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Attraction item, int position) {
        Glide.with(context).load(item.image).into((ImageView) helper.getView(R.id.iv_content));
        ((PresentationRatingBar) helper.getView(R.id.prb_rating)).setRating(item.score);
        // The distance is formatted by Attraction.formatDistance and then inserted into the
        // item_home_KM string resource with String.format.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_des, item.profile)
                .setText(R.id.tv_distance, String.format(context.getResources().getString(R.string.item_home_KM), Attraction.formatDistance(item.distance)))
                .setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Details open with the attraction's id and the distance this row shows.
                        context.startActivity(AttractionsDetailsActivity.getLaunchIntent(context, item.id, item.distance, false));
                    }
                });
        // Set on every bind, so each recycled row's button refers to the attraction it currently
        // shows.
        helper.setOnClickListener(R.id.iv_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download starts only from the dialog's confirm callback, which passes the
                // attraction's name, id and voice to the shared DownLoadHelper.
                new MateriaDialogUtils(context, "下载提示", "是否确定下载语音?", new MateriaDialogUtils.DialogClickListener() {
                    @Override
                    public void onClick() {
                        DownLoadHelper.getInstance().startVoiceDownload(context, item.name, item.id, item.voice);
                    }
                });
            }
        });
    }
}
