package com.tortadex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play button of the picture-motion editor: a play triangle, or while playing (state 1) a
 * pause sign with a ring showing how far the motion has run (position of maxPosition ms).
 */
public class PlayView extends View {
    public int state;
    public int position;
    public int maxPosition = 10000;
    /** Length of one motion in ms. */
    public int duration = 8000;
    public int remainingTime = 8000;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();
    public final Path triangle = new Path();

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is a fourteenth of the shorter side. The ring is inset by a whole stroke, so
        // a 140 px view gets a 10 px stroke on a 120 px circle.
        float stroke = size / 14f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // A faint full circle is the track, and the progress arc is drawn over it at full opacity.
        paint.setAlpha(90);
        ring.set(cx - size / 2f + stroke, cy - size / 2f + stroke, cx + size / 2f - stroke, cy + size / 2f - stroke);
        canvas.drawOval(ring, paint);
        paint.setAlpha(255);
        // The maxPosition check avoids dividing by zero. For example, 2500 of 10000 draws a 90°
        // arc.
        if (state == 1 && maxPosition > 0) {
            // -90° starts the arc at the top and runs it clockwise.
            canvas.drawArc(ring, -90f, 360f * position / maxPosition, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // The icon reaches a fifth of the size above and below the centre.
        float s = size / 5f;
        if (state == 1) {
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, paint);
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, paint);
        } else {
            triangle.reset();
            triangle.moveTo(cx - s * 0.7f, cy - s);
            triangle.lineTo(cx + s, cy);
            triangle.lineTo(cx - s * 0.7f, cy + s);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
