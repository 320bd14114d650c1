/*
 * Shows a three-page intro pager with a row of dot indicators, and moves on to the main screen
 * when the last page is clicked. init inflates the pages, hands them to a GuilderAdapter, builds
 * one dot per page and registers a page listener that recolours the dots on each page change. The
 * screen has no presenter, and createPresenter returns null.
 */
package com.bm.ttv.view.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.adapter.GuilderAdapter;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuilderActivity extends BaseActivity implements View.OnClickListener {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GuilderActivity.class);
    }

    @Bind(R.id.vp_guilder)
    ViewPager vpGuilder;

    @Bind(R.id.ll_dots)
    LinearLayout llDots;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guilder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pages are inflated with the pager as parent for their layout params but are not attached
        // to it here, because the third argument is false.
        View views[] = new View[]{
            getLayoutInflater().inflate(R.layout.layout_guilder1, vpGuilder, false),
            getLayoutInflater().inflate(R.layout.layout_guilder2, vpGuilder, false),
            getLayoutInflater().inflate(R.layout.layout_guilder3, vpGuilder, false)
        };
        // Only the third page takes clicks, so the user must page to the end before leaving.
        views[2].setOnClickListener(this);
        vpGuilder.setAdapter(new GuilderAdapter(Arrays.asList(views)));
        // The dot count comes from views.length, so there is always one dot per page.
        vpGuilder.addOnPageChangeListener(new GuilderPageChangedListener(initDots(views.length)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private List<View> initDots(int count) {
        List<View> dots = new ArrayList<View>();
        for (int i = 0; i < count; i++) {
            // Only the first dot starts focused, matching page 0, which the pager shows first.
            View view = buildDot(i == 0);
            llDots.addView(view);
            dots.add(view);
        }
        return dots;
    }

    private View buildDot(boolean isChecked) {
        View view = new View(this);
        // Each dot is 8dp square with a 3dp margin on the left and right, converted to pixels
        // through DisplayUtil.dip2px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 8));
        setDotBackground(view, isChecked);
        lp.setMargins(DisplayUtil.dip2px(this, 3), 0, DisplayUtil.dip2px(this, 3), 0);
        view.setLayoutParams(lp);
        return view;
    }

    private void setDotBackground(View dot, boolean isChecked) {
        if (isChecked) dot.setBackgroundResource(R.drawable.dot_focused);
        else dot.setBackgroundResource(R.drawable.dot_normal);
    }

    @Override
    public void onClick(View v) {
        startActivity(MainActivity.getLaunchIntent(this));
        // finish takes the guide off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }

    class GuilderPageChangedListener implements ViewPager.OnPageChangeListener {
        private List<View> dots;
        /**
         * count is read from the dots list once, at construction.
         */
        private int count;

        public GuilderPageChangedListener(List<View> dots) {
            this.dots = dots;
            count = this.dots.size();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Focuses the dot at the selected position and resets every other dot to normal. For
            // example, selecting position 1 of 3 focuses only the middle dot.
            for (int i = 0; i < count; i++) {
                setDotBackground(dots.get(i), i == position);
            }
        }
    }
}
