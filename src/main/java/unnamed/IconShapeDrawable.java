package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon drawn in an icon shape: a background and a foreground layer, each a quarter of
 * the bounds larger on every side (as an adaptive icon's layers are), cut to the shape's outline.
 * The outline is the shape's path scaled to the bounds and by the shape's own scale. A shadow
 * bitmap, when set, is drawn under the shape over the whole bounds.
 */
public final class IconShapeDrawable extends Drawable {
    /**
     * Either layer may be null; a null layer is skipped.
     */
    public final Drawable background;
    public final Drawable foreground;
    /**
     * A new shape takes effect only at the next applyBounds.
     */
    public IconShape shape = IconShape.DEFAULT;
    public Bitmap shadowBitmap;
    /** The outline of shape in the current bounds; made again by applyBounds. */
    public final Path maskPath = new Path();
    private final Rect layerBounds = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public IconShapeDrawable(Drawable background, Drawable foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    /** Lays the layers out over bounds and makes the outline of the shape for them. */
    public void applyBounds(Rect bounds) {
        // A quarter of the size on each side: for 100 px bounds the layers span -25 to 125, which
        // is 150 px. Integer division, so 101 px also gives 25.
        int insetX = bounds.width() / 4;
        int insetY = bounds.height() / 4;
        layerBounds.set(bounds.left - insetX, bounds.top - insetY, bounds.right + insetX, bounds.bottom + insetY);
        if (background != null) {
            background.setBounds(layerBounds);
        }
        if (foreground != null) {
            foreground.setBounds(layerBounds);
        }
        // The path is reset before the empty check, so empty bounds leave an empty mask and only
        // the shadow draws.
        maskPath.reset();
        if (bounds.isEmpty()) {
            return;
        }
        Matrix matrix = new Matrix();
        // Shape paths are drawn in a 100-unit box.
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
        float scale = shape != null ? shape.getScale() : 1f;
        // The shape's scale pivots on the centre of the bounds. At 0.9 on 200 px the outline is
        // 180 px, 10 px in from each edge.
        matrix.postScale(scale, scale, bounds.width() / 2f, bounds.height() / 2f);
        // The translation comes last, so the scaling above happens in coordinates local to the
        // bounds.
        matrix.postTranslate(bounds.left, bounds.top);
        if (shape != null) {
            shape.path.getPath().transform(matrix, maskPath);
        } else {
            maskPath.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        applyBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (shadowBitmap != null) {
            // The shadow draws before the clip, so it can show outside the shape.
            canvas.drawBitmap(shadowBitmap, null, bounds, paint);
        }
        int save = canvas.save();
        try {
            canvas.clipPath(maskPath);
            if (background != null) {
                background.draw(canvas);
            }
            if (foreground != null) {
                foreground.draw(canvas);
            }
        } finally {
            // The canvas is restored even if a layer throws, so the clip does not stay on the
            // canvas.
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // The paint is used only for the shadow.
        paint.setAlpha(alpha);
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        if (background != null) {
            background.setColorFilter(colorFilter);
        }
        if (foreground != null) {
            foreground.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent: the area outside the shape is transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
