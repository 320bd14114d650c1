/*
 * Shows a full-screen translucent dialog whose window background is a blurred snapshot of the
 * activity beneath it, covered by a translucent white layer. Each call to show sets the window to
 * fill the screen and builds a new background, so the snapshot shows the activity as it is at that
 * moment. The snapshot is drawn at one eighth size, blurred by a horizontal pass and then a
 * vertical box pass, and stretched back up with filtering.
 */
package com.bm.ttv.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * A full-screen dialog over a blurred picture of the activity beneath it. Subclasses build their
 * content in onCreateDialog (called once, before the first show) through setDialogView and
 * findViewById.
 */
public abstract class BlurDialog extends Dialog {
    /** The snapshot is drawn at 1/SCALE size, blurred, then stretched back with filtering. */
    private static final int SCALE = 8;
    /**
     * Each output pixel averages up to 2 * RADIUS + 1 = 5 pixels along a line, and fewer at the
     * edges.
     */
    private static final int RADIUS = 2;
    /**
     * A translucent white colour, in ARGB form. It is laid over the blur, and it is used alone
     * when there is nothing to snapshot.
     */
    private static final int OVERLAY = 0xB3FFFFFF;

    private Activity activity;

    public BlurDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    protected abstract void onCreateDialog();

    public void setDialogView(int layoutResId) {
        setContentView(layoutResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateDialog();
    }

    @Override
    public void show() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background is rebuilt on every show, so a dialog shown again reflects the current
        // screen rather than an old snapshot.
        getWindow().setBackgroundDrawable(createBackground());
        super.show();
    }

    private Drawable createBackground() {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() / SCALE;
        int height = decor.getHeight() / SCALE;
        // Before layout the decor is 0 by 0, and any side under 8 pixels also divides to 0 (7 / 8
        // = 0), so only the overlay is used.
        if (width <= 0 || height <= 0)
            return new ColorDrawable(OVERLAY);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With this scale the full-size decor fits the small bitmap. For example, a 1080 by 1920
        // decor draws into a 135 by 240 bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE);
        decor.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, true);
        // The vertical pass reads the output of the horizontal one, so the two together give a
        // square 5 by 5 box average.
        boxBlur(pixels, width, height, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        BitmapDrawable blurred = new BitmapDrawable(activity.getResources(), bitmap);
        // Filtering smooths the eightfold stretch back to window size; without it the small bitmap
        // would show as blocks.
        blurred.setFilterBitmap(true);
        return new LayerDrawable(new Drawable[]{blurred, new ColorDrawable(OVERLAY)});
    }

    /**
     * One box-blur pass of RADIUS along rows (horizontal) or columns, in place.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each row or column is copied first, so every average reads this pass's input and not
        // pixels this loop has already overwritten.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++)
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends of the line. For example, i = 0 averages
                // indices 0 to 2, so n = 3.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0 to 255; a signed shift would carry the
                    // sign bit into the sum for opaque pixels.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
