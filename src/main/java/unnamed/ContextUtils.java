package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reads and writes the launcher's look settings in the default preferences: the night mode, the
 * colour theme of launcher surfaces, the drawer background and scroll bar, the search bar place and
 * the gesture actions. As an instance it is a holder whose value a subclass supplies.
 */
public abstract class ContextUtils {
    /** Night mode: "Off" (day theme), "Auto" (follows the system), "Black" (night theme) or "Battery". */
    public static final String KEY_NIGHT_MODE = "pref_night_mode_state";
    /**
     * Colour theme of launcher surfaces (widgets, folder names, drawer indicators): "Wallpaper"
     * (follows the wallpaper colours), "Light", "Bright", "Dark" or "Custom" (the custom colour).
     */
    public static final String KEY_THEME = "pref_launcher_theme";
    public static final String KEY_CUSTOM_COLOR = "pref_color_mode_custom_color";
    public static final String KEY_COLOR_MODE = "pref_enable_color_mode";
    public static final String KEY_DRAWER_BG_STYLE = "pref_drawer_bg_color_style";
    public static final String KEY_DRAWER_BG_COLOR = "pref_drawer_bg_color";
    public static final String KEY_ICON_THEME_MODE = "pref_icon_theme_mode";
    public static final String KEY_TRANSPARENT_LAYER = "pref_desktop_transparent_layer";
    public static final String KEY_FORCE_LIGHT = "pref_force_light_status_bar";
    public static final String KEY_DYNAMIC_ACCENT = "pref_drawer_dynamic_accent";

    /**
     * The holder's value; none of the static helpers below read it.
     */
    public abstract Object getValue();

    private static String nightMode(Context context) {
        // With nothing stored, the mode is "Off", so a fresh install starts on the day theme.
        return FileUtils.getString(context, KEY_NIGHT_MODE, "Off");
    }

    private static String theme(Context context) {
        return FileUtils.getString(context, KEY_THEME, "Wallpaper");
    }

    /** Stores the night mode ("Off", "Auto" or "Black"). */
    public static void setThemeMode(Context context, String mode) {
        // The mode is stored as given. An unknown value makes every night mode test false except
        // isNightModeOn, which is then true.
        FileUtils.putString(context, KEY_NIGHT_MODE, mode);
    }

    public static boolean isAutoTheme(Context context) {
        // TextUtils.equals also takes a null stored value; it then matches no mode.
        return TextUtils.equals(nightMode(context), "Auto");
    }

    public static boolean isOffTheme(Context context) {
        return TextUtils.equals(nightMode(context), "Off");
    }

    public static boolean isBlackTheme(Context context) {
        return TextUtils.equals(nightMode(context), "Black");
    }

    /** Night mode follows the battery saver. */
    public static boolean isAutoBatteryMode(Context context) {
        return TextUtils.equals(nightMode(context), "Battery");
    }

    /** Night mode is not switched off. */
    public static boolean isNightModeOn(Context context) {
        // "Auto", "Black", "Battery" and any unknown stored value all count as on.
        return !isOffTheme(context);
    }

    public static boolean isWallpaperTheme(Context context) {
        return TextUtils.equals(theme(context), "Wallpaper");
    }

    public static boolean isLightTheme(Context context) {
        return TextUtils.equals(theme(context), "Light");
    }

    public static boolean isBrightTheme(Context context) {
        return TextUtils.equals(theme(context), "Bright");
    }

    public static boolean isDarkTheme(Context context) {
        return TextUtils.equals(theme(context), "Dark");
    }

    public static boolean isCustomTheme(Context context) {
        return TextUtils.equals(theme(context), "Custom");
    }

    /** Dark labels on light surfaces: the light and bright themes. */
    public static boolean useDarkLabels(Context context) {
        // The wallpaper, dark and custom themes, and any unknown value, give false.
        return isLightTheme(context) || isBrightTheme(context);
    }

    /** The custom colour (picked on the night mode page) is switched on. */
    public static boolean isCustomColor(Context context) {
        return FileUtils.getBoolean(context, KEY_COLOR_MODE, false);
    }

    /** The custom colour picked on the night mode page; white until one is picked. */
    public static int getCustomColor(Context context) {
        // FileUtils.getInt takes the default before the key, unlike getString; 0xFFFFFFFF is
        // opaque white as an ARGB int.
        return FileUtils.getInt(context, 0xFFFFFFFF, KEY_CUSTOM_COLOR);
    }

