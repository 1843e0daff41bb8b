/*
 * Draws a stroked icon made of straight segments that morphs from one frame to another while it
 * rotates. Each frame stores its segments as groups of four normalized floats (x1, y1, x2, y2),
 * and mapX and mapY place them inside the padded bounds. setFrame and setFrameAndProgress move the
 * current index into previousIndex and set progress. updatePath then rebuilds the shared path,
 * which draw strokes under a rotation taken from the same indices and progress. start and stop
 * drive the scheduled frame callback and the running flag.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

public final class ArcAnimationDrawable extends Drawable implements Animatable {

    /**
     * Sign of the rotation in draw: true turns by positive degrees, false by negative ones.
     */
    public final boolean clockwise;

    /**
     * Index into frames of the target frame; previousIndex holds the frame being morphed from.
     */
    public int currentIndex;

    public long startTime;

    public final int duration;

    public final Paint paint;

    /**
     * Morph position from 0 (previous frame) to 1 (current frame); setFrame pins it to 1.
     */
    public float progress;

    public final Path path;

    public final AnimatedPath[] frames;

    /**
     * Drawable bounds shrunk by the four paddings and recomputed in onBoundsChange; it stays all
     * zero until bounds are first set, so mapX and mapY return 0 before that.
     */
    public final RectF bounds;

    public boolean running;

    public final int paddingLeft;

    public final int paddingTop;

    public final int paddingRight;

    public final int paddingBottom;

    public int previousIndex;

    public final boolean mirrored;

    public final Interpolator interpolator;

    public final TaskRunnable2 frameCallback = new TaskRunnable2(7, this);


    public ArcAnimationDrawable(AnimatedPath[] frames, int initialFrame, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int duration, Interpolator interpolator, int strokeWidth, int color, Paint.Cap cap, Paint.Join joinType, boolean clockwise, boolean mirrored) {
        running = false;

        this.frames = frames;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.duration = duration;
        this.interpolator = interpolator;
        this.clockwise = clockwise;
        this.mirrored = mirrored;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(joinType);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        bounds = new RectF();
        path = new Path();

        // Fields start at zero, so an initial frame of 0 takes the unchanged-frame branch and
        // previousIndex stays 0.
        setFrame(initialFrame);
    }

    /**
     * Converts a normalized x to canvas space, e.g. bounds 10..110 and x 0.25 give 10 + 100 * 0.25
     * = 35.
     */
    public final float mapX(float _x) {
        return bounds.left + bounds.width() * _x;
    }

    public final float mapY(float _y) {
        return bounds.top + bounds.height() * _y;
    }

    /**
     * Changing the frame shifts the old current index into previousIndex; repeating the same frame
     * and progress skips the rebuild.
     */
    public final void setFrameAndProgress(float _progress, int _frame) {
        if (currentIndex != _frame) {
            previousIndex = currentIndex;
            currentIndex = _frame;
            progress = _progress;
            updatePath();
        } else if (progress != _progress) {
            progress = _progress;
            updatePath();
        }
    }

    /**
     * Jumps straight to a frame with progress 1, so updatePath draws that frame whole; unlike
     * setFrameAndProgress it rebuilds even when nothing changed.
     */
    public final void setFrame(int _frame) {
        if (currentIndex != _frame) {
            previousIndex = currentIndex;
            currentIndex = _frame;
            progress = 1.0f;
            updatePath();
        } else {
            progress = 1.0f;
            updatePath();
        }
    }

    /**
     * Exact progress 0 or 1 draws the previous or current frame whole. A frame with joined
     * segments (non-null indices) is also drawn whole within 0.05 of its end, so its joined shape
     * shows before the morph fully settles. With frames null it returns leaving the path empty and
     * skips invalidation.
     */
    public final void updatePath() {
        path.reset();
        if (frames == null) {
            return;
        }
        if (progress == 0.0f) {
            appendFrame(path, frames[previousIndex]);
        } else if (frames[previousIndex].indices != null && progress < 0.05f) {
            appendFrame(path, frames[previousIndex]);
        } else if (progress == 1.0f) {
            appendFrame(path, frames[currentIndex]);
        } else if (frames[currentIndex].indices != null && progress > 0.95f) {
            appendFrame(path, frames[currentIndex]);
        } else {
            // Interpolate each segment between the two frames; missing segments start or end at the centre
            float t = interpolator.getInterpolation(progress);
            float[] from = frames[previousIndex].points;
            float[] to = frames[currentIndex].points;
            // Loops over the longer frame, e.g. 8 and 12 floats give 3 segments, and the third
            // grows out of the centre point (0.5, 0.5).
            int count = Math.max(from.length, to.length) / 4;
            for (int i = 0; i < count; i++) {
                int i2 = i * 4;
                float x1;
                float y1;
                float x2;
                float y2;
                if (i2 >= from.length) {
                    x1 = 0.5f;
                    y1 = 0.5f;
                    x2 = 0.5f;
                    y2 = 0.5f;
                } else {
                    x1 = from[i2];
                    y1 = from[i2 + 1];
                    x2 = from[i2 + 2];
                    y2 = from[i2 + 3];
                }
                float x12;
                float y12;
                float x22;
                float y22;
                if (i2 >= to.length) {
                    x12 = 0.5f;
                    y12 = 0.5f;
                    x22 = 0.5f;
                    y22 = 0.5f;
                } else {
                    x12 = to[i2];
                    y12 = to[i2 + 1];
                    x22 = to[i2 + 2];
                    y22 = to[i2 + 3];
                }
                // Linear blend after easing: going from x 0.2 to 0.6 at eased t 0.5 gives 0.4.
                path.moveTo(mapX((x12 - x1) * t + x1), mapY((y12 - y1) * t + y1));
                path.lineTo(mapX((x22 - x2) * t + x2), mapY((y22 - y2) * t + y2));
            }
        }
        invalidateSelf();
    }

    /**
     * In a frame with indices, each pair of segment numbers is joined into a two-segment polyline
     * through their shared endpoint, and segments not listed are drawn alone. Without indices,
     * every segment is drawn separately.
     */
    public final void appendFrame(Path outPath, AnimatedPath frame) {
        if (frame.indices != null) {
            for (int i = 0; i < frame.indices.length; i += 2) {
                int aix = frame.indices[i] * 4;
                int bix = frame.indices[i + 1] * 4;
                float ax1 = mapX(frame.points[aix]);
                float ay1 = mapY(frame.points[aix + 1]);
                float ax2 = mapX(frame.points[aix + 2]);
                float ay2 = mapY(frame.points[aix + 3]);
                float bx1 = mapX(frame.points[bix]);
                float by1 = mapY(frame.points[bix + 1]);
                float bx2 = mapX(frame.points[bix + 2]);
                float by2 = mapY(frame.points[bix + 3]);
                // The shared endpoint is found by exact comparison of mapped coordinates; when
                // none of the first three cases match, the polyline runs a1 to a2 to b1.
                if (ax1 == bx1 && ay1 == by1) {
                    outPath.moveTo(ax2, ay2);
                    outPath.lineTo(ax1, ay1);
                    outPath.lineTo(bx2, by2);
                } else if (ax1 == bx2 && ay1 == by2) {
                    outPath.moveTo(ax2, ay2);
                    outPath.lineTo(ax1, ay1);
                    outPath.lineTo(bx1, by1);
                } else if (ax2 == bx1 && ay2 == by1) {
                    outPath.moveTo(ax1, ay1);
                    outPath.lineTo(ax2, ay2);
                    outPath.lineTo(bx2, by2);
                } else {
                    outPath.moveTo(ax1, ay1);
                    outPath.lineTo(ax2, ay2);
                    outPath.lineTo(bx1, by1);
                }
            }
            // A segment number that appears anywhere in indices, first or second of a pair, counts
            // as already drawn.
            for (int i2 = 0; i2 < frame.points.length / 4; i2++) {
                boolean found = false;
                int j = 0;
                while (true) {
                    if (j >= frame.indices.length) {
                        break;
                    } else if (frame.indices[j] == i2) {
                        found = true;
                        break;
                    } else {
                        j++;
                    }
                }
                if (!found) {
                    outPath.moveTo(mapX(frame.points[i2 * 4]), mapY(frame.points[(i2 * 4) + 1]));
                    outPath.lineTo(mapX(frame.points[(i2 * 4) + 2]), mapY(frame.points[(i2 * 4) + 3]));
                }
            }
            return;
        }
        for (int i3 = 0; i3 < frame.points.length / 4; i3++) {
            outPath.moveTo(mapX(frame.points[i3 * 4]), mapY(frame.points[(i3 * 4) + 1]));
            outPath.lineTo(mapX(frame.points[(i3 * 4) + 2]), mapY(frame.points[(i3 * 4) + 3]));
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int count = canvas.save();
        float p = 180;
        // 180 degrees per transition plus an extra half turn when moving to a lower or equal
        // index, e.g. previous 2, current 1, progress 0.5 gives 180 * 1.5 = 270, or -270 when not
        // clockwise.
        float rotation = (p * (((float) (previousIndex >= currentIndex ? 1 : 0)) + progress)) * ((float) (clockwise ? 1 : -1));
        // The mirror is concatenated before the rotation, so a mirrored drawable appears to turn
        // the opposite way on screen.
        if (mirrored) {
            canvas.scale(-1.0f, 1.0f, bounds.centerX(), bounds.centerY());
        }
        canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
        canvas.drawPath(path, paint);
        canvas.restoreToCount(count);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void onBoundsChange(Rect newBounds) {
        super.onBoundsChange(newBounds);
        bounds.left = newBounds.left + paddingLeft;
        bounds.top = newBounds.top + paddingTop;
        bounds.right = newBounds.right - paddingRight;
        bounds.bottom = newBounds.bottom - paddingBottom;
        // The path is built in canvas coordinates, so it must be rebuilt whenever the bounds move
        // or resize.
        updatePath();
    }

    @Override
    public final void scheduleSelf(Runnable what, long when) {
        // Any runnable scheduled through this drawable marks it running; only stop clears the
        // flag.
        running = true;
        super.scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        startTime = SystemClock.uptimeMillis();
        progress = 0.0f;
        // The first callback comes about 16 ms later, roughly one frame at 60 Hz. The path itself
        // is not rebuilt here, so until it next is, only the rotation in draw reflects the reset
        // progress.
        scheduleSelf(frameCallback, SystemClock.uptimeMillis() + 16);
        invalidateSelf();
    }

    @Override
    public final void stop() {
        // Guarded so that stopping an idle drawable neither unschedules nor redraws.
        if (running) {
            running = false;
            unscheduleSelf(frameCallback);
            invalidateSelf();
        }
    }
}
