package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Helpers of the theme store and the theme previews: platform version flags, sizes of the system
 * bars, network state, drawables of downloaded themes, launcher intents and the wallpaper.
 */
public final class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= 21;
    public static final boolean atLeastKitKat = Build.VERSION.SDK_INT >= 19;
    /** Views post their animation steps on the animation frame (Android 4.1 and later). */
    public static final boolean useAnimationFrame = Build.VERSION.SDK_INT >= 16;
    /** Path interpolators exist from Android 5.0. */
    public static final boolean useInterpolator = Build.VERSION.SDK_INT >= 21;
    /** Outlines clip the preview corners from Android 5.0. */
    public static final boolean roundCornerEnabled = Build.VERSION.SDK_INT >= 21;
    /** Nested scrolling reaches the header behaviour from Android 5.0. */
    public static final boolean scrollListenerEnabled = Build.VERSION.SDK_INT >= 21;
    /** The store ships as the free build, with its promotion button. */
    public static final boolean isFreeBuild = true;
    /** The preview icons are looked up by component (Android 4.2 and later). */
    public static final boolean iconsAvailable = Build.VERSION.SDK_INT >= 17;
    /** The messaging app can be found by its category (Android 4.0.3 and later). */
    public static final boolean messagingFallback = Build.VERSION.SDK_INT >= 15;
    /** Shared items are sent as bitmaps (Android 7.0 and later use content URIs). */
    public static final boolean useBitmap = Build.VERSION.SDK_INT < 24;
    /**
     * The same threshold as isSupported() and canChooseWallpaperTarget().
     */
    public static final boolean isModernSdk = Build.VERSION.SDK_INT >= 24;

    private BitmapUtil() {
    }

    /** The wallpaper helper with lock-screen support can be used (Android 7.0 and later). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** Home and lock screen wallpapers can be set apart (Android 7.0 and later). */
    public static boolean canChooseWallpaperTarget() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier answers 0 when the platform has no such dimension, and the height is then
        // 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True when the display shows a navigation bar: its real size exceeds the app's area. */
    public static boolean hasNavigationBar(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        Point real = new Point();
        // The real size includes the system bars, while getMetrics leaves out the navigation bar's
        // area. For example, a real size of 1080x2340 against a 1080x2214 app area means a
        // navigation bar.
        display.getRealSize(real);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return real.x > metrics.widthPixels || real.y > metrics.heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the network counts as unavailable.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network.
        return info != null && info.isConnected();
    }

    /**
     * A drawable of a downloaded theme: the PNG of that name in the theme's folder, or null when
     * the theme has none.
     */
    public static Drawable loadThemeDrawable(String name, String themeFileName) {
        if (name == null || themeFileName == null || themeFileName.isEmpty()) {
            return null;
        }
        // The theme's folder name is appended to themePlayDir as is, with no separator added
        // between them.
        File file = new File(FileUtils2.themePlayDir + themeFileName, name + ".png");
        if (!file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile gives null for a file that is not an image. The system resources set the
        // drawable's density, not the app's.
        return bitmap != null ? new BitmapDrawable(Resources.getSystem(), bitmap) : null;
    }

    /** A launcher intent of an activity. */
    public static Intent componentIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        // NEW_TASK lets a non-activity context start it, and RESET_TASK_IF_NEEDED brings an
        // existing task back to its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * True when an intent would open the chooser: the activity it resolves to is none of the
     * matching ones.
     */
    public static boolean needsFallback(ResolveInfo resolved, List<ResolveInfo> matches) {
        // No resolved activity also counts as needing the fallback.
        if (resolved == null) {
            return true;
        }
        for (ResolveInfo info : matches) {
            // Matched by both class name and package, because the class name alone can repeat
            // across apps.
            if (info.activityInfo.name.equals(resolved.activityInfo.name)
                    && info.activityInfo.packageName.equals(resolved.activityInfo.packageName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A preview item for the activity an intent opens: its component, label and icon; null when
     * no activity handles the intent.
     */
    public static ShortcutItem createItem(Context context, Intent intent, PackageManager packageManager) {
        if (intent == null) {
            return null;
        }
        ResolveInfo info = packageManager.resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        ShortcutItem item = new ShortcutItem();
        item.component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        item.title = String.valueOf(info.loadLabel(packageManager));
        item.bitmap = DensityUtils.drawableToBitmap(info.loadIcon(packageManager), context);
        return item;
    }

    /** The first matching activity that belongs to a system app, or null. */
    public static ResolveInfo pickFirstResolved(PackageManager packageManager, List<ResolveInfo> matches) {
        // List order decides: the first system app wins.
        for (ResolveInfo info : matches) {
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(info.activityInfo.packageName, 0);
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return info;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed since the query is skipped, and the search goes on.
                Log.w(TAG, "Unable to get info about resolve results", e);
            }
        }
        return null;
    }

    /**
     * Looks at the colours of an icon: {colourful (1 or 0), mean brightness, full shape (1 or 0),
     * dominant colour}. An icon is colourful when its mean saturation passes 0.2.
     */
    public static float[] analyzeColor(Bitmap icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        // Samples about 48 points per side. For a 192x192 icon the step is 4; under 96 px every
        // pixel is read.
        int step = Math.max(1, Math.max(width, height) / 48);
        float[] hsv = new float[3];
        float saturation = 0f;
        float brightness = 0f;
        int count = 0;
        int[] hueBuckets = new int[12];
        int[] bucketColor = new int[12];
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = icon.getPixel(x, y);
                // Pixels below half alpha count as background and are left out of every figure.
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                Color.colorToHSV(pixel, hsv);
                saturation += hsv[1];
                brightness += hsv[2];
                count++;
                // Hue runs 0 to 360 in twelve 30-degree bands; the min keeps a hue of 360 in band
                // 11.
                int bucket = Math.min(11, (int) (hsv[0] / 30f));
                hueBuckets[bucket]++;
                // Keeps the last sampled pixel of the band, not a mean of the band.
                bucketColor[bucket] = pixel;
            }
        }
        if (count == 0) {
            // A fully transparent icon gives all zeros.
            return new float[]{0f, 0f, 0f, 0f};
        }
        int best = 0;
        // Strict comparison, so on a tie the lower hue band wins.
        for (int i = 1; i < hueBuckets.length; i++) {
            if (hueBuckets[i] > hueBuckets[best]) {
                best = i;
            }
        }
        float colorful = saturation / count > 0.2f ? 1f : 0f;
        float fullShape = DensityUtils.measureBitmap(0, icon)[0];
        return new float[]{colorful, brightness / count, fullShape, bucketColor[best] | 0xFF000000};
    }

    /**
     * Sets a drawable resource as the wallpaper, drawn at the screen size, on a background thread.
     */
    public static void setWallpaper(Activity activity, final Resources resources, final int resId) {
        // The thread holds only the application context, so it does not keep the activity alive.
        final Context appContext = activity.getApplicationContext();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two-argument getDrawable needs Android 5.0; a null theme resolves no theme
                // attributes.
                Drawable drawable = resources.getDrawable(resId, null);
                // createBitmap throws for a zero side, so each side is at least 1.
                int width = Math.max(1, metrics.widthPixels);
                int height = Math.max(1, metrics.heightPixels);
                // Four bytes a pixel: a 1080x1920 screen takes about 8.3 MB.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                try {
                    WallpaperManager.getInstance(appContext).setBitmap(bitmap);
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "Could not set the wallpaper", e);
                }
            }
        }, "set-wallpaper").start();
    }
}
