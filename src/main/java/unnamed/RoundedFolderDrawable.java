package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of a folder window in the window style: a rounded card in the chosen color, whose
 * padding keeps the content insetX / insetY away from its edges.
 */
public final class RoundedFolderDrawable extends Drawable {
    public final Resources resources;
    public final ColorStateList color;
    public final float radius;
    public final float insetX;
    public final float insetY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Starts fully opaque. draw puts this value into the colour's top byte, so it must stay within
     * 0..255.
     */
    public int alpha = 255;

    public RoundedFolderDrawable(Resources resources, ColorStateList color, float radius, float insetX, float insetY) {
        this.resources = resources;
        this.color = color;
        this.radius = radius;
        this.insetX = insetX;
        this.insetY = insetY;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void draw(Canvas canvas) {
        // When no entry matches the current drawable state, the list's default colour is used.
        int c = color.getColorForState(getState(), color.getDefaultColor());
        // The drawable's alpha replaces the color's own.
        paint.setColor((c & 0xFFFFFF) | (alpha << 24));
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // The insets are cut to whole pixels. Returning true makes the view use this padding.
        padding.set((int) insetX, (int) insetY, (int) insetX, (int) insetY);
        return true;
    }

    @Override
    public final boolean isStateful() {
        return color.isStateful();
    }

    @Override
    public final boolean onStateChange(int[] state) {
        // Always invalidates and reports a change, because draw reads the colour for the new state
        // again.
        invalidateSelf();
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Always translucent, since the corners outside the rounded rect are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
