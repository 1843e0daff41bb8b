package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A panel that shows one colour (the old and the new colour of a colour choice), over a
 * chequerboard so that a clear colour still shows as clear, inside a thin border.
 */
public class ColorPickerPanelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int color = Color.BLACK;

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = density;
        int width = getWidth();
        int height = getHeight();
        paint.setColor(0xFF6A6A6A);
        // The grey fill covers the whole view; only the border strip, one density unit wide, stays
        // visible.
        canvas.drawRect(0, 0, width, height, paint);
        // The chequerboard behind the colour.
        float cell = 5 * density;
        for (int y = 0; y * cell < height; y++) {
            for (int x = 0; x * cell < width; x++) {
                // (x + y) & 1 alternates the shade along both rows and columns.
                paint.setColor(((x + y) & 1) == 0 ? Color.WHITE : 0xFFCBCBCB);
                // The cells start inside the border, and the last ones are cut at its inner edge.
                canvas.drawRect(border + x * cell, border + y * cell, Math.min(width - border, border + (x + 1) * cell),
                        Math.min(height - border, border + (y + 1) * cell), paint);
            }
        }
        paint.setColor(color);
        // The colour covers everything inside the border last; a translucent colour lets the
        // chequerboard show.
        canvas.drawRect(border, border, width - border, height - border, paint);
    }
}
