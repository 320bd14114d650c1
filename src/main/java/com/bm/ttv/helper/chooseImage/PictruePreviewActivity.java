package com.bm.ttv.helper.chooseImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.adapter.GuilderAdapter;
import com.bm.ttv.model.bean.PictrueTargeBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen pictures one page each, starting at the tapped one, with "n/total" as title.
 * Ensure returns RESULT_OK with the pictures ("photo", the same paths in the same order) and the
 * tags it was given ("targe", left out when none were given); back returns RESULT_CANCELED.
 */
public class PictruePreviewActivity extends Activity implements View.OnClickListener {
    private static final String POSITION = "position";
    private static final String PHOTO = "photo";
    private static final String TARGE = "targe";

    private ArrayList<String> paths;
    private TextView tvTitle;

    public static Intent getLaunchIntent(Context context, int position, ArrayList<String> imagePaths,
                                         ArrayList<PictrueTargeBean> targes) {
        Intent intent = new Intent(context, PictruePreviewActivity.class);
        intent.putExtra(POSITION, position);
        intent.putStringArrayListExtra(PHOTO, imagePaths);
        if (targes != null) intent.putParcelableArrayListExtra(TARGE, targes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pictrue_preview);
        paths = getIntent().getStringArrayListExtra(PHOTO);
        if (paths == null) paths = new ArrayList<>();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_ensure).setOnClickListener(this);

        List<View> pages = new ArrayList<>();
        for (String path : paths) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(path).into(imageView);
            pages.add(imageView);
        }
        ViewPager vpPictrue = (ViewPager) findViewById(R.id.vp_pictrue);
        vpPictrue.setAdapter(new GuilderAdapter(pages));
        vpPictrue.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int position = getIntent().getIntExtra(POSITION, 0);
        vpPictrue.setCurrentItem(position, false);
        showTitle(position);
    }

    private void showTitle(int position) {
        tvTitle.setText((position + 1) + "/" + paths.size());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_ensure) {
            Intent data = new Intent();
            data.putStringArrayListExtra(PHOTO, paths);
            ArrayList<PictrueTargeBean> targes = getIntent().getParcelableArrayListExtra(TARGE);
            if (targes != null) data.putParcelableArrayListExtra(TARGE, targes);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
