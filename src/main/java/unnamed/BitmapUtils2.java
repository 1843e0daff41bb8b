package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window and view helpers for the store and settings screens: see-through system bars, light bar
 * icons, icon bitmaps, and a few platform flags.
 */
public final class BitmapUtils2 {
    /** Layout direction follows the locale (Android 4.2 and later). */
    public static final boolean SUPPORTS_RTL = Build.VERSION.SDK_INT >= 17;
    /** Views have outlines (Android 5.0 and later). */
    public static final boolean OUTLINE_SUPPORTED = Build.VERSION.SDK_INT >= 21;
    /** The pre-draw listener sizes the previews before the first frame. */
    public static final boolean preDrawEnabled = true;
    /** The store tabs close on back instead of going to a previous tab. */
    public static final boolean exitOnBack = true;
    /** The device runs Xiaomi's MIUI. */
    public static final boolean isMiui = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
            || !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));

    private BitmapUtils2() {
    }

    /**
     * Reads a hidden platform property by reflection; any failure gives null, which isEmpty treats
     * as no property.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The drawable as an icon bitmap of the launcher's icon size (54dp). */
    public static Bitmap createIconBitmap(Drawable drawable, Context context) {
        // 54dp at density 3 gives 162 px.
        int size = DensityUtils.pxFromDp(54f, context.getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int drawWidth = size;
        int drawHeight = size;
        // Keeps the drawable's aspect ratio inside the square.
        if (width > 0 && height > 0) {
            float ratio = (float) width / height;
            if (width > height) {
                drawHeight = (int) (size / ratio);
            } else if (height > width) {
                drawWidth = (int) (size * ratio);
            }
        }
        int left = (size - drawWidth) / 2;
        int top = (size - drawHeight) / 2;
        drawable.setBounds(left, top, left + drawWidth, top + drawHeight);
        drawable.draw(canvas);
        // Detaches the canvas so it no longer refers to the returned bitmap.
        canvas.setBitmap(null);
        return bitmap;
    }

    /** Dark status bar (and, from Android 8.0, navigation bar) icons when light is true. */
    public static void setLightSystemBars(View decorView, boolean light) {
        int flags = decorView.getSystemUiVisibility();
        int lightFlags = 0;
        // On versions without these flags nothing is added, and the bar icons stay as the platform
        // draws them.
        if (Build.VERSION.SDK_INT >= 23) {
            lightFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            lightFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        // Only the light flags change; every other visibility flag is kept.
        decorView.setSystemUiVisibility(light ? flags | lightFlags : flags & ~lightFlags);
    }

    /** Lets the content draw under a see-through status bar. */
    public static void setStatusBarTransparent(Window window) {
        // The translucent flag has to be cleared, or the system draws its own scrim and the colour
        // below is ignored. setStatusBarColor needs Android 5.0.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_STABLE keeps the insets the same when the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Lets the content draw under a see-through navigation bar. */
    public static void setNavBarTransparent(Window window) {
        // As for the status bar, the translucent flag would override the transparent colour. Needs
        // Android 5.0.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * The fit-system-windows switch of a screen's root: false lets the content reach under the
     * transparent bars, whose insets the screen's own listeners then take.
     */
    public static void setViewVisible(View view, boolean fitSystemWindows) {
        view.setFitsSystemWindows(fitSystemWindows);
    }
}
