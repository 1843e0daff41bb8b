package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A round progress indicator: a track circle in the secondary colour and an arc over it. As a
 * progress drawable the arc's sweep follows the level (0 to 10000); as an indeterminate drawable
 * a quarter arc turns round while it runs.
 */
public final class CircleProgressDrawable extends Drawable implements Animatable {
    public final CircleProgressState state = new CircleProgressState();
    public final boolean indeterminate;
    public final RectF arcBounds = new RectF();
    public boolean running;
    public long startTime;

    public CircleProgressDrawable(Context context, boolean indeterminate) {
        this.indeterminate = indeterminate;
        // Three dp, e.g. 9 px at density 3.
        state.strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        state.arcPaint.setStrokeWidth(state.strokeWidth);
        state.secondaryPaint.setStrokeWidth(state.strokeWidth);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insetting by half the stroke keeps it inside the bounds. Example: 100 by 60 bounds, 3 px
        // stroke: arc rect 21.5,1.5 to 78.5,58.5.
        float inset = state.strokeWidth / 2;
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.left + (bounds.width() - size) / 2 + inset;
        float top = bounds.top + (bounds.height() - size) / 2 + inset;
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        state.secondaryPaint.setColor(state.secondaryColor);
        canvas.drawOval(arcBounds, state.secondaryPaint);
        if (indeterminate) {
            // One turn per second: 250 ms after start the arc begins at 0 degrees, three o'clock.
            float angle = ((SystemClock.uptimeMillis() - startTime) % 1000L) * 360f / 1000f;
            canvas.drawArc(arcBounds, angle - 90f, 90f, false, state.arcPaint);
            if (running) {
                // Each frame asks for the next; after stop() the next draw ends the loop.
                invalidateSelf();
            }
        } else {
            // The sweep starts at twelve o'clock; level 5000 draws 180 degrees.
            canvas.drawArc(arcBounds, -90f, 360f * getLevel() / 10000f, false, state.arcPaint);
        }
    }

    @Override
    protected final boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public final void start() {
        // A second start() while running keeps the old start time.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public final void stop() {
        running = false;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void setAlpha(int alpha) {
        state.arcPaint.setAlpha(alpha);
        state.secondaryPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.arcPaint.setColorFilter(colorFilter);
        state.secondaryPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
