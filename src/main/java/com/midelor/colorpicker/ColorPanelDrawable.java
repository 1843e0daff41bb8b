package com.midelor.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Flat colour panel of the advanced colour picker; a checkerboard under the colour shows its
 * transparency.
 */
public class ColorPanelDrawable extends Drawable {
    public int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkerPaint = new Paint();
    public final int squareSize;

    public ColorPanelDrawable(int color, int squareSize) {
        this.color = color;
        // The square size is at least 1 so the checker loops always move forward; a size of 0
        // would never leave the first row.
        this.squareSize = Math.max(1, squareSize);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        boolean rowDark = false;
        for (int y = b.top; y < b.bottom; y += squareSize) {
            // Each row starts with the opposite shade of the row above, so the squares alternate
            // in both directions.
            boolean dark = rowDark;
            for (int x = b.left; x < b.right; x += squareSize) {
                checkerPaint.setColor(dark ? Color.LTGRAY : Color.WHITE);
                // The last square of a row or column is cut at the bounds so nothing is painted
                // outside them.
                canvas.drawRect(x, y, Math.min(x + squareSize, b.right), Math.min(y + squareSize, b.bottom), checkerPaint);
                dark = !dark;
            }
            rowDark = !rowDark;
        }
        // The colour covers the whole bounds last; with alpha below 255 the checkerboard shows
        // through.
        canvas.drawRect(b, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
