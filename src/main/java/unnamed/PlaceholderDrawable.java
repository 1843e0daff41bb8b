/*
 * Draws a rounded rectangle in the wallpaper background colour with a preview icon centred in it,
 * taking both sizes from dimension resources. The icon rectangle is derived from the drawable's
 * size when setBounds(Rect) is called. If that has not happened, it is derived on the first draw
 * with a nonzero width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

public final class PlaceholderDrawable extends BitmapDrawable {
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final RectF previewBounds = new RectF();
    public final Rect iconBounds = new Rect();
    public final int iconSize;
    public final float cornerRadius;
    public final Bitmap iconBitmap;

    public PlaceholderDrawable(Context c) {
        iconSize = (int) c.getResources().getDimension(R.dimen.preview_icon_size);
        cornerRadius = c.getResources().getDimension(R.dimen.preview_corner);
        iconBitmap = ((BitmapDrawable) c.getResources().getDrawable(R.drawable.theme_preview_ic)).getBitmap();
        paint.setAntiAlias(true);
        paint.setColor(c.getResources().getColor(R.color.wallpaper_bg_color));
    }

    public PlaceholderDrawable(View v) {
        this(v.getContext());
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Covers bounds set through the four-int setBounds, which bypasses the Rect override;
        // since this runs only while iconBounds is empty, later size changes made that way are not
        // picked up.
        if (bounds.width() > 0 && iconBounds.width() == 0) {
            // For bounds of 200 by 100 and an iconSize of 48, the icon rect is 76, 26, 124, 74,
            // measured from 0,0 rather than from the bounds' left and top.
            int l = (bounds.width() - iconSize) / 2;
            int t = (bounds.height() - iconSize) / 2;
            iconBounds.set(l, t, l + iconSize, t + iconSize);
            previewBounds.set(bounds);
        }
        canvas.drawRoundRect(previewBounds, cornerRadius, cornerRadius, paint);
        int color = paint.getColor();
        // Opaque white makes drawBitmap use full alpha; the background colour is restored
        // afterwards so the next draw fills the rectangle with it.
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(iconBitmap, null, iconBounds, paint);
        paint.setColor(color);
    }

    @Override
    public final void setBounds(Rect bounds) {
        super.setBounds(bounds);
        previewBounds.set(bounds);
        int l = (bounds.width() - iconSize) / 2;
        int t = (bounds.height() - iconSize) / 2;
        iconBounds.set(l, t, l + iconSize, t + iconSize);
    }
}
