/*
 * First-run guide that shows three inflated pages in a ViewPager, with a row of dot indicators
 * beneath. init builds the pages and hands them to GuilderAdapter. It then creates one dot per
 * page through initDots and registers GuilderPageChangedListener, which repaints the dots whenever
 * a page is selected. Tapping the third page opens MainActivity and closes the guide. No presenter
 * is used, so createPresenter returns null.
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

/**
 * 引导页
 */
public class GuidActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.vp_guilder)
    ViewPager vpGuilder;
    @Bind(R.id.ll_dots)
    LinearLayout llDots;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GuidActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_guid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pages are inflated with vpGuilder as the parent for layout params, but with attachToRoot
        // false, because the adapter adds them to the pager itself.
        View[] views = {getLayoutInflater().inflate(R.layout.layout_guilder1, vpGuilder, false),
                getLayoutInflater().inflate(R.layout.layout_guilder2, vpGuilder, false),
                getLayoutInflater().inflate(R.layout.layout_guilder3, vpGuilder, false)};
        // Only the last page responds to taps, so the user has to swipe through every page before
        // leaving.
        views[2].setOnClickListener(this);
        vpGuilder.setAdapter(new GuilderAdapter(Arrays.asList(views)));
        vpGuilder.addOnPageChangeListener(new GuilderPageChangedListener(initDots(views.length)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Adds length dots to llDots and returns them in page order, so dot i belongs to page i. Dot 0
     * starts focused because the pager opens on page 0.
     */
    private List<View> initDots(int length) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            View view = buildDot(i == 0);
            llDots.addView(view);
            views.add(view);
        }
        return views;
    }

    private View buildDot(boolean isFocused) {
        View view = new View(this);
        // Each dot is 8dp square with 3dp side margins, and every size is converted to pixels for
        // the current screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 8));
        setDotBackground(view, isFocused);
        layoutParams.setMargins(DisplayUtil.dip2px(this, 3), 0, DisplayUtil.dip2px(this, 3), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void setDotBackground(View v, boolean isFocused) {
        if (isFocused) {
            v.setBackgroundResource(R.drawable.dot_focused);
        } else v.setBackgroundResource(R.drawable.dot_normal);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Holds the dot views in page order, and count caches their number for the repaint loop.
     */
    class GuilderPageChangedListener implements ViewPager.OnPageChangeListener {

        private List<View> dots;
        private int count;

        public GuilderPageChangedListener(List<View> views) {
            dots = views;
            count = dots.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < count; i++) {
                setDotBackground(dots.get(i), i == position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
