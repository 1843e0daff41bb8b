package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Cuts app icons to an icon shape at a fixed size (size pixels square), for the theme preview.
 */
public final class IconBitmapProcessor {
    /** Pixels with less alpha than this count as see-through when the content is measured. */
    private static final int MIN_VISIBLE_ALPHA = 40;

    public final Context context;
    public final int size;

    public IconBitmapProcessor(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    /**
     * The visible content of an icon that fills its shape, cut out of its transparent margin and
     * stretched to the bitmap's size; null when there is no margin to take off (or nothing
     * visible).
     */
    public static Bitmap extractAdaptiveBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        Rect bounds = new Rect(width, height, -1, -1);
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) >= MIN_VISIBLE_ALPHA) {
                    bounds.left = Math.min(bounds.left, x);
                    bounds.top = Math.min(bounds.top, y);
                    bounds.right = Math.max(bounds.right, x);
                    bounds.bottom = Math.max(bounds.bottom, y);
                }
            }
        }
        if (bounds.right < 0 || (bounds.left == 0 && bounds.top == 0
                && bounds.right == width - 1 && bounds.bottom == height - 1)) {
            return null;
        }
        Bitmap content = Bitmap.createBitmap(bitmap, bounds.left, bounds.top,
                bounds.right - bounds.left + 1, bounds.bottom - bounds.top + 1);
        return Bitmap.createScaledBitmap(content, width, height, true);
    }

    /**
     * The icon cut to the shape: a white plate in the shape, the icon on it scaled to contentSize
     * of the shape and centred, and, for a stroke colour other than 0, the shape's outline in that
     * colour. The package and class name tell which app the icon belongs to; the cut is the same
     * for every app.
     */
    public Bitmap applyShape(String packageName, String className, Bitmap bitmap, IconShape shape,
            CornerTreatment corners, float contentSize, int strokeColor) {
        Path path = ShapeCache.currentShape == shape && ShapeCache.shapePath != null
                ? new Path(ShapeCache.shapePath) : ShapeCache.createShapePath(shape);
        Matrix matrix = new Matrix();
        // Shape paths are drawn in a 100-unit box.
        matrix.setScale(size / 100f, size / 100f);
        path.transform(matrix);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint plate = new Paint();
        plate.setAntiAlias(corners.antiAlias);
        plate.setColor(Color.WHITE);
        canvas.drawPath(path, plate);

        canvas.save();
        canvas.clipPath(path);
        float side = size * contentSize;
        float inset = (size - side) / 2f;
        Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        iconPaint.setAntiAlias(corners.antiAlias);
        canvas.drawBitmap(bitmap, null, new RectF(inset, inset, inset + side, inset + side), iconPaint);
        canvas.restore();

        if (strokeColor != 0) {
            Paint stroke = new Paint();
            stroke.setAntiAlias(corners.antiAlias);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(Math.max(1f, size / 32f));
            stroke.setColor(strokeColor);
            canvas.drawPath(path, stroke);
        }
        return result;
    }
}
