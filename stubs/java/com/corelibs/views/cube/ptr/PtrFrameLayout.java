package com.corelibs.views.cube.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for the com.corelibs base library (its copy of the cube-sdk pull-to-refresh frame): a
 * SwipeRefreshLayout around the one content child given in the XML layout. A pull, or
 * setRefreshing() from code, calls onRefreshBegin; isAutoRefresh() tells the two apart.
 */
public class PtrFrameLayout extends SwipeRefreshLayout {
    protected View content;
    private boolean autoRefresh;
    private boolean disableWhenHorizontalMove;
    private boolean horizontalMove;
    private float downX, downY;
    private final int touchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the spinner SwipeRefreshLayout adds itself; the XML child comes last.
        content = getChildAt(getChildCount() - 1);
    }

    /** True while the running refresh was started by setRefreshing(), not by a pull. */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /** With true, a drag that starts out horizontal never becomes a pull. */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    /**
     * Starts a refresh from code: the spinner shows and onRefreshBegin runs with isAutoRefresh()
     * true. Works before the first layout; does nothing while a refresh is running.
     */
    public void setRefreshing() {
        if (isRefreshing()) return;
        autoRefresh = true;
        setRefreshing(true);
        onRefreshBegin();
    }

    /** Ends the running refresh. */
    public void complete() {
        autoRefresh = false;
        setRefreshing(false);
    }

    /** Called when a refresh starts, by pull or by setRefreshing(). */
    protected void onRefreshBegin() {
    }

    /*
     * A pull ends in one of these two; SwipeRefreshLayout then turns refreshing on. Its own
     * listener would only be told at the end of the spinner's animation, so the start is caught
     * here instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        if (!wasRefreshing && isRefreshing()) onPulled();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        if (!wasRefreshing && isRefreshing()) onPulled();
    }

    private void onPulled() {
        autoRefresh = false;
        onRefreshBegin();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (disableWhenHorizontalMove && !horizontalMove && dx > touchSlop
                        && dx > Math.abs(ev.getY() - downY))
                    horizontalMove = true;
                break;
        }
        return !horizontalMove && super.onInterceptTouchEvent(ev);
    }
}
