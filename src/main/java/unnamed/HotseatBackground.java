package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of the dock in one of its shapes (the values of "ui_dock_background_shape"): 1 the
 * platform (a full-width band), 2 a rectangle, 3 a rounded rectangle, 4 a band with rounded top
 * corners, 5 a band whose top edge is an arc. Unless the navigation bar is included it stops
 * {@link #bottomInset} above the bottom. With {@link #animate} a change of shape morphs into the
 * new one.
 */
public final class HotseatBackground extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public int shape;
    /** Colour and alpha of the background; the alpha is kept apart so a colour change keeps it. */
    public int color;
    public int alpha;
    public boolean navigationBarIncluded;
    public boolean shadowEnabled = true;
    public boolean animate;
    public int bottomInset;
    /** 0 to 1: how far a shape change has morphed from the previous shape. */
    public float progress = 1f;
    public int previousShape;
    public ValueAnimator animator;

    public HotseatBackground(Context context, int shape, int color, int alpha, boolean navigationBarIncluded) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.shape = shape;
        // At the start previousShape equals shape, so the first draw shows a single shape whatever
        // progress is.
        this.previousShape = shape;
        this.navigationBarIncluded = navigationBarIncluded;
        this.color = color;
        this.alpha = alpha;
        shadowPaint.setColor(Color.BLACK);
        // The shadow is black at alpha 24 out of 255.
        shadowPaint.setAlpha(24);
    }

    public void setShape(int newShape) {
        if (newShape == shape) {
            return;
        }
        // Kept so that draw can blend margin and radius from the old shape to the new one.
        previousShape = shape;
        shape = newShape;
        // Without animation, progress is pinned to 1 and the new shape is drawn at once.
        if (!animate) {
            progress = 1f;
            invalidateSelf();
            return;
        }
        // A running morph is cancelled. The new one starts at 0 and blends from the shape set
        // before this call.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    /** Corner radius of a shape, in pixels. */
    public float cornerRadius(int s) {
        switch (s) {
            case 3:
                return 16 * density;
            case 4:
                return 24 * density;
            default:
                return 0f;
        }
    }

    /** Side margin of a shape, in pixels: the floating shapes keep clear of the screen edges. */
    public float sideMargin(int s) {
        return s == 2 || s == 3 ? 8 * density : 0f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Example, from shape 3 to shape 1 at progress 0.5 with density 2: the margin is 8 px
        // (halfway from 16 to 0) and the radius is 16 px (halfway from 32 to 0).
        float margin = lerp(sideMargin(previousShape), sideMargin(shape));
        float radius = lerp(cornerRadius(previousShape), cornerRadius(shape));
        // With the navigation bar included the background reaches the bottom of the bounds;
        // otherwise bottomInset pixels stay free.
        float bottom = b.bottom - (navigationBarIncluded ? 0 : bottomInset);
        rect.set(b.left + margin, b.top, b.right - margin, bottom);
        path.reset();
        // The arc does not blend from the old shape. Only its rise grows with progress, from a
        // flat top up to 16 dp.
        if (shape == 5) {
            float rise = 16 * density * progress;
            path.moveTo(rect.left, rect.top + rise);
            path.quadTo(rect.centerX(), rect.top - rise, rect.right, rect.top + rise);
            path.lineTo(rect.right, rect.bottom);
            path.lineTo(rect.left, rect.bottom);
            path.close();
        } else if (shape == 4) {
            // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
            // corners are rounded.
            path.addRoundRect(rect, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        } else {
            // Shapes 1 and 2 have radius 0 and draw as plain rectangles, except while a morph
            // blends the radius.
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        paint.setColor(color);
        // Alpha must be set after the colour, because setColor replaces it with the colour's own
        // alpha.
        paint.setAlpha(alpha);
        // The shadow is the same path moved 2 dp down and drawn first, so only its lower edge
        // shows. It is skipped when the background is fully transparent.
        if (shadowEnabled && alpha > 0) {
            canvas.save();
            canvas.translate(0, 2 * density);
            canvas.drawPath(path, shadowPaint);
            canvas.restore();
        }
        canvas.drawPath(path, paint);
    }

    public float lerp(float from, float to) {
        return from + (to - from) * progress;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the background paint; the shadow stays black.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since alpha and shaped edges can show what lies behind.
        return PixelFormat.TRANSLUCENT;
    }
}
