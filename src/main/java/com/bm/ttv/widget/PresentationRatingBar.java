/*
 * Shows a horizontal row of five star images, whose selected state marks the rating. The stars are
 * built once, at construction, all unselected. setRating only toggles their selection, so how a
 * selected star looks comes from the rating_star drawable.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.ttv.R;

/**
 * 导览星星条
 */
public class PresentationRatingBar extends LinearLayout {
    private Context context;

    private int count;

    private final static int MAX_COUNT = 5;

    public PresentationRatingBar(Context context) {
        this(context, null);
    }

    public PresentationRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_COUNT; i ++) {
            this.addView(buildImageView(false, i));
        }
    }

    public void setRating(int count) {
        // Values above five are capped, so setRating(7) stores 5 and selects every star. Negative
        // values are kept as given and select no star.
        if (count > MAX_COUNT) {
            this.count = MAX_COUNT;
        } else {
            this.count = count;
        }

        for (int i = 0; i < MAX_COUNT; i ++) {
            getChildAt(i).setSelected(i < this.count);
        }
    }

    public int getRating() {
        return this.count;
    }

    private ImageView buildImageView(boolean selected, int position) {
        ImageView imageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) context.getResources().getDimension(R.dimen.presentation_rating_bar_star_margin);
        // The first star has no left margin, so the row starts flush. Every other star gets the
        // margin on both sides.
        if (position == 0) {
            params.setMargins(0, 0, margin, 0);
        } else {
            params.setMargins(margin, 0, margin, 0);
        }
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.rating_star);
        imageView.setSelected(selected);
        return imageView;
    }
}