    /** Drawer background style: "Dark", "Light", "Transparent", "Blur wallpaper" or "Custom". */
    public static String getBackgroundType(Context context) {
        return FileUtils.getString(context, KEY_DRAWER_BG_STYLE, "Dark");
    }

    public static int getBackgroundColor(Context context) {
        // Opaque black as an ARGB int until a colour is stored.
        return FileUtils.getInt(context, 0xFF000000, KEY_DRAWER_BG_COLOR);
    }

    public static void setDrawerColor(Context context, int color) {
        FileUtils.putInt(context, color, KEY_DRAWER_BG_COLOR);
    }

    /** Dark text goes on the drawer when its background is light. */
    public static boolean isDarkTextEnabled(Context context) {
        // Only "Light" turns dark text on; a light colour under the "Custom" style does not.
        return TextUtils.equals(getBackgroundType(context), "Light");
    }

    public static boolean isTransparentLayerEnabled(Context context) {
        return FileUtils.getBoolean(context, KEY_TRANSPARENT_LAYER, false);
    }

    /** Light status bar icons whatever the wallpaper. */
    public static boolean isForceLightMode(Context context) {
        return FileUtils.getBoolean(context, KEY_FORCE_LIGHT, false);
    }

    /** The drawer follows the accent colour picked from the wallpaper. */
    public static boolean isDynamicAccentEnabled(Context context) {
        // On by default, unlike the other switches here.
        return FileUtils.getBoolean(context, KEY_DYNAMIC_ACCENT, true);
    }

    public static String getScrollbarStyle(Context context) {
        return FileUtils.getString(context, "pref_drawer_scrollbar_style", "native");
    }

    public static boolean isScrollbarAutoColor(Context context) {
        return FileUtils.getBoolean(context, "pref_drawer_auto_scrollbar_color", true);
    }

    /** Stores the drawer icon scale given in percent. */
    public static void setDrawerScale(Context context, int scale) {
        // Stored as a fraction: 110 percent becomes 1.1f. Dividing by 100f keeps the remainder
        // that integer division would drop.
        FileUtils.putFloat(context, "ui_drawer_icon_scale", scale / 100f);
    }

    /** Stores how icons are themed: 6 for the built-in icon style, 2 for an icon pack. */
    public static void setIconStyle(Context context, int mode) {
        FileUtils.putInt(context, mode, KEY_ICON_THEME_MODE);
    }

    /** Whether the search bar sits in the dock. */
    public static void setSearchBarDocked(Context context, boolean docked) {
        FileUtils.putBoolean(context, "pref_hotseat_show_search_bar", docked);
    }

    public static boolean isTablet(Context context) {
        // The smallest width in dp does not change when the device rotates, so the answer stays
        // the same in both orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The stored intent (as a URI) of the app a gesture opens. */
    public static String getIntentUri(Context context, String key) {
        // The key is the gesture's own key with a suffix, e.g.
        // "pref_gesture_swipe_up_shortcut_intent".
        return FileUtils.getString(context, key + "_shortcut_intent", null);
    }

    /**
     * Gesture actions are stored as strings and parsed here. A stored value that is not a number,
     * or null, falls back to the default, since Integer.parseInt(null) also throws
     * NumberFormatException.
     */
    private static int gesture(Context context, String key, String defaultValue) {
        try {
            return Integer.parseInt(FileUtils.getString(context, key, defaultValue));
        } catch (NumberFormatException e) {
            // The default must itself be digits, or this second parse throws.
            return Integer.parseInt(defaultValue);
        }
    }

    public static int getSwipeDownSetting(Context context) {
        return gesture(context, "pref_gesture_swipe_down", "1");
    }

    public static int getSwipeUpSetting(Context context) {
        return gesture(context, "pref_gesture_swipe_up", "2");
    }

    public static int getPinchInSetting(Context context) {
        return gesture(context, "pref_gesture_pinch_in", "4");
    }

    public static int getPinchOutSetting(Context context) {
        return gesture(context, "pref_gesture_pinch_out", "0");
    }

    public static int getTwoFingersUpSetting(Context context) {
        return gesture(context, "pref_gesture_two_fingers_up", "0");
    }

    public static int getTwoFingersDownSetting(Context context) {
        return gesture(context, "pref_gesture_two_fingers_down", "0");
    }

    public static int getRotateCcwSetting(Context context) {
        return gesture(context, "pref_gesture_two_fingers_rotate_ccw", "0");
    }

    public static int getRotateCwSetting(Context context) {
        return gesture(context, "pref_gesture_two_fingers_rotate_cw", "0");
    }
}
