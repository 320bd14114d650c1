package com.corelibs.views.roundedimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Stand-in for the com.corelibs base library (its copy of RoundedImageView's Picasso builder):
 * builds a Transformation that cuts a bitmap to the oval of its bounds when oval(true) is set.
 */
public class RoundedTransformationBuilder {
    private boolean oval;

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        final boolean oval = this.oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                if (!oval) return source;
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(output).drawOval(new RectF(0, 0, source.getWidth(), source.getHeight()), paint);
                source.recycle();
                return output;
            }

            @Override
            public String key() {
                return "rounded(oval=" + oval + ")";
            }
        };
    }
}
