package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import launcher.novel.launcher.app.LauncherModel;

/**
 * Measures icons so that they look the same size: it draws an icon into a square of maxSize
 * pixels, finds the visible outline row by row and gives the scale that brings the visible area
 * to the size a square or round icon should cover. Also checks that model work runs on the
 * worker thread.
 */
public class LauncherConstants {
    /** Visible area, as a share of the square, that a square icon is scaled to. */
    public static final float MAX_SQUARE_AREA_FACTOR = 375f / 576;
    /** Visible area a round icon is scaled to. */
    public static final float MAX_CIRCLE_AREA_FACTOR = 380f / 576;
    /** A shape filling less than this share of its bounding box counts as round. */
    public static final float CIRCLE_AREA_BY_RECT = (float) Math.PI / 4;
    /**
     * The required area rises linearly from 375/576 (about 0.651) when the shape fills its box to
     * 380/576 (about 0.660) at pi/4. The slope is 0.00868 / 0.2146, about 0.0405.
     */
    public static final float LINEAR_SCALE_SLOPE = (MAX_CIRCLE_AREA_FACTOR - MAX_SQUARE_AREA_FACTOR) / (1 - CIRCLE_AREA_BY_RECT);
    /** Pixels with less alpha than this count as see-through. */
    public static final int MIN_VISIBLE_ALPHA = 40;

    /**
     * There is one shared instance. getScale and getBounds are synchronized because they reuse the
     * bitmap, canvas and buffers below.
     */
    private static LauncherConstants instance;

    public final int maxSize;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final int[] pixels;
    public final float[] leftBorder;
    public final float[] rightBorder;

