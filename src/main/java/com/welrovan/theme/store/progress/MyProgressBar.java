/*
 * Progress bar that keeps its own copy of the progress value and draws it as a white percentage
 * label centred over the bar.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

    public final Context context;
    public String text;
    /**
     * Own copy of the progress, written only by setProgress(). getProgress() returns it instead of
     * the superclass value.
     */
    public int progress;
    public Paint paint;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        final float fontScale = context.getResources().getDisplayMetrics().density;
        // Converts 15 dp to pixels, rounded to the nearest whole number: at density 2.0, 15 * 2 +
        // 0.5 = 30.5, which is cast to 30.
        paint.setTextSize((int) (15 * fontScale + 0.5f));
    }

    @Override
    public final synchronized int getProgress() {
        super.getProgress();

        return progress;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        text = String.valueOf(getProgress()) + "%";
        final Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // getTextBounds measures relative to the baseline origin, so subtracting the bounds'
        // centre centres the text in the view. For example, width 200 and bounds 0..40 give x =
        // 100 - 20 = 80.
        final int x = getWidth() / 2 - rect.centerX();
        final int y = getHeight() / 2 - rect.centerY();

        canvas.drawText(text, x, y, paint);
    }

    @Override
    public final synchronized void setProgress(int progress) {
        text = String.valueOf(progress) + "%";
        this.progress = progress;
        super.setProgress(progress);
    }
}
