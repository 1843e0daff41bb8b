/*
 * Shows a dragged item's bitmap at its natural pixel size, scaled through the view's scale
 * properties and placed by translation so the touched point follows posX and posY. A 150 ms
 * progress animator is built here, but not started, and reports to a scale listener. Tint changes
 * run a 120 ms animation on the color matrix that the paint's filter reads. An optional overlay
 * bitmap can be crossfaded over the main one in onDraw.
 */
package unnamed;

import android.animation.FloatArrayEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.v2.R;

public final class DragShadowView extends View {
    public static final float DEFAULT_SCALE;
    public final Bitmap bitmap;
    public ValueAnimator colorAnimator;
    public float[] colorMatrix;
    public final DragController dragController;
    public Rect bounds = null;
    public final boolean drawEnabled;
    public final DragLayer dragLayer;
    public boolean drawn = false;
    public final float endScale;
    public final ValueAnimator progressAnimator;
    public final int blurSize;
    public Paint paint;
    public float overlayAlpha = 0.0f;
    public Bitmap overlayBitmap;
    public boolean animated = false;
    public Point touchOffset = null;
    public float saturation = 1.0f;
    public final float startScale;
    public final int[] tmpLocation = new int[2];
    public int posX;
    public int posY;
    public int offsetX;
    public int offsetY;
    public final int touchX;
    public final int touchY;

    static {
        new ColorMatrix();
        new ColorMatrix();
        DEFAULT_SCALE = 1.0f;
    }

    public DragShadowView(Launcher activity, Bitmap bitmap, int touchX, int touchY, float startScale, float endScale, float elevation) {
        super(activity);
        drawEnabled = true;

        dragLayer = activity.dragLayer;
        dragController = activity.dragController;

        // Size ratio that adds the elevation to the width, e.g. width 100 and elevation 10 give
        // 1.1.
        float scaleRatio = (bitmap.getWidth() + elevation) / bitmap.getWidth();
        setScaleX(startScale);
        setScaleY(startScale);

        progressAnimator = AnimationHelper.ofFloat(0f, 1f);
        progressAnimator.setDuration(150);
        progressAnimator.addUpdateListener(new DragScaleListener(this, startScale, scaleRatio, 0));
        progressAnimator.addListener(new AnimationEndListener(13, this));

        this.bitmap = bitmap;
        bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        this.touchX = touchX;
        this.touchY = touchY;
        this.startScale = startScale;
        this.endScale = endScale;

        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured once up front with unspecified specs; onMeasure takes the bitmap size, so the
        // view has a size before any layout pass.
        measure(unspecifiedSpec, unspecifiedSpec);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the bitmap when it is scaled.
        paint = new Paint(2);
        blurSize = getResources().getDimensionPixelSize(R.dimen.blur_size_medium_outline);
        setElevation(getResources().getDimension(R.dimen.drag_elevation));
    }

    /**
     * Animates from the current matrix, or from the identity when none is set, to the target.
     * colorMatrix is replaced by a fresh copy that FloatArrayEvaluator writes each frame's values
     * into, so the array passed as the start value is left unchanged. Any earlier animator is
     * cancelled first so that only one writes.
     */
    public final void animateColorMatrix(float[] targetMatrix) {
        float[] currentMatrix = colorMatrix != null ? colorMatrix : new ColorMatrix().getArray();
        colorMatrix = Arrays.copyOf(currentMatrix, currentMatrix.length);
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        colorAnimator = ValueAnimator.ofObject(new FloatArrayEvaluator(colorMatrix), currentMatrix, targetMatrix);
        colorAnimator.setDuration(120);
        colorAnimator.addUpdateListener(new ColorUpdateListener(this, 1));
        colorAnimator.start();
    }

    public final void updatePosition() {
        // Keeps the touched point under the pointer, e.g. posX 300, touchX 40 and offsetX 0 give a
        // translation of 260.
        setTranslationX(posX - touchX + offsetX);
        setTranslationY(posY - touchY + offsetY);
    }

    public final void setTint(int color) {
        if (paint == null) {
            paint = new Paint(2);
        }
        // Color 0 means no tint. If no matrix was ever set, the filter is cleared at once;
        // otherwise the matrix animates back to the identity and stays non-null afterwards.
        if (color != 0) {
            // Desaturate first, then scale by the tint color
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            ColorMatrix tintMatrix = new ColorMatrix();
            GraphicsUtils.setColorScaleOnMatrix(color, tintMatrix);
            matrix.postConcat(tintMatrix);
            animateColorMatrix(matrix.getArray());
            return;
        }
        if (colorMatrix == null) {
            applyColorFilter();
            return;
        }
        animateColorMatrix(new ColorMatrix().getArray());
    }

    public final void applyColorFilter() {
        if (colorMatrix == null) {
            paint.setColorFilter(null);
        } else {
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        drawn = true;
        if (drawEnabled) {
            // Crossfade: with overlayAlpha 0.25 the base bitmap draws at alpha 191 and the overlay
            // at 63, the overlay scaled to the base bitmap's size.
            if (overlayAlpha > 0.0f && overlayBitmap != null) {
                paint.setAlpha((int) ((1.0f - overlayAlpha) * 255.0f));
            }
            Paint p = paint;
            Bitmap bm = bitmap;
            canvas.drawBitmap(bm, 0.0f, 0.0f, p);

            if (overlayAlpha > 0.0f && overlayBitmap != null) {
                paint.setAlpha((int) (overlayAlpha * 255.0f));
                int restoreCount = canvas.save();
                canvas.scale((bm.getWidth() * 1.0f) / overlayBitmap.getWidth(),
                        (bm.getHeight() * 1.0f) / overlayBitmap.getHeight());
                canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, paint);
                canvas.restoreToCount(restoreCount);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs, so the size is always the bitmap's.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public final void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Also copied onto the paint, which onDraw overwrites while an overlay is showing.
        paint.setAlpha((int) (alpha * 255.0f));
        invalidate();
    }
}
