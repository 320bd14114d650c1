package com.bm.ttv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView whose left compound drawable and text are centred together as one block (a plain
 * TextView keeps the drawable at the edge and centres only the text). A top drawable and its text
 * are centred vertically the same way.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        if (left != null) {
            // The block is laid out from the start edge, then shifted by half the free width.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            float bodyWidth = getPaint().measureText(getText().toString())
                    + drawableWidth(left) + getCompoundDrawablePadding();
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            if (bodyWidth < available)
                canvas.translate((available - bodyWidth) / 2, 0);
        } else if (top != null) {
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            float bodyHeight = getLineHeight() * getLineCount()
                    + drawableHeight(top) + getCompoundDrawablePadding();
            int available = getHeight() - getPaddingTop() - getPaddingBottom();
            if (bodyHeight < available)
                canvas.translate(0, (available - bodyHeight) / 2);
        }
        super.onDraw(canvas);
    }

    private static int drawableWidth(Drawable d) {
        int w = d.getBounds().width();
        return w > 0 ? w : d.getIntrinsicWidth();
    }

    private static int drawableHeight(Drawable d) {
        int h = d.getBounds().height();
        return h > 0 ? h : d.getIntrinsicHeight();
    }
}
