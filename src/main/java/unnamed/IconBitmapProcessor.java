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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Cuts app icons to an icon shape at a fixed size (size pixels square), for the theme preview.
 */
public final class IconBitmapProcessor {
    /** Pixels with less alpha than this count as see-through when the content is measured. */
    private static final int MIN_VISIBLE_ALPHA = 40;
    /** Pixels with at least this alpha belong to an icon's content when it is analysed. */
    private static final int CONTENT_ALPHA = 128;
    /** The side of the grid an icon's outline is compared on. */
    private static final int SAMPLE_SIZE = 32;
    /** The outlines analyzeIcon knows, in the order they are tried. */
    private static final IconShape[] PLAIN_SHAPES = {
            IconShape.SQUARE, IconShape.ROUNDED_CORNER_SQUARE, IconShape.ROUNDED_SQUARE, IconShape.SQUIRCLE,
            IconShape.CIRCLE, IconShape.TEARDROP};

    /**
     * Bitmaps that are already in their shape (drawn by IconMaskHelper.renderIcon): applyShape
     * only brings them to its size. Their users clear it before they shape their icons again.
     */
    public static final Map processedBitmaps = Collections.synchronizedMap(new WeakHashMap());
    /**
     * Apps whose icons are drawn on a white plate like the Play Store's, rather than on a colour
     * taken from the icon.
     */
    public static final Set specialPackages = new HashSet(Arrays.asList(
            "com.google.android.googlequicksearchbox", "com.android.chrome", "com.google.android.gm",
            "com.google.android.apps.maps", "com.google.android.apps.photos", "com.google.android.calendar",
            "com.google.android.apps.docs", "com.google.android.keep", "com.google.android.apps.translate"));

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
        // Reading one row at a time keeps the buffer to a single row of pixels.
        int[] row = new int[width];
        // Starts inverted, left at width and right at -1, so the first visible pixel sets all four
        // edges. right stays -1 when nothing is visible.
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
        // A box that already spans the bitmap, e.g. 0..99 on a 100 px side, has no margin to take
        // off.
        if (bounds.right < 0 || (bounds.left == 0 && bounds.top == 0
                && bounds.right == width - 1 && bounds.bottom == height - 1)) {
            return null;
        }
        // right and bottom are inclusive, hence the +1: a box from 10 to 89 is 80 pixels wide.
        Bitmap content = Bitmap.createBitmap(bitmap, bounds.left, bounds.top,
                bounds.right - bounds.left + 1, bounds.bottom - bounds.top + 1);
        // Stretched back to the full size, so the aspect ratio changes when the content box is not
        // square.
        return Bitmap.createScaledBitmap(content, width, height, true);
    }

    /**
     * The icon cut to the shape: a white plate in the shape, the icon on it scaled to contentSize
     * of the shape and centred, and, for a stroke colour other than 0, the shape's outline in that
     * colour. The package and class name tell which app the icon belongs to; the cut is the same
     * for every app. A bitmap in processedBitmaps is already in its shape and is only scaled to the
     * size.
     */
    public Bitmap applyShape(String packageName, String className, Bitmap bitmap, IconShape shape,
            CornerTreatment corners, float contentSize, int strokeColor) {
        // Already shaped: only the size changes, and no plate or stroke is added.
        if (processedBitmaps.containsKey(bitmap)) {
            return Bitmap.createScaledBitmap(bitmap, size, size, true);
        }
        // The cached path is copied, because transform below would otherwise rescale the shared
        // one.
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
        // The clip cuts the icon to the outline when contentSize is above 1.
        canvas.clipPath(path);
        // Example: size 100 with contentSize 0.8 gives an 80 px square, inset 10 px on each side.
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
            // The stroke is size/32 wide but at least 1 px: 3 px at size 96, 1 px at 32 and below.
            stroke.setStrokeWidth(Math.max(1f, size / 32f));
            stroke.setColor(strokeColor);
            canvas.drawPath(path, stroke);
        }
        return result;
    }

    /**
     * Analyses an icon for IconMaskHelper.renderIcon and puts the result in out[0]: the box of its
     * content (pixels of alpha 128 and more), the plain shape whose outline covers the same cells
     * of that box but for 5% of them (NONE when none does, or when the box is not square), the
     * scale that makes that shape's outline as large as the content, how far the content sits off
     * centre, and the colours just inside the corners of the content (0 where it is not opaque).
     */
    public static void analyzeIcon(Bitmap icon, IconStyle[] out) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) >= CONTENT_ALPHA) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // No pixel reaches alpha 128. The result is scale 1, no offset, NONE and no corner
        // colours.
        if (right < 0) {
            out[0] = new IconStyle(1.0F, 0, 0, IconShape.NONE, new CornerColors(0));
            return;
        }
        int contentWidth = right - left + 1;
        int contentHeight = bottom - top + 1;
        IconShape shape = matchShape(pixels, width, left, top, contentWidth, contentHeight);
        // Example: a 96 px icon with 80 px content gets the shape's scale times 96 / 80, i.e. 1.2
        // times.
        float scale = shape.getScale() * Math.min(width, height) / Math.max(contentWidth, contentHeight);
        // The corner samples sit 1/16 of the shorter side inside the box, e.g. 5 px in for 80 px
        // of content.
        int inset = Math.min(contentWidth, contentHeight) / 16;
        CornerColors corners = new CornerColors(
                opaqueColor(pixels[(top + inset) * width + left + inset]),
                opaqueColor(pixels[(top + inset) * width + right - inset]),
                opaqueColor(pixels[(bottom - inset) * width + left + inset]),
                opaqueColor(pixels[(bottom - inset) * width + right - inset]));
        // Right margin minus left margin, and bottom minus top; 0 when centred. Content from 10 to
        // 79 in 100 px gives 20 - 10 = 10.
        out[0] = new IconStyle(scale, (width - 1 - right) - left, (height - 1 - bottom) - top, shape, corners);
    }

    private static int opaqueColor(int color) {
        // Only colours of alpha 249 and more count; any other colour reports 0.
        return Color.alpha(color) >= 249 ? color : 0;
    }

    /** The plain shape whose outline matches the content in the given box of the pixels. */
    private static IconShape matchShape(int[] pixels, int stride, int left, int top, int contentWidth, int contentHeight) {
        // Sides that differ by more than 5% of the longer one are not square: 100 by 94 gives
        // NONE, 100 by 96 does not.
        if (Math.abs(contentWidth - contentHeight) > Math.max(contentWidth, contentHeight) / 20) {
            return IconShape.NONE;
        }
        int cells = SAMPLE_SIZE * SAMPLE_SIZE;
        boolean[] content = new boolean[cells];
        for (int y = 0; y < SAMPLE_SIZE; y++) {
            for (int x = 0; x < SAMPLE_SIZE; x++) {
                // Samples the centre of each cell of a 32 by 32 grid over the box. (x + 0.5) / 32
                // stays below 1, so the index never leaves the box.
                int px = left + (int) ((x + 0.5f) * contentWidth / SAMPLE_SIZE);
                int py = top + (int) ((y + 0.5f) * contentHeight / SAMPLE_SIZE);
                content[y * SAMPLE_SIZE + x] = Color.alpha(pixels[py * stride + px]) >= CONTENT_ALPHA;
            }
        }
        Bitmap mask = Bitmap.createBitmap(SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Matrix matrix = new Matrix();
        // Shape paths are drawn in a 100-unit box.
        matrix.setScale(SAMPLE_SIZE / 100f, SAMPLE_SIZE / 100f);
        int[] drawn = new int[cells];
        IconShape best = IconShape.NONE;
        // One more than 5% of the 1024 cells, i.e. 52. A shape is chosen only with 51 misses or
        // fewer, and on a tie the earlier shape is kept.
        int bestMisses = cells / 20 + 1;
        for (IconShape shape : PLAIN_SHAPES) {
            // The mask is cleared for every shape, so outlines do not pile up.
            mask.eraseColor(0);
            Path path = shape.path.getPath();
            path.transform(matrix);
            canvas.drawPath(path, paint);
            mask.getPixels(drawn, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE);
            int misses = 0;
            for (int i = 0; i < cells; i++) {
                if ((Color.alpha(drawn[i]) >= CONTENT_ALPHA) != content[i]) {
                    misses++;
                }
            }
            if (misses < bestMisses) {
                best = shape;
                bestMisses = misses;
            }
        }
        // The canvas lets go of the mask before the mask is recycled.
        canvas.setBitmap(null);
        mask.recycle();
        return best;
    }
}
