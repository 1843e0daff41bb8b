package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of a folder window in the plain and the immersive styles: a card in the chosen
 * color with rounded corners, inset from the drawable's bounds by {@link #insetRect}. When the
 * content is taller than the screen only the top corners are rounded. A shadow color with alpha
 * outlines the card.
 */
public final class FolderBackgroundDrawable extends Drawable {
    public final int color;
    public final float radius;
    public final int shadowColor;
    /**
     * Starts empty. Bounds changes alone do not see later edits to it, so call updateBounds after
     * changing it.
     */
    public final Rect insetRect = new Rect();
    /**
     * Set false when the content is taller than the screen; call updateBounds afterwards.
     */
    public boolean roundAllCorners = true;
    public final RectF cardRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public FolderBackgroundDrawable(int color, float radius, int shadowColor) {
        this.color = color;
        this.radius = radius;
        this.shadowColor = shadowColor;
        paint.setColor(color);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the card's edge, so 1 px of it lies inside the card.
        shadowPaint.setStrokeWidth(2.0f);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        updateBounds(bounds);
    }

    /**
     * Works out the card from the bounds and the insets.
     */
    public final void updateBounds(Rect bounds) {
        // For example, bounds 0,0,100,200 with 10 px insets on every side give a card of
        // 10,10,90,190.
        cardRect.set(bounds.left + insetRect.left, bounds.top + insetRect.top,
                bounds.right - insetRect.right, bounds.bottom - insetRect.bottom);
        path.reset();
        if (roundAllCorners) {
            path.addRoundRect(cardRect, radius, radius, Path.Direction.CW);
        } else {
            // x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so only the
            // top corners round.
            float[] radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
            path.addRoundRect(cardRect, radii, Path.Direction.CW);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
        // The top byte is alpha; a fully transparent shadow colour skips the outline.
        if ((shadowColor >>> 24) != 0) {
            canvas.drawPath(path, shadowPaint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and the colour filter apply to the fill only, not to the outline.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // TRANSLUCENT because the rounded corners and alpha leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
