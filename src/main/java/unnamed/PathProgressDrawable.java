/*
 * Draws an icon with a progress stroke traced around a path: a tinted shadow of the full outline,
 * the traced part of the outline, and the icon scaled down. The path is given in a 100 by 100
 * space. onBoundsChange maps it onto the bounds, measures it and reapplies the current progress.
 * setProgress turns a progress value into the traced segment, icon scale and alpha, and
 * animateToProgress either sets that value at once or animates it upward. Past 1 the stroke stays,
 * the icon grows back to full size, and the stroke and shadow fade out.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

import launcher.novel.launcher.app.FastBitmapDrawable;

public final class PathProgressDrawable extends FastBitmapDrawable {

    /**
     * 0 or less is empty, 0 to 1 traces that fraction of the outline, and 1 to 1.3 runs the
     * finishing scale-up and fade.
     */
    public float progress;

    public final CellItem info;
    public final int color;
    public final Paint paint;
    public final Path scaledPath, progressPath;
    public final PathMeasure pathMeasure = new PathMeasure();

    public final Matrix matrix = new Matrix();
    public final Path sourcePath;

    public ObjectAnimator animator;

    public boolean useFallback;
    public Bitmap cachedBitmap;

    /**
     * Scale applied to the icon around the bounds' center, from 0.6 while loading up to 1 when
     * finished.
     */
    public float scale;

    /**
     * Alpha shared by the shadow and the stroke: 255 while loading, falling to 0 by progress 1.3.
     */
    public int alpha;
    /**
     * Length of the closed, scaled outline, set in onBoundsChange; it stays 0 until bounds are
     * set, so progress applied before then traces nothing.
     */
    public float pathLength;

    public PathProgressDrawable(CellItem info, Path path, Context context) {
        super(info);

        this.info = info;
        this.sourcePath = path;
        scaledPath = new Path();
        progressPath = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float[] hsv = new float[3];
        Color.colorToHSV(iconColor, hsv);
        // Use the theme's accent color if the icon color's saturation is low.
        if (hsv[1] < 0.2f) {
            color = ComponentFilter.getAttrColor(context,
                    android.R.attr.colorAccent);
        } else {
            // Keeps hue and saturation but lifts brightness to at least 0.6, e.g. a value of 0.3
            // becomes 0.6 while 0.8 is kept.
            hsv[2] = Math.max(0.6f, hsv[2]);
            color = Color.HSVToColor(hsv);
        }
        setProgress(0);
    }

    @Override
    public void drawInternal(Canvas canvas, Rect bounds) {
        if (useFallback) {
            super.drawInternal(canvas, bounds);
            return;
        }

        // Draw shadow
        final Paint paint = this.paint;
        // getShadowBitmap leaves its own color and alpha on this shared paint, so both are reset
        // before each draw; the alpha fades the shadow and the stroke together.
        paint.setColor(color);
        paint.setAlpha(alpha);
        if (cachedBitmap != null) {
            canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, paint);
        }

        // Draw progress
        canvas.drawPath(progressPath, paint);

        // Only the icon is scaled; save and restore keep the scale from carrying over to later
        // drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        super.drawInternal(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The inset of 7 + 2 matches the stroke and shadow factors used below; e.g. 118-pixel
        // bounds give a path scale of (118 - 18) / 100 = 1.0.
        float inset = 7  + 2;
        float scaleX = (bounds.width() - 2 * inset) / 100f;
        float scaleY = (bounds.height() - 2 * inset) / 100f;
        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate(bounds.left + inset, bounds.top + inset);

        // Writes the mapped copy into scaledPath, leaving the source path unchanged.
        sourcePath.transform(matrix, scaledPath);

        // A 150 wide bounds gives scale 1.5, so strokes are 10.5 and 3 pixels, growing with the
        // width.
        final float scale = bounds.width() / 100f;
        float strokeWidth = 7 * scale;
        paint.setStrokeWidth(strokeWidth);

        float shadowSize = 2 * scale;
        // The stroke width is set first because the shadow bitmap draws the outline with this same
        // paint.
        cachedBitmap = getShadowBitmap(
                bounds.width(), bounds.height(), shadowSize, scaledPath, paint);

        // Measured as closed, so the length includes the segment back to the start and a trace can
        // run the whole loop.
        pathMeasure.setPath(scaledPath, true);
        pathLength = pathMeasure.getLength();

        // Reapplies the stored progress so the traced segment matches the new path length.
        setProgress(progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // At 0 or below only this branch runs, since both later conditions need a positive
        // progress.
        if (progress <= 0) {
            scale = 0.6f;
            scaledPath.reset();
            alpha = 255;
            setDisabled(true);
        }

        if (progress < 1 && progress > 0) {
            // E.g. progress 0.25 on a 400-pixel outline appends the first 100 pixels to
            // progressPath, starting with a move to the segment's start.
            float progressLength = progress * pathLength;
            pathMeasure.getSegment(0, progressLength, progressPath, true);

            scale = 0.6f;
            alpha = 255;
            setDisabled(true);
        } else if (progress >= 1) {
            setDisabled(info.isDisabled());
            scaledPath.set(progressPath);

            // do scale up and fade out
            float interpolatedProgress = (progress - 1) / (0.3f);
            if (interpolatedProgress >= 1f) {
                scale = 1;
                alpha = 0;
            } else {
                alpha = Math.round((1 - interpolatedProgress) * 255);
                scale = 0.6f + (1 - 0.6f) * interpolatedProgress;
            }
        }
        invalidateSelf();
    }

    @Override
    public boolean onLevelChange(int level) {
        // Levels are read as percent, so level 50 becomes 0.5; animation is allowed only once the
        // drawable has a nonzero width.
        animateToProgress(level * 0.01f, getBounds().width() > 0, false);
        return true;
    }

    public static final ViewPropertyAccessor PROGRESS_PROPERTY =
            new ViewPropertyAccessor(1, float.class, "internalStateProgress");

    public void animateToProgress(final float toProgress, boolean allowAnimation,
                                  final boolean doCleanup) {
        // Any running animation is cancelled before the comparison, so if the target equals the
        // current value the progress stays where the cancelled animation left it.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (Float.compare(toProgress, progress) == 0) {
            return;
        }

        // Animate only on progress increment.
        allowAnimation = allowAnimation && toProgress >= progress;
        // Do not animate if we have not been laid-out, or we are using fall-back.
        allowAnimation = allowAnimation && !useFallback;

        if (allowAnimation) {
            animator = ObjectAnimator.ofFloat(this,
                    PROGRESS_PROPERTY,
                    toProgress);
            // Duration scales with the distance covered: going from 0.2 to 0.6 lasts 500 * 0.4 =
            // 200 ms.
            animator.setDuration((long) (500 * (toProgress - progress)));
            animator.setInterpolator(Interpolators.DEFAULT);
            if (doCleanup) {
                animator.addListener(new AnimatorCallback(28, this));
            }
            animator.start();
        } else {
            setProgress(toProgress);
        }
    }

    public static final SparseArray<WeakReference<Bitmap>> BITMAP_CACHE = new SparseArray<>();

    /**
     * Bitmaps are keyed by width and height alone and held weakly, so drawables of the same size
     * share one while any of them still holds it in cachedBitmap. E.g. 150 by 150 gives the key
     * 150 * 65536 + 150 = 9830550.
     */
    private static Bitmap getShadowBitmap(int width, int height, float blurRadius, Path path, Paint paint) {
        int key = (width << 16) | height;
        WeakReference<Bitmap> ref = BITMAP_CACHE.get(key);
        Bitmap bitmap = ref == null ? null : ref.get();

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The shadow layer is cleared after drawing because the paint is shared with the
            // drawable's own stroke.
            paint.setShadowLayer(blurRadius, 0, 0, 0x55000000);
            paint.setColor(0x77eeeeee);
            paint.setAlpha(255);
            canvas.drawPath(path, paint);
            paint.clearShadowLayer();
            // Detaches the bitmap from the temporary canvas before it is cached.
            canvas.setBitmap(null);

            BITMAP_CACHE.put(key, new WeakReference<>(bitmap));
        }
        return bitmap;
    }
}
