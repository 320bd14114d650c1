/*
 * Builds one FrameLayout per picture path, with the image at child index 0 and any tag views above
 * it, and pages them through GuilderAdapter. paths, targes and pages share indices: entry i of
 * each belongs to picture i. A touch listener records the press point before the page's click
 * fires. The click handler hands that point to the dialog, and the dialog's answer comes back
 * through onChooseTager.
 */
package com.bm.ttv.helper.chooseImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.adapter.GuilderAdapter;
import com.bm.ttv.model.bean.PictrueTargeBean;
import com.bm.ttv.widget.AddTagDialog;
import com.bm.ttv.widget.TagerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen pictures one page each, starting at the tapped one, with "n/total" as title.
 * A tap on a picture opens AddTagDialog; its lines are shown as TagerViews at the tapped point.
 * Ensure returns RESULT_OK with the pictures ("photo", in the same order, a tagged one as a copy with
 * its tags drawn in, since only these files are uploaded) and one tag per picture ("targe", the
 * lines and point, empty lines for an untagged one); back returns RESULT_CANCELED.
 */
public class PictruePreviewActivity extends Activity implements View.OnClickListener, AddTagDialog.onTagerChooseListener {
    /**
     * These extra keys are shared by the launch intent and the result intent, so callers read the
     * result under the same names.
     */
    private static final String POSITION = "position";
    private static final String PHOTO = "photo";
    private static final String TARGE = "targe";

    private ArrayList<String> paths;
    /**
     * Holds one tag per path, index for index; onCreate rebuilds it when the sizes differ.
     */
    private ArrayList<PictrueTargeBean> targes;
    /**
     * Pages are kept in path order; onChooseTager and drawTags look them up by pager position.
     */
    private List<FrameLayout> pages = new ArrayList<>();
    private ViewPager vpPictrue;
    private TextView tvTitle;
    /** Where the last touch on a picture went down. */
    private int touchX, touchY;

    public static Intent getLaunchIntent(Context context, int position, ArrayList<String> imagePaths,
                                         ArrayList<PictrueTargeBean> targes) {
        Intent intent = new Intent(context, PictruePreviewActivity.class);
        intent.putExtra(POSITION, position);
        intent.putStringArrayListExtra(PHOTO, imagePaths);
        // With null tags no extra is put, and onCreate then gives every picture an empty tag.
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

        targes = getIntent().getParcelableArrayListExtra(TARGE);
        // Tags are kept only when there is exactly one per path; otherwise all are dropped.
        // Example: 3 paths with 2 tags gives 3 empty tags at point (0, 0).
        if (targes == null || targes.size() != paths.size()) {
            targes = new ArrayList<>();
            for (String path : paths) targes.add(new PictrueTargeBean(new ArrayList<String>(), 0, 0));
        }
        for (int i = 0; i < paths.size(); i++) {
            FrameLayout page = new FrameLayout(this);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(paths.get(i)).into(imageView);
            page.addView(imageView);
            // Returning false leaves the event unconsumed, so the page's click listener still
            // fires; the down point, in page coordinates, is what onClick hands to the dialog.
            page.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchX = (int) event.getX();
                        touchY = (int) event.getY();
                    }
                    return false;
                }
            });
            page.setOnClickListener(this);
            pages.add(page);
            showTags(page, targes.get(i));
        }
        vpPictrue = (ViewPager) findViewById(R.id.vp_pictrue);
        // Copied into a List<View> because GuilderAdapter takes that type and a List<FrameLayout>
        // is not one.
        List<View> views = new ArrayList<View>(pages);
        vpPictrue.setAdapter(new GuilderAdapter(views));
        vpPictrue.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // The title is also set directly, because moving to page 0, the page already current,
        // raises no page-selected event.
        int position = getIntent().getIntExtra(POSITION, 0);
        vpPictrue.setCurrentItem(position, false);
        showTitle(position);
    }

    private void showTitle(int position) {
        // Pages are counted from 1: position 0 of 5 pictures reads 1/5.
        tvTitle.setText((position + 1) + "/" + paths.size());
    }

    /** The tag's lines, one TagerView each, from its point down. */
    private void showTags(FrameLayout page, PictrueTargeBean targe) {
        // Lines are stacked half a view height apart, so with a height of 60 the lines start at y,
        // y + 30 and y + 60.
        for (int i = 0; i < targe.tager.size(); i++) {
            TagerView tagerView = new TagerView(targe.tager.get(i), this);
            tagerView.setX(targe.x);
            tagerView.setY(targe.y + i * tagerView.getViewHight() / 2);
            // Each TagerView is laid out at its own reported size.
            page.addView(tagerView, new FrameLayout.LayoutParams(tagerView.getViewWidth(), tagerView.getViewHight()));
        }
    }

    @Override
    public void onChooseTager(ArrayList<String> tager, int x, int y) {
        // The tag goes to the page shown now, which is the page that was tapped.
        int position = vpPictrue.getCurrentItem();
        FrameLayout page = pages.get(position);
        while (page.getChildCount() > 1) page.removeViewAt(1);
        // The loop above keeps only child 0, the image, so a new tag replaces the page's old one
        // rather than adding to it.
        targes.set(position, new PictrueTargeBean(tager, x, y));
        showTags(page, targes.get(position));
    }

    @Override
    public void onClick(View v) {
        // A page click opens the dialog at the last press point and returns before finish; the
        // dialog's choice arrives in onChooseTager.
        if (pages.contains(v)) {
            new AddTagDialog(this, this, touchX, touchY).show();
            return;
        }
        if (v.getId() == R.id.bt_ensure) {
            // Untagged pictures keep their path and tagged ones get a drawn copy, so photos stays
            // index for index with targes.
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++)
                photos.add(targes.get(i).tager.isEmpty() ? paths.get(i) : drawTags(pages.get(i), paths.get(i)));
            Intent data = new Intent();
            data.putStringArrayListExtra(PHOTO, photos);
            data.putParcelableArrayListExtra(TARGE, targes);
            setResult(RESULT_OK, data);
        }
        // Reached for both back and ensure; only ensure has set a result.
        finish();
    }

    /** A copy of the shown picture with its tags, as a JPEG in the cache; the path itself if that fails. */
    private String drawTags(View page, String path) {
        // A page that was never laid out has zero size and cannot be drawn, so its original path
        // is returned untagged.
        if (page.getWidth() == 0 || page.getHeight() == 0) return path;
        // The bitmap takes the page's full size, so the copy includes the margins FIT_CENTER
        // leaves around the image and the tag views at their on-screen places.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        try {
            // createTempFile picks a new unique name in the cache each time, so earlier copies are
            // not overwritten.
            File file = File.createTempFile("tagged_", ".jpg", getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Closed in finally so the stream is released even if compress throws.
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failed write falls back to the untagged original.
            return path;
        }
    }
}
