package launcher.novel.launcher.app;

import android.content.Context;
import android.text.TextUtils;

import unnamed.ContextUtils;

/**
 * The drawer background style the user chose ("Light", "Dark", "Transparent", "Blur wallpaper"
 * or "Custom"), as tests for the views that pick their colours by it.
 */
public final class Utilities {

    /** The drawer shows the blurred wallpaper, so colours follow the wallpaper. */
    public static boolean isAutoColor(Context context) {
        // TextUtils.equals takes null, so an unset type is false for every test. The strings must
        // match the stored values exactly, case included.
        return TextUtils.equals(ContextUtils.getBackgroundType(context), "Blur wallpaper");
    }

    public static boolean isLightBackground(Context context) {
        return TextUtils.equals(ContextUtils.getBackgroundType(context), "Light");
    }

    public static boolean isDarkBackground(Context context) {
        return TextUtils.equals(ContextUtils.getBackgroundType(context), "Dark");
    }

    public static boolean isTransparentBackground(Context context) {
        return TextUtils.equals(ContextUtils.getBackgroundType(context), "Transparent");
    }
}
