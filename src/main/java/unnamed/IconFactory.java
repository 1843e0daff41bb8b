package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;

/**
 * Draws app icons into square bitmaps of the launcher's icon size. Factories are pooled: take one
 * with {@link #obtain}, give it back with {@link #recycle}. All factories share one
 * {@link Normalizer}, which shrinks legacy icons to the size adaptive icons take.
 */
public final class IconFactory {
    /**
     * Guarded by the IconFactory.class lock. obtain is static synchronized and recycle locks the
     * class, so both take the same monitor.
     */
    public static final ArrayList<IconFactory> pool = new ArrayList<>();
    public static final Normalizer normalizer = new Normalizer();

    public final Context context;
    public final int iconBitmapSize;
    /**
     * Each draw points this canvas at a new bitmap, so one factory must not draw on two threads at
     * once.
     */
    public final Canvas canvas = new Canvas();

    /** Shrinks legacy (non-adaptive) icons so that they line up with adaptive ones. */
    public static final class Normalizer {
        /** Scale worked out for legacy icons; 0 makes the next icon work it out again. */
        public float cachedScale;
        /** Legacy icons are scaled at all. */
        public boolean normalizeIcons = true;

        public float getScale(Drawable drawable) {
            if (!normalizeIcons || (Build.VERSION.SDK_INT >= 26 && drawable instanceof AdaptiveIconDrawable)) {
                return 1f;
            }
            if (cachedScale == 0f) {
                // Adaptive icons show the middle 72/108 of their layers; a legacy icon drawn over
                // the full square looks larger by the inset of 1/(1 + 2 * 0.25).
                cachedScale = 1f / (1f + 2f * 0.25f);
            }
            return cachedScale;
        }
    }

    private IconFactory(Context context) {
        // Keeps the application context, because pooled factories outlive the caller that first
        // obtained them.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = this.context.getResources().getDisplayMetrics().density;
        // 54 dp in pixels. At density 3 that is 162 px.
        this.iconBitmapSize = Math.round(54 * density);
    }

    /**
     * A factory taken from the pool keeps the context it was created with, and the argument is
     * then ignored. A new factory casts the argument to Context.
     */
    public static synchronized IconFactory obtain(Object context) {
        if (!pool.isEmpty()) {
            return pool.remove(pool.size() - 1);
        }
        return new IconFactory((Context) context);
    }

    /**
     * Call this once per obtain and stop using the factory afterwards. The pool does not check for
     * duplicates, so a second recycle puts the same factory in twice.
     */
    public synchronized void recycle() {
        synchronized (IconFactory.class) {
            pool.add(this);
        }
    }

    public Normalizer getNormalizer() {
        return normalizer;
    }

    /** Draws the icon at the launcher's icon size; the package name is not used for the drawing. */
    public IconBitmapInfo createIconBitmap(Drawable icon, String packageName, UserHandle user) {
        IconBitmapInfo info = new IconBitmapInfo();
        // A null icon returns the info as constructed, with no bitmap drawn and no colour set.
        if (icon == null) {
            return info;
        }
        int size = iconBitmapSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        float scale = normalizer.getScale(icon);
        // With size 162 and a legacy scale of 2/3, the inset is round(162 * (1/3) / 2) = 27 and
        // the icon fills 27..135. Adaptive icons have scale 1 and get an inset of 0.
        int inset = Math.round(size * (1f - scale) / 2f);
        canvas.setBitmap(bitmap);
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(canvas);
        // Detaches the bitmap so the shared canvas does not keep the finished icon.
        canvas.setBitmap(null);
        info.bitmap = bitmap;
        info.color = dominantColor(bitmap);
        return info;
    }

    /** The same, with the work-profile badge added for a user other than this one. */
    public IconBitmapInfo createBadgedIcon(Drawable icon, String packageName, UserHandle user, boolean shrinkNonAdaptive) {
        IconBitmapInfo info = createIconBitmap(icon, packageName, user);
        // The badge is added only for a user other than the calling process's user. A null user or
        // the same user keeps the plain icon.
        if (info.bitmap != null && user != null && !Process.myUserHandle().equals(user)) {
            PackageManager pm = context.getPackageManager();
            Drawable badged = pm.getUserBadgedIcon(new BitmapDrawable(context.getResources(), info.bitmap), user);
            // A bitmap result is used as it is. Any other drawable is drawn into a new square of
            // the icon size.
            if (badged instanceof BitmapDrawable) {
                info.bitmap = ((BitmapDrawable) badged).getBitmap();
            } else {
                Bitmap bitmap = Bitmap.createBitmap(iconBitmapSize, iconBitmapSize, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                badged.setBounds(0, 0, iconBitmapSize, iconBitmapSize);
                badged.draw(canvas);
                canvas.setBitmap(null);
                info.bitmap = bitmap;
            }
        }
        return info;
    }

    /** The most common opaque colour of a sample of the bitmap's pixels. */
    public static int dominantColor(Bitmap bitmap) {
        // A 162 px icon gives step 13, which samples 13 × 13 = 169 pixels. Bitmaps narrower than
        // 12 px sample every pixel.
        int step = Math.max(1, bitmap.getWidth() / 12);
        java.util.HashMap<Integer, Integer> counts = new java.util.HashMap<>();
        int best = Color.GRAY;
        int bestCount = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                // Pixels with alpha below 128 are skipped. If every sampled pixel is skipped, the
                // result is Color.GRAY.
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                // Colours are grouped by their top bits so near shades count together.
                int key = pixel & 0xFFE0E0E0;
                int count = counts.containsKey(key) ? counts.get(key) + 1 : 1;
                counts.put(key, count);
                // The comparison is strict, so on a tie the group that reached the count first
                // keeps the lead. The colour returned is the exact pixel that reached it, forced
                // to full alpha.
                if (count > bestCount) {
                    bestCount = count;
                    best = pixel | 0xFF000000;
                }
            }
        }
        return best;
    }
}
