/*
 * Horizontally scrolling row of tabs built from a list of Menu items, each tab a vertical cell
 * with an optional icon above a label. Construction adds one LinearLayout holder and posts layout
 * so the view's width is known. setMenu and the position setters act at once only after that first
 * layout. layout rebuilds the cells at equal widths, and selection runs through onPositionChange,
 * which marks the chosen cell, centres it when the row scrolls and reports its index and id to the
 * CallBack. Touch handling separately reports scroll offsets and the end of a fling to an
 * OnScrollListener.
 */
package com.bm.ttv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.ttv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平菜单栏
 */
public class HorizontalMenu extends HorizontalScrollView implements View.OnClickListener {

    /**
     * At most this many cells share the visible width; with more items the row scrolls.
     */
    public static final int MAX_PER_SCREEN = 4;

    private LinearLayout parent;
    private List<Menu> menus;
    private List<LinearLayout> childs;
    private List<TextView> childTexts;
    private List<ImageView> childIcons;

    private int width;
    private int lastScrollX;
    private int childWidth;
    private int count;
    /**
     * -1 matches no index, so the first onPositionChange after a layout always applies the
     * selection.
     */
    private int lastPosition = -1;
    private int position;

    private CallBack callBack;
    private OnScrollListener scrollListener;

    public HorizontalMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        childs = new ArrayList<>();
        childTexts = new ArrayList<>();
        childIcons = new ArrayList<>();
        init();
    }

    private void init() {
        parent = new LinearLayout(getContext());
        addView(parent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initLayout();
    }

    private void initLayout() {
        // Posted so it runs after measurement, when getWidth returns the real width instead of 0.
        post(new Runnable() {
            @Override
            public void run() {
                layout();
            }
        });
    }

    public void setMenu(List<Menu> menus) {
        this.menus = menus;
        // Before the first layout the menus are only stored, and the posted layout picks them up.
        if (width > 0) layout();
    }

    private void layout() {
        width = getWidth();
        // A menu set again replaces the old items, and its selection is applied afresh.
        parent.removeAllViews();
        childs.clear();
        childTexts.clear();
        lastPosition = -1;
        if (menus != null && !menus.isEmpty()) {
            count = menus.size();
            // For example, a width of 1080 with 3 items gives cells of 360. With 6 items it gives
            // 270, so four fit on screen and the rest scroll into view.
            childWidth = width / (count <= MAX_PER_SCREEN ? count : MAX_PER_SCREEN);
            layoutChild(childWidth);
            // Applies the current position with no callback, so rebuilding the menu, or applying a
            // position set before layout, does not notify the CallBack.
            onPositionChange(false);
        }
    }

    private void layoutChild(int childWidth) {
        for (int i = 0; i < count; i++) {
            parent.addView(createChild(i, menus.get(i).getName(), menus.get(i).getIconRes()), createLayoutParams(childWidth));
        }
    }

    private LinearLayout.LayoutParams createLayoutParams(int childWidth) {
        return new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private LinearLayout createChild(int position, String menu, int icon) {
        LinearLayout child = new LinearLayout(getContext());
        child.setOrientation(LinearLayout.VERTICAL);
        child.setGravity(Gravity.CENTER_HORIZONTAL);
        child.setBackgroundResource(R.drawable.sort_item_bg);
        // The index stored as tag is how onClick finds which cell was pressed.
        child.setTag(position);
        child.setOnClickListener(this);
        // Icon resource ids of 0 or below mean no icon, and the cell shows only the label.
        if (icon > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            params.bottomMargin = 15;
            child.addView(createChildIcon(position, icon), params);
        }
        child.addView(createChildText(position, menu), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        childs.add(child);
        return child;
    }

    private ImageView createChildIcon(int position, int icon) {
        ImageView child = new ImageView(getContext());
        child.setImageResource(icon);
        return child;
    }

    private TextView createChildText(int position, String menu) {
        TextView child = new TextView(getContext());
        child.setText(menu);
        child.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        child.setTextColor(getResources().getColor(R.color.text_normol_color));
        child.setGravity(Gravity.CENTER);
        childTexts.add(child);
        return child;
    }

    @Override
    public void onClick(View view) {
        position = (Integer) view.getTag();
        // Index 3 fires the callback without moving the selection or scrolling, and the position
        // stays on the selected tab.
        if (position == 3) {
            callback();
            position = lastPosition;
        } else {
            onPositionChange(true);
        }
    }

    private void onPositionChange(boolean callback) {
        // Selecting the current tab again is ignored: no redraw, scroll or callback.
        if (position != lastPosition) {
            invalidateChild(callback);
            if (callback) callback();
            lastPosition = position;
        }
    }

    private void invalidateChild(boolean callback) {
        resetSelectStatus();
        // position must lie between 0 and count - 1 here, or the list lookup throws.
        childs.get(position).setSelected(true);
        if (count > MAX_PER_SCREEN) {
            moveToCenter(callback);
        }
    }

    private void callback() {
        if (callBack != null) {
            callBack.onCall(this, position, menus.get(position).getId());
        }
    }

    private void resetSelectStatus() {
        for (int i = 0; i < count; i++) {
            childs.get(i).setSelected(false);
        }
    }

    private void moveToCenter(boolean callback) {
        // Scrolls so the chosen cell starts two cells from the left edge. With cells of 270,
        // position 5 gives 1350 - 540 = 810, and positions 0 to 2 give a target of 0 or less.
        int dst = childWidth * position;
        int center = childWidth * (MAX_PER_SCREEN / 2);
        smoothScrollTo(dst - center, 0);
    }

    // Polls the scroll position until it stops changing, then reports the finish
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message compares the offset with the last one seen. While it still changes,
            // another check is queued 1 ms later, and once two readings match the scroll counts as
            // finished and onFinish fires.
            int scrollX = getScrollX();
            if (lastScrollX != scrollX) {
                lastScrollX = scrollX;
                handler.sendMessageDelayed(handler.obtainMessage(), 1);
            } else if (scrollListener != null) {
                scrollListener.onFinish(scrollX);
            }
            // onScroll fires on every poll, including the final one.
            if (scrollListener != null) scrollListener.onScroll(scrollX);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Records the offset on every touch event, giving the poll a starting value to compare
        // against.
        if (scrollListener != null) scrollListener.onScroll(lastScrollX = getScrollX());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // After the finger lifts, polling starts 300 ms later and follows any fling until
                // it stops.
                handler.sendMessageDelayed(handler.obtainMessage(), 300);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int scrollX);
        void onFinish(int scrollX);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // Before layout the index is only stored, and the later layout applies it without a
        // callback.
        if (width > 0) onPositionChange(true);
    }

    public void setPositionWithoutCallback(int position) {
        this.position = position;
        if (width > 0) onPositionChange(false);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Menu {
        long getId();
        String getName();
        int getIconRes();
    }

    public interface CallBack {
        void onCall(HorizontalMenu menu, int position, long id);
    }

}
