/*
 * Draws a filled circle with an optional soft halo and ring shadow, and fades the fill between
 * colors when the drawable state changes. onStateChange takes the new color from the
 * ColorStateList. When a fade is allowed, it keeps the old color in prevColor and calls start,
 * which schedules frameCallback; the scheduleSelf override sets running. draw rebuilds the halo
 * and shadow paints and paths only when dirty is set by the constructor or setSize. While running,
 * it fills with a blend of prevColor and color weighted by progress. The intrinsic size adds
 * spread on every side and offsetY at the bottom.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import androidx.core.graphics.ColorUtils;

public final class InkCircleDrawable extends Drawable implements Animatable {
    /**
     * Always true here, so only enabled, suspended and duration decide whether a color change
     * fades.
     */
    public final boolean canAnimate;
    public ColorStateList colorList;
    public int baseRadius;
    public float spread;
    public float offsetY;
    public int duration;
    public boolean enabled;
    public boolean suspended;
    /**
     * color is the target fill color and prevColor is the color a fade starts from; they are equal
     * whenever no fade is running.
     */
    public int color, prevColor;

    public final Paint circlePaint;
    public Paint haloPaint, shadowPaint;
    public Path haloPath, shadowPath;

    /**
     * Same formula as getExpandedRadius; draw uses both for the halo extent and the fill offset.
     */
    public final float getOuterRadius() {
        return baseRadius + spread;
    }

    public final RectF bounds = new RectF();
    /**
     * True when the halo and shadow geometry must be rebuilt on the next draw.
     */
    public boolean dirty = true;
    public boolean running = false;
    /**
     * Blend weight passed to blendARGB while running: 0 shows prevColor and 1 shows color; start
     * resets it to 0.
     */
    public float progress;
    public long startTime;
    public final TaskRunnable2 frameCallback = new TaskRunnable2(18, this);

    public InkCircleDrawable(int baseRadius, ColorStateList colorList,
                             float spread, float offsetY, int duration) {
        canAnimate = true;
        this.enabled = true;
        this.suspended = false;
        this.duration = duration;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);

        this.colorList = colorList;
        // Must come after colorList is assigned because onStateChange reads it, and it runs while
        // baseRadius and spread are still 0.
        onStateChange(getState());
        // baseRadius starts at 0, so any nonzero radius marks the geometry dirty here.
        if (this.baseRadius != baseRadius) {
            this.baseRadius = baseRadius;
            dirty = true;
            invalidateSelf();
        }
        setSize(spread, offsetY);
    }

    /**
     * Returns true only when spread or offsetY actually changed; equal values leave the cached
     * paths and the dirty flag untouched.
     */
    public final boolean setSize(float spread, float offsetY) {
        if (this.spread != spread || this.offsetY != offsetY) {
            this.spread = spread;
            this.offsetY = offsetY;
            dirty = true;
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            // With spread at 0 or below, or NaN, no halo or shadow objects are built; the later
            // drawing steps test spread > 0 as well, so they never touch the null paths.
            if (!(spread <= 0)) {
                if (haloPaint == null) {
                    haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    haloPaint.setStyle(Paint.Style.FILL);
                    haloPaint.setDither(true);
                }
                // Example: baseRadius 10, spread 4, offsetY 2 gives 10 / 16 = 0.625, so the halo
                // keeps its solid tone out to 0.625 of the 14-unit outer radius and then fades to
                // transparent at the edge.
                float blurAlpha = baseRadius / (getExpandedRadius() + offsetY);
                haloPaint.setShader(
                        new RadialGradient(
                                0f, 0f, getOuterRadius(),
                                new int[]{0x4C000000, 0x4C000000, 0x00000000},
                                new float[]{0f, blurAlpha, 1f},
                                Shader.TileMode.CLAMP)
                );

                // Existing paths are reset and reused so a rebuild does not allocate new objects.
                if (haloPath == null) {
                    haloPath = new Path();
                    haloPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    haloPath.reset();
                }
                float outerRadius = getOuterRadius();
                bounds.set(-outerRadius, -outerRadius, outerRadius, outerRadius);
                haloPath.addOval(bounds, Path.Direction.CW);
                // One unit smaller than the fill, so the hole cut from the halo stays just inside
                // the circle's edge.
                float innerRadius = baseRadius - 1f;
                // The inner oval is shifted up by offsetY because the halo is drawn offsetY lower
                // than the fill; under EVEN_ODD it cuts a hole centred on the circle.
                bounds.set(-innerRadius, -innerRadius - offsetY, innerRadius, innerRadius - offsetY);
                haloPath.addOval(bounds, Path.Direction.CW);

                if (shadowPaint == null) {
                    shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    shadowPaint.setStyle(Paint.Style.FILL);
                    shadowPaint.setDither(true);
                }
                // With baseRadius 10 and spread 4 the shadow radius is 12, and its solid stop is
                // at (10 - 2) / 12, about 0.667.
                float shadowRadius = spread / 2f;
                float radius = baseRadius + shadowRadius;
                shadowPaint.setShader(
                        new RadialGradient(
                                0f, 0f, radius,
                                new int[]{0x4C000000, 0x4C000000, 0x00000000},
                                new float[]{0f, (baseRadius - shadowRadius) / radius, 1f},
                                Shader.TileMode.CLAMP)
                );
                if (shadowPath == null) {
                    shadowPath = new Path();
                    shadowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    shadowPath.reset();
                }
                radius = baseRadius + spread / 2f;
                bounds.set(-radius, -radius, radius, radius);
                shadowPath.addOval(bounds, Path.Direction.CW);
                // The shadow's hole is not shifted, because the shadow is drawn in the same
                // translated frame as the fill.
                bounds.set(-innerRadius, -innerRadius, innerRadius, innerRadius);
                shadowPath.addOval(bounds, Path.Direction.CW);
            }
            // Cleared even when spread is 0 or below, so the geometry is rebuilt only after the
            // next setSize or radius change.
            dirty = false;
        }

        if (spread > 0) {
            int restore = canvas.save();
            float offsetX = getOuterRadius();
            float offsetY = offsetX + this.offsetY;
            // Moves the halo centre to (outer, outer + offsetY); with the numbers above that is
            // (14, 16).
            canvas.translate(offsetX, offsetY);
            canvas.drawPath(haloPath, haloPaint);
            canvas.restoreToCount(restore);
        }

        int restore = canvas.save();
        float offset = getExpandedRadius();
        // Places the fill centre at (14, 14) in the example, which matches the 28-unit intrinsic
        // width.
        canvas.translate(offset, offset);

        if (spread > 0) {
            canvas.drawPath(shadowPath, shadowPaint);
        }
        bounds.set(-baseRadius, -baseRadius, baseRadius, baseRadius);
        final Paint paint = circlePaint;
        // Blends only while a fade is running; otherwise the target color is painted directly.
        if (!running) {
            paint.setColor(color);
        } else {
            paint.setColor(ColorUtils.blendARGB(prevColor, color, progress));
        }
        canvas.drawOval(bounds, paint);
        canvas.restoreToCount(restore);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // The halo paint only exists once the first draw has built it.
        if (haloPaint != null) {
            haloPaint.setAlpha(alpha);
        }
        circlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (haloPaint != null) {
            haloPaint.setColorFilter(filter);
        }
        circlePaint.setColorFilter(filter);
    }

    @Override
    public boolean isStateful() {
        // Always true so that the framework delivers state changes to onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean hasEnabled = false;
        if (state != null) {
            for (int entry : state) {
                if (entry == android.R.attr.state_enabled) {
                    hasEnabled = true;
                    break;
                }
            }
        }
        // Enabled only when the state set contains state_enabled; a null state counts as disabled.
        enabled = hasEnabled;
        // The current color is the fallback, so a state the list does not match leaves the color
        // unchanged and the method returns false.
        final int newColor = colorList.getColorForState(state,
                color);
        if (color != newColor) {
            if (canAnimate && enabled && !suspended && duration > 0) {
                // While a fade runs, prevColor is kept: fading A to B at progress 0.5 and then
                // switching to C restarts from A toward C with progress back at 0.
                prevColor = running ? prevColor : color;
                color = newColor;
                start();
            } else {
                // Without a fade, both colors are set together so the next draw shows the new
                // color at once.
                prevColor = newColor;
                color = newColor;
                invalidateSelf();
            }
            return true;
        } else if (!running) {
            // Keeps prevColor in step with color while idle, so the next fade starts from the
            // color on screen.
            prevColor = newColor;
        }
        return false;
    }

    @Override
    public int getIntrinsicWidth() {
        // Adding 0.5 before the cast rounds to the nearest pixel: baseRadius 10 and spread 4 give
        // 28.
        return (int) (2.0f * getExpandedRadius() + 0.5f);
    }

    @Override
    public int getIntrinsicHeight() {
        // Same rounding plus offsetY: the example gives 30.5, which truncates to 30.
        return (int) (2.0f * getExpandedRadius() + offsetY + 0.5f);
    }

    public final float getExpandedRadius() {
        return baseRadius + spread;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Starts the color transition animation.
     */
    @Override
    public void start() {
        // Does not test canAnimate or duration itself; running becomes true only through the
        // scheduleSelf override.
        startTime = SystemClock.uptimeMillis();
        progress = 0;

        // The first frame is requested 16 ms after the start time.
        final long nextFrameTime = SystemClock.uptimeMillis() + 16L;
        scheduleSelf(frameCallback, nextFrameTime);
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        // After stop, draw paints the target color with no blending.
        unscheduleSelf(frameCallback);
        invalidateSelf();
    }

    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        // Skips straight to the target color by ending any fade in progress.
        stop();
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        // Any scheduling marks the drawable running, including later reposts of frameCallback.
        running = true;
        super.scheduleSelf(what, when);
    }
}
