/*
 * Shows one information item from data carried in the launch intent. getLaunchIntent stores the
 * image URL and the description under two keys, and init reads them back. The image is loaded with
 * Glide and the description is rendered as HTML. The presenter is created, but init makes no call
 * to it.
 */
package com.bm.ttv.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.presenter.InformationDetailsPresenter;
import com.bm.ttv.view.interfaces.InformationDetailsView;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;

/**
 * 资讯详情. Shows the information item's image and its description (which may hold HTML), both
 * passed at launch; no server call.
 */
public class InformationDetailsActivity extends BaseActivity<InformationDetailsView, InformationDetailsPresenter> implements InformationDetailsView {
    private static final String EXTRA_IMG = "EXTRA_IMG";
    private static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";

    /**
     * Either argument may be null. init then hides the image view, or leaves the description view
     * as the layout defines it.
     */
    public static Intent getLaunchIntent(Context context, String img, String description) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra(EXTRA_IMG, img);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_information_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.information_details);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String img = getIntent().getStringExtra(EXTRA_IMG);
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        ImageView ivImg = (ImageView) findViewById(R.id.iv_img);
        // Items without an image show none.
        if (img == null) {
            ivImg.setVisibility(View.GONE);
        } else {
            // Glide.with(this) ties the load to this activity's lifecycle, so the request is
            // dropped when the screen is destroyed.
            Glide.with(this).load(img).into(ivImg);
        }
        // Without a description, Html.fromHtml is skipped. With one, a string such as "<b>new</b>
        // route" is shown with its bold tag applied.
        if (description != null) {
            ((TextView) findViewById(R.id.tv_description)).setText(Html.fromHtml(description));
        }
    }

    @Override
    protected InformationDetailsPresenter createPresenter() {
        return new InformationDetailsPresenter();
    }
}
