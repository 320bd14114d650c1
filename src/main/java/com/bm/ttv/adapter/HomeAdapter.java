package com.bm.ttv.adapter;

import android.content.Context;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.widget.PresentationRatingBar;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

/**
 * Binds one Attraction per row; every row's download button shares the single listener passed in,
 * so that listener gets the clicked view, not the item.
 */
public class HomeAdapter extends QuickAdapter<Attraction> {
    private View.OnClickListener download;

    public HomeAdapter(Context context, int layoutResId, View.OnClickListener download) {
        super(context, layoutResId);
        this.download = download;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Attraction item) {
        // getDimension returns pixels as a float; the cast truncates, and the same value is used
        // for width and height.
        int size = (int) context.getResources().getDimension(R.dimen.item_home_img_height);
        PresentationRatingBar prb_rating = helper.getView(R.id.prb_rating);
        prb_rating.setRating(item.score);
        helper
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_des, item.profile)
                .setText(R.id.tv_distance, String.format(context.getResources().getString(R.string.item_home_KM), Attraction.formatDistance(item.distance)))
                .setOnClickListener(R.id.iv_download, download)
        ;
        // With a null or empty image no request is made and iv_content is cleared (a null path
        // cancels the row's earlier load and shows no picture); otherwise the image is resized
        // square, centre-cropped, then made oval.
        if (item.image != null && item.image.length() > 0)
            helper.setImageBuilder(R.id.iv_content, Picasso.with(context).load(item.image).resize(size, size).centerCrop().transform(new RoundedTransformationBuilder().oval(true).build()));
        else
            helper.setImageBuilder(R.id.iv_content, Picasso.with(context).load((String) null));
    }
}