    public LauncherConstants(Context context) {
        // The scratch square is twice the icon bitmap size, so larger drawables are scaled down to
        // fit it.
        this.maxSize = IconCache.getInstance(context).iconBitmapSize * 2;
        this.bitmap = Bitmap.createBitmap(this.maxSize, this.maxSize, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
        // This holds the whole square, row by row, with a row stride of maxSize.
        this.pixels = new int[this.maxSize * this.maxSize];
        this.leftBorder = new float[this.maxSize];
        this.rightBorder = new float[this.maxSize];
    }

    public static synchronized LauncherConstants getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the singleton never holds an activity.
            instance = new LauncherConstants(context.getApplicationContext());
        }
        return instance;
    }

    /** Throws unless called on the model's worker thread. */
    public static void checkWorkerThread() {
        if (Looper.myLooper() != LauncherModel.workerThread.getLooper()) {
            throw new IllegalStateException("Must be called on the launcher's worker thread");
        }
    }

    /**
     * The scale that makes the drawable's visible area match a normal icon's. outBounds, when
     * given, receives the visible bounds as fractions of the drawable's size; the other two
     * arguments are not used.
     */
    public synchronized float getScale(Drawable d, RectF outBounds, Path path, boolean[] outMaskShape) {
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        // A side with no intrinsic size (0 or less) takes the full maxSize. The other side is only
        // capped at maxSize.
        if (width <= 0 || height <= 0) {
            width = width <= 0 || width > this.maxSize ? this.maxSize : width;
            height = height <= 0 || height > this.maxSize ? this.maxSize : height;
        } else if (width > this.maxSize || height > this.maxSize) {
            // This keeps the aspect ratio, with integer division. For example, with maxSize 200, a
            // 400x300 drawable is drawn at 200x150.
            int max = Math.max(width, height);
            width = this.maxSize * width / max;
            height = this.maxSize * height / max;
        }
        // The bitmap is shared between calls, so pixels left by the last drawable are cleared
        // first.
        this.bitmap.eraseColor(Color.TRANSPARENT);
        // The caller's bounds are put back after drawing, so the drawable looks unchanged
        // afterwards.
        Rect oldBounds = new Rect(d.getBounds());
        d.setBounds(0, 0, width, height);
        d.draw(this.canvas);
        d.setBounds(oldBounds);
        this.bitmap.getPixels(this.pixels, 0, this.maxSize, 0, 0, this.maxSize, this.maxSize);

        int topY = -1;
        int bottomY = -1;
        int leftX = this.maxSize + 1;
        int rightX = -1;
        float area = 0;
        // Only the width x height corner that was drawn is scanned. The index uses maxSize as the
        // row stride.
        for (int y = 0; y < height; y++) {
            int firstX = -1;
            int lastX = -1;
            for (int x = 0; x < width; x++) {
                if (Color.alpha(this.pixels[y * this.maxSize + x]) > MIN_VISIBLE_ALPHA) {
                    if (firstX == -1) {
                        firstX = x;
                    }
                    lastX = x;
                }
            }
            // A row with no visible pixel stores -1 in both borders.
            this.leftBorder[y] = firstX;
            this.rightBorder[y] = lastX;
            if (firstX != -1) {
                bottomY = y;
                if (topY == -1) {
                    topY = y;
                }
                leftX = Math.min(leftX, firstX);
                rightX = Math.max(rightX, lastX);
                // The span from the first to the last visible pixel counts in full, holes
                // included.
                area += lastX - firstX + 1;
            }
        }
        // With nothing visible, the scale is 1 and outBounds is left as it was.
        if (topY == -1 || rightX == -1) {
            // Nothing visible.
            return 1;
        }
        float rectArea = (bottomY + 1 - topY) * (rightX + 1 - leftX);
        float hullByRect = area / rectArea;
        float scaleRequired;
        if (hullByRect < CIRCLE_AREA_BY_RECT) {
            scaleRequired = MAX_CIRCLE_AREA_FACTOR;
        } else {
            // For example, hullByRect 0.9 gives 0.651 + 0.0405 * 0.1, about 0.655.
            scaleRequired = MAX_SQUARE_AREA_FACTOR + LINEAR_SCALE_SLOPE * (1 - hullByRect);
        }
        if (outBounds != null) {
            outBounds.left = ((float) leftX) / width;
            // rightX and bottomY are indexes of the last visible pixel. So a fully covered
            // 100-pixel row gives right 0.01, not 0.
            outBounds.right = 1 - ((float) rightX) / width;
            outBounds.top = ((float) topY) / height;
            outBounds.bottom = 1 - ((float) bottomY) / height;
        }
        float areaScale = area / (width * height);
        // This only ever shrinks. For example, a visible share of 0.9 against 0.651 returns
        // sqrt(0.651 / 0.9), about 0.85.
        return areaScale > scaleRequired ? (float) Math.sqrt(scaleRequired / areaScale) : 1;
    }

    /**
     * The bounds of a bitmap's content, measured on a copy no larger than maxSize: [0] of the
     * visible pixels, [1] of the fully opaque ones.
     */
    public synchronized Rect[] getBounds(Bitmap source) {
        // Each side is capped on its own, so an oversized bitmap may be stretched out of its
        // aspect ratio.
        int width = Math.min(this.maxSize, source.getWidth());
        int height = Math.min(this.maxSize, source.getHeight());
        Bitmap scaled = source.getWidth() == width && source.getHeight() == height
                ? source : Bitmap.createScaledBitmap(source, width, height, true);
        int[] row = new int[width];
        // The rect starts inside out (left = width, right = -1), so the first grow sets every
        // side.
        Rect visible = new Rect(width, height, -1, -1);
        Rect opaque = new Rect(width, height, -1, -1);
        for (int y = 0; y < height; y++) {
            scaled.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int alpha = Color.alpha(row[x]);
                if (alpha > MIN_VISIBLE_ALPHA) {
                    grow(visible, x, y);
                }
                // A fully opaque pixel counts in both rects.
                if (alpha == 255) {
                    grow(opaque, x, y);
                }
            }
        }
        return new Rect[]{finish(visible), finish(opaque)};
    }

    private static void grow(Rect rect, int x, int y) {
        rect.left = Math.min(rect.left, x);
        rect.top = Math.min(rect.top, y);
        // right and bottom are exclusive, one past the last pixel found.
        rect.right = Math.max(rect.right, x + 1);
        rect.bottom = Math.max(rect.bottom, y + 1);
    }

    private static Rect finish(Rect rect) {
        // right stays negative only when no pixel was found; that case becomes an empty rect at
        // 0,0.
        if (rect.right < 0) {
            rect.set(0, 0, 0, 0);
        }
        return rect;
    }
}
