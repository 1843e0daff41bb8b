package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Makes icon bitmaps of one size from drawables: the drawable is scaled by the factor its
 * normalizer gives, centred and drawn into a square bitmap. Instances are pooled: take one with
 * obtain and give it back with recycle; getInstance returns one kept for the whole process.
 */
public class IconCache {
    /** Size in dp of the icon bitmaps. */
    public static final float ICON_SIZE_DP = 60f;

    private static final Object POOL_LOCK = new Object();
    private static IconCache pool;
    private static IconCache instance;

    public final Context context;
    public final int iconBitmapSize;
    public final Canvas canvas = new Canvas();
    public final Rect oldBounds = new Rect();
    public IconCache next;

    public IconCache(Context context) {
        this.context = context.getApplicationContext();
        this.iconBitmapSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP,
                context.getResources().getDisplayMetrics()));
        // Every bitmap drawn through this canvas gets the draw filter's flags, whatever paint the
        // drawable uses.
        this.canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    }

    /** The factory kept for the whole process. */
    public static IconCache getInstance(Object context) {
        synchronized (POOL_LOCK) {
            // The instance is replaced when the caller's application context is a different
            // object. A context argument that is not a Context throws ClassCastException at the
            // cast.
            if (instance == null || instance.context != ((Context) context).getApplicationContext()) {
                instance = new IconCache((Context) context);
            }
            return instance;
        }
    }

    /** A factory from the pool; give it back with recycle. */
    public static IconCache obtain(Context context) {
        synchronized (POOL_LOCK) {
            // Only the head is checked; dropping it drops the whole chain linked through next.
            if (pool != null && pool.context != context.getApplicationContext()) {
                // Factories of an application that is gone are not handed out again.
                pool = null;
            }
            if (pool != null) {
                IconCache result = pool;
                pool = result.next;
                result.next = null;
                return result;
            }
        }
        // An empty pool makes a new factory outside the lock, so obtain never returns null.
        return new IconCache(context);
    }

    public void recycle() {
        synchronized (POOL_LOCK) {
            // After recycle the caller must stop using this factory: obtain can hand it to another
            // caller, who would then share canvas and oldBounds.
            this.next = pool;
            pool = this;
        }
    }

    public LauncherConstants getNormalizer() {
        return LauncherConstants.getInstance(this.context);
    }

    /**
     * Draws icon, scaled by scale and centred, into a new square bitmap of iconBitmapSize.
     */
    public Bitmap createIconBitmap(Drawable icon, float scale) {
        int size = this.iconBitmapSize;
        int width = size;
        int height = size;
        if (icon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
            // A bitmap without a density is given the screen's density, so its intrinsic size
            // below is in screen pixels.
            if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                ((BitmapDrawable) icon).setTargetDensity(this.context.getResources().getDisplayMetrics());
            }
        }
        int sourceWidth = icon.getIntrinsicWidth();
        int sourceHeight = icon.getIntrinsicHeight();
        if (sourceWidth > 0 && sourceHeight > 0) {
            // Keeps the drawable's aspect ratio inside the square.
            float ratio = (float) sourceWidth / sourceHeight;
            if (sourceWidth > sourceHeight) {
                // For example, with size 180 and a 200x100 source, the ratio is 2 and height
                // becomes 90, so top below is 45.
                height = (int) (width / ratio);
            } else if (sourceHeight > sourceWidth) {
                width = (int) (height * ratio);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        this.canvas.setBitmap(bitmap);
        int left = (size - width) / 2;
        int top = (size - height) / 2;
        // The drawable's bounds are saved and restored because the same drawable may be drawn
        // elsewhere.
        this.oldBounds.set(icon.getBounds());
        icon.setBounds(left, top, left + width, top + height);
        this.canvas.save();
        // The scale is taken about the bitmap's centre, so the icon stays centred when shrunk or
        // grown.
        this.canvas.scale(scale, scale, size / 2f, size / 2f);
        icon.draw(this.canvas);
        this.canvas.restore();
        icon.setBounds(this.oldBounds);
        // Detaches the bitmap, so the pooled canvas does not keep the returned bitmap.
        this.canvas.setBitmap(null);
        return bitmap;
    }

    /** The icon size or the shape changed: the icons are made again and the items bound again. */
    public void refresh(Context context) {
        // This reloads the process's shared icon cache, not anything held by this factory.
        AppComponentHolder.getInstance(context).iconCache.reloadIcons();
    }

    public void refresh() {
        refresh(this.context);
    }
}
