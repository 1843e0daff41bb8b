package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The floating dock background (dock shape 6): a rounded panel {@link #iconSize} high, inset from
 * the edges by {@link #insetRect} and moved up by -{@link #offset}.
 */
public final class DockDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float iconSize;
    public RectF insetRect = new RectF();
    public float offset;
    public final RectF rect = new RectF();

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bottom = b.bottom - insetRect.bottom + offset;
        // The panel is 1.6 icon heights, so 100 px icons give a 160 px panel. With no icon size it
        // takes the full bounds height.
        float height = iconSize > 0 ? iconSize * 1.6f : b.height();
        // Never rises above the inset top, so a panel taller than the bounds is shortened, not
        // moved.
        float top = Math.max(b.top + insetRect.top, bottom - height);
        rect.set(b.left + insetRect.left, top, b.right - insetRect.right, bottom);
        // Corners are 30% of the shorter side, so a 160 x 900 panel gets a 48 px radius.
        float radius = Math.min(rect.height(), rect.width()) * 0.3f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
