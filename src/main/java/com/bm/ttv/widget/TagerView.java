/*
 * Draws a tag marker: a filled white circle, a white line running right from it, and the text in
 * white above the line. All sizes are raw pixels. init measures the text once and derives the end
 * of the line and the width of the view from it. onMeasure reports that width and a fixed height
 * of 80, whatever the parent asks for.
 */
package com.bm.ttv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义标签视图
 *
 */
public class TagerView extends View {

    private String text;
    private Paint textPaint;
    private float textWidth;
    private int circleRadius = 8;
    private int circleCentreX = 25;
    private int circleCentreY = 45;
    private int viewWidth;
    private int viewHight = 80;
    private float stopLineX;


    public TagerView(String text, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.text = text;
        init();
    }

    public int getViewHight() {
        return viewHight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public String getText() {
        return text;
    }

    public TagerView(String text, Context context) {
        this(text, context, null);
    }

    public TagerView(String text, Context context, AttributeSet attrs) {
        this(text, context, attrs, 0);
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);
        textWidth = textPaint.measureText(text);
        // The line ends at the circle centre plus the radius plus the text width plus 40. A text
        // 60 px wide gives 25+8+60+40 = 133, so the view is 138 wide.
        stopLineX = circleCentreX + circleRadius + textWidth + 40;
        viewWidth = ((int) stopLineX) + 5;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        //绘制圆形
        canvas.drawCircle(circleCentreX, circleCentreY, circleRadius, paint);
        paint.reset();
        //绘制线条
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        // The line starts at the circle's right edge, x 33, and runs along y 45.
        canvas.drawLine(circleCentreX + circleRadius, circleCentreY, stopLineX, circleCentreY, paint);
        paint.reset();
        //绘制文字
        int textStartX = circleCentreX + 10;
        // The text baseline sits at x 35, y 35, which is ten pixels above the line.
        int textStartY = circleCentreY - 10;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);
        canvas.drawText(text, textStartX, textStartY, textPaint);
        // reset clears the color and the size, which is why both are set again before each draw.
        textPaint.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量宽高
        setMeasuredDimension(viewWidth, viewHight);
    }

}
