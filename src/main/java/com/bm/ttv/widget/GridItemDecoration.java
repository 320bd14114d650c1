package com.bm.ttv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of a grid (the two-column staggered note grids): half the space
 * on each side of every cell, so neighbouring cells are one full space apart.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int half;

    public GridItemDecoration(Context context, int space) {
        half = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
