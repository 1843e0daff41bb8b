package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a widget's preview picture scaled down to the view's width (never up), centred, with an
 * optional badge at its bottom corner.
 */
public class WidgetImageView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** Where the picture is drawn, in this view's coordinates; set by {@link #prepareForDrag()}. */
    public final RectF bounds = new RectF();
    public final int badgeMargin;

    public Bitmap bitmap;
    public Drawable badge;

    public WidgetImageView(Context context) {
        this(context, null);
    }

    public WidgetImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 4 dp in pixels, e.g. 12 at density 3.
        badgeMargin = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap, Drawable badge) {
        this.bitmap = bitmap;
        this.badge = badge;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // Bounds are worked out again on every draw, so a new size or bitmap needs no separate
            // step.
            prepareForDrag();
            canvas.drawBitmap(bitmap, null, bounds, paint);
            if (badge != null) {
                badge.draw(canvas);
            }
        }
    }

    /**
     * Works out {@link #bounds}: the picture scaled to fit the width, centred horizontally, and
     * vertically when it is shorter than the view. The badge is placed at its bottom right.
     */
    public void prepareForDrag() {
        float myWidth = getWidth();
        float myHeight = getHeight();
        float bitmapWidth = bitmap.getWidth();
        // Scale only ever shrinks; a picture narrower than the view keeps scale 1. Example: a 400
        // px wide picture in a 200 px view gets scale 0.5, so its 300 px height becomes 150.
        float scale = bitmapWidth > myWidth ? myWidth / bitmapWidth : 1;
        float scaledWidth = bitmapWidth * scale;
        float scaledHeight = bitmap.getHeight() * scale;
        bounds.left = (myWidth - scaledWidth) / 2;
        bounds.right = (myWidth + scaledWidth) / 2;
        // A picture still taller than the view after scaling is pinned to the top and runs off the
        // bottom instead of being centred.
        if (scaledHeight > myHeight) {
            bounds.top = 0;
            bounds.bottom = scaledHeight;
        } else {
            bounds.top = (myHeight - scaledHeight) / 2;
            bounds.bottom = (myHeight + scaledHeight) / 2;
        }
        if (badge != null) {
            Rect badgeBounds = badge.getBounds();
            // The badge's right edge sits badgeMargin past the picture's right edge, pulled back
            // so it stays inside the view, but never nearer than badgeMargin to the left; the top
            // is worked out the same way.
            int left = Math.max(badgeMargin, Math.min(getWidth() - badgeBounds.width(),
                    (int) (bounds.right + badgeMargin - badgeBounds.width())));
            int top = Math.max(badgeMargin, Math.min(getHeight() - badgeBounds.height(),
                    (int) (bounds.bottom + badgeMargin - badgeBounds.height())));
            badge.setBounds(left, top, left + badgeBounds.width(), top + badgeBounds.height());
        }
    }

    /**
     * Returning false lets alpha be applied to each draw call directly instead of through an
     * offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
