/*
 * Image span that sizes itself to its drawable and positions it vertically using the text's font
 * metrics. getSize reports the drawable's right bound as the width and copies the paint's metrics,
 * so the line keeps the text's height. Draw shifts the canvas to place the image. Both methods go
 * through getCachedDrawable, which holds the drawable weakly and reloads it once it has been
 * collected.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fmPaint.ascent;
            fontMetricsInt.descent = fmPaint.descent;

            fontMetricsInt.top = fmPaint.top;
            fontMetricsInt.bottom = fmPaint.bottom;
        }
        // The width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        // Saving and restoring the canvas keeps the translation from affecting later drawing.
        canvas.save();
        int drawableHeight = drawable.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        // Places the image bottom at the line bottom, then shifts it by half of (drawable height -
        // descent + ascent). Example: bottom 100, bounds bottom 60, height 60, ascent -30, descent
        // 10 gives 40 + 10 = 50.
        int transY = bottom - drawable.getBounds().bottom + (drawableHeight - fontDescent + fontAscent) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null) d = wr.get();
        // d is null on the first call or after the weakly held drawable was collected.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
