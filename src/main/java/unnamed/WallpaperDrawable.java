package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the static wallpaper scaled to cover the bounds, centred.
 */
public final class WallpaperDrawable extends Drawable {
    public final WallpaperDrawables source;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();
    public Bitmap bitmap;

    public WallpaperDrawable(WallpaperDrawables source) {
        this.source = source;
        // Takes the source's current bitmap; reload must be called to pick up a newer one.
        this.bitmap = source.bitmap;
    }

    /**
     * Takes the current picture from the source.
     */
    public final void reload() {
        bitmap = source.bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap picture = bitmap;
        Rect bounds = getBounds();
        // Nothing is drawn until there is a picture and the bounds have a size.
        if (picture == null || bounds.isEmpty()) {
            return;
        }
        // Centre crop: the picture covers the bounds, the overflow is cut on both sides.
        float scale = Math.max((float) bounds.width() / picture.getWidth(), (float) bounds.height() / picture.getHeight());
        int srcWidth = (int) (bounds.width() / scale);
        int srcHeight = (int) (bounds.height() / scale);
        int left = (picture.getWidth() - srcWidth) / 2;
        int top = (picture.getHeight() - srcHeight) / 2;
        srcRect.set(left, top, left + srcWidth, top + srcHeight);
        canvas.drawBitmap(picture, srcRect, bounds, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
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
        // Translucent, because setAlpha can make it see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
