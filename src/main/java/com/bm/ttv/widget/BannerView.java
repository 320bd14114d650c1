/*
 * Builds a ViewPager of images with an overlaid row of dot views marking the current page.
 * setImageResources copies the list, makes one dot per entry and a new adapter, and restarts the
 * timed cycle. Pager positions map to list entries by position modulo the list size, so with
 * manual loop the pager can hold many rounds of the same pages. A Handler reposts cycleTask until
 * pushImageCycle removes it, and the page listener keeps the dots in step with every change.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.AdBean;
import com.corelibs.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: one page per AdBean (its img is handed to the listener to load), a row of
 * points marking the shown page, and a cycle that turns to the next page every few seconds while
 * started. A tap on the banner reports the shown page's position and description.
 */
public class BannerView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn after a
     * start.
     */
    private static final long CYCLE_DELAY = 3000;
    /** With manual loop on, the pager holds this many rounds of the pages, starting mid-way. */
    private static final int LOOP_ROUNDS = 1000;

    private ViewPager pager;
    private LinearLayout points;
    /**
     * A private copy of the last list given, so later changes to the caller's list do not reach
     * the pages.
     */
    private List<AdBean> ads = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean manualLoop;
    private Handler handler = new Handler();

    private Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page there is nothing to turn to, yet the task still reposts itself
            // below.
            if (ads.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                // Past the last item the pager jumps back to item 0; with 3 pages and no loop,
                // item 2 gives next 3, which is not below the count 3, so the pager goes to 0.
                pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0, true);
            }
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setOrientation(LinearLayout.HORIZONTAL);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo turns a pager position into a list index; with 4 ads, position 2001
                // marks dot 1.
                if (!ads.isEmpty()) selectPoint(position % ads.size());
            }
        });
    }

    /**
     * With manual loop on, swiping by hand past the last page goes on to the first and back.
     */
    public void setIsManualLoop(boolean manualLoop) {
        // Read only when setImageResources builds the adapter, so it must be set before the list
        // is given.
        this.manualLoop = manualLoop;
    }

    public void setPotintVisible(int visibility) {
        points.setVisibility(visibility);
    }

    /**
     * @param margin the points' distance from the bottom edge, in pixels
     */
    public void setPointMargingBotton(int margin) {
        // The cast holds because the constructor added points with FrameLayout params.
        LayoutParams params = (LayoutParams) points.getLayoutParams();
        params.bottomMargin = margin;
        points.setLayoutParams(params);
    }

    public void setImageResources(List<AdBean> list, ImageCycleViewListener listener) {
        this.listener = listener;
        // A null list is taken as empty.
        ads = list == null ? new ArrayList<AdBean>() : new ArrayList<>(list);
        points.removeAllViews();
        for (int i = 0; i < ads.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 8));
            params.setMargins(DisplayUtil.dip2px(getContext(), 3), 0, DisplayUtil.dip2px(getContext(), 3), 0);
            points.addView(point, params);
        }
        // A single page never loops, even with manual loop on.
        boolean loop = manualLoop && ads.size() > 1;
        pager.setAdapter(new BannerAdapter(loop ? ads.size() * LOOP_ROUNDS : ads.size()));
        // Starting mid-way leaves rounds to swipe both ways and lands on the first ad: with 4 ads
        // the count is 4000, the start is 4 × 500 = 2000, and 2000 % 4 = 0.
        int start = loop ? ads.size() * (LOOP_ROUNDS / 2) : 0;
        pager.setCurrentItem(start, false);
        if (!ads.isEmpty()) selectPoint(0);
        startImageCycle();
    }

    public void startImageCycle() {
        // Removing first keeps at most one pending post, so repeated starts do not speed the cycle
        // up.
        handler.removeCallbacks(cycleTask);
        handler.postDelayed(cycleTask, CYCLE_DELAY);
    }

    /**
     * Stops the cycle until startImageCycle is called again.
     */
    public void pushImageCycle() {
        handler.removeCallbacks(cycleTask);
    }

    private void selectPoint(int index) {
        for (int i = 0; i < points.getChildCount(); i++)
            points.getChildAt(i).setBackgroundResource(i == index ? R.drawable.dot_focused : R.drawable.dot_normal);
    }

    private class BannerAdapter extends PagerAdapter {
        private int count;

        BannerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % ads.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener taps are ignored and, below, no image is loaded.
                    if (listener != null)
                        listener.onImageClick(index, ads.get(index).description, v);
                }
            });
            if (listener != null)
                listener.displayImage(ads.get(index).img, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view returned by instantiateItem is the page key, which is why isViewFromObject
            // compares by identity.
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, String description, View imageView);
    }
}
