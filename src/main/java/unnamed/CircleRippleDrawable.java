package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * A touch ripple: a circle grows from the touch point (center) up to maxRadius while the
 * background fades in, and on exit grows on while both fade out. rippleType -1 and 0 draw the
 * background too, 1 only the circle. State 0 is idle, 1 pressed, 2 held, 4 exiting; TaskRunnable2
 * kind 26 drives the frames.
 */
public final class CircleRippleDrawable extends Drawable implements Animatable {
    public final TaskRunnable2 animationRunnable = new TaskRunnable2(26, this);
    public TimeInterpolator enterInterpolator = new DecelerateInterpolator();
    public TimeInterpolator exitInterpolator = new AccelerateInterpolator();
    public final PointF center = new PointF();
    public final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int rippleType;
    public int rippleColor;
    public int backgroundColor;
    public int rippleDuration;
    public int fadeDuration;
    public int state;
    public long startTime;
    public float backgroundAlpha;
    public float fadeProgress;
    public float radius;
    public float maxRadius;

    public CircleRippleDrawable(int rippleType, int rippleColor, int backgroundColor, int rippleDuration, int fadeDuration) {
        this.rippleType = rippleType;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
        this.rippleDuration = rippleDuration;
        this.fadeDuration = fadeDuration;
    }

    /** Moves the circle to (x, y) with the given radius. */
    public void updateRipple(float x, float y, float radius) {
        this.center.set(x, y);
        // Does not redraw; the caller must invalidate.
        this.radius = radius;
    }

    /** Enters a state: 1 starts the press animation from now, 0 stops the animation. */
    public void setState(int state) {
        // Re-entering the same state does nothing, not even a redraw.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (state == 0) {
            unscheduleSelf(this.animationRunnable);
        } else if (state == 1 || state == 4) {
            start();
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        this.startTime = SystemClock.uptimeMillis();
        // Unscheduling first leaves at most one pending frame; the first comes about 16 ms later.
        unscheduleSelf(this.animationRunnable);
        scheduleSelf(this.animationRunnable, SystemClock.uptimeMillis() + 16);
    }

    @Override
    public void stop() {
        setState(0);
    }

    @Override
    public boolean isRunning() {
        // The held state 2 counts as not running, like idle.
        return this.state != 0 && this.state != 2;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.rippleType != 1 && this.backgroundAlpha > 0.0f) {
            this.backgroundPaint.setColor(this.backgroundColor);
            // Example: backgroundAlpha 0.5 gives paint alpha 128.
            this.backgroundPaint.setAlpha(Math.round(this.backgroundAlpha * 255.0f));
            canvas.drawRect(getBounds(), this.backgroundPaint);
        }
        // A zero radius draws no circle.
        if (this.radius > 0.0f) {
            this.ripplePaint.setColor(this.rippleColor);
            float alpha = this.rippleType == 1 ? 1.0f : this.fadeProgress;
            // The fade scales the color's own alpha, e.g. fadeProgress 0.5 with alpha 200 gives
            // 100; type 1 keeps the full alpha.
            this.ripplePaint.setAlpha(Math.round(alpha * Color.alpha(this.rippleColor)));
            canvas.drawCircle(this.center.x, this.center.y, this.radius, this.ripplePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.ripplePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.ripplePaint.setColorFilter(colorFilter);
        this.backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
