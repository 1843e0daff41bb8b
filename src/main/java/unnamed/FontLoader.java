package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The font of the launcher's labels: the choice stored by the look and feel page, the typefaces
 * loaded for it, and the state of the scan for fonts in other apps and on the SD card.
 *
 * A stored choice reads "fontName;style;appName;packageName;path;": a system family (DEFAULT,
 * MONOSPACE, SERIF, SANS_SERIF) when the path is "null", else a font file in another app's
 * assets or, for the "sdcard" source, a file path.
 */
public final class FontLoader {
    public static final String KEY_FONT = "pref_theme_select_font";
    /**
     * This parses to the system DEFAULT family with the NORMAL style, so its typeface is null.
     */
    public static final String DEFAULT_FONT = "DEFAULT;NORMAL;system;null;null;";

    private static FontLoader instance;
    /**
     * Keyed by the whole stored value. A null entry records a default or unreadable font, so that
     * font is not tried again.
     */
    private static final HashMap<String, Typeface> TYPEFACES = new HashMap<>();

    /** Fonts found in installed apps during a scan, one ContentValues row each. */
    public final ArrayList fonts = new ArrayList();
    /** Fonts found on the SD card during a scan. */
    public ArrayList sdcardFonts;
    /** Number of apps with fonts found so far. */
    public int fontCount;
    /** True while a scan runs; clearing it stops the scan. */
    public boolean loading;
    /** The looper of the scan thread, made on the first scan. */
    public Looper looper;

    /** The view a pending long press belongs to, its listener, and whether it fired. */
    public View targetView;
    public Object longClickListener;
    public boolean handled;

    /**
     * Synchronized so that threads racing here share one instance.
     */
    public static synchronized FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    /** The font database was made anew: typefaces loaded from the old one are dropped. */
    public static void init() {
        // Every access to TYPEFACES goes through this same lock.
        synchronized (TYPEFACES) {
            TYPEFACES.clear();
        }
    }

    private static String currentFont(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(KEY_FONT, DEFAULT_FONT);
    }

    /** The typeface of the chosen font, or null for the default system font. */
    public static Typeface getTypeface(Context context) {
        return loadTypeface(context, currentFont(context));
    }

    /** The Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) of the chosen font. */
    public static int getTypefaceStyle(Context context) {
        String[] parts = currentFont(context).split(";");
        // A value without a style counts as NORMAL. Unknown styles, such as "Light", also give
        // NORMAL.
        String style = parts.length > 1 ? parts[1] : "NORMAL";
        switch (style) {
            case "BOLD":
                return Typeface.BOLD;
            case "ITALIC":
                return Typeface.ITALIC;
            case "BOLD_ITALIC":
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }

    /**
     * The typeface of a stored font choice, loaded once and then kept; null for the default system
     * font or a font that cannot be read.
     */
    public static Typeface loadTypeface(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Lookup and store lock separately, so two threads may load the same value. The later
        // store wins and only time is lost.
        synchronized (TYPEFACES) {
            if (TYPEFACES.containsKey(value)) {
                return TYPEFACES.get(value);
            }
        }
        // Missing fields fall back to the default font's parts. Example: "SERIF;BOLD" gets app
        // "system" and path "null", so it is a system family. split also drops trailing empty
        // fields.
        String[] parts = value.split(";");
        String fontName = parts.length > 0 ? parts[0] : "DEFAULT";
        String style = parts.length > 1 ? parts[1] : "NORMAL";
        String appName = parts.length > 2 ? parts[2] : "system";
        String packageName = parts.length > 3 ? parts[3] : "null";
        String path = parts.length > 4 ? parts[4] : "null";
        Typeface typeface = null;
        try {
            // An empty path or the literal "null" means a system family.
            if (TextUtils.isEmpty(path) || "null".equals(path)) {
                typeface = systemTypeface(fontName, style);
            } else if ("sdcard".equals(appName) || new File(path).isAbsolute()) {
                if (new File(path).exists()) {
                    typeface = Typeface.createFromFile(path);
                }
            } else {
                // This throws NameNotFoundException when the package is not installed. The catch
                // below turns that into null.
                Context fontContext = context.createPackageContext(packageName, 0);
                typeface = Typeface.createFromAsset(fontContext.getAssets(), path);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            typeface = null;
        }
        synchronized (TYPEFACES) {
            // Failures are cached too, so they are only retried after init() clears the map.
            TYPEFACES.put(value, typeface);
        }
        return typeface;
    }

    private static Typeface systemTypeface(String fontName, String style) {
        switch (fontName) {
            // MONOSPACE and SERIF ignore the style.
            case "MONOSPACE":
                return Typeface.MONOSPACE;
            case "SERIF":
                return Typeface.SERIF;
            case "SANS_SERIF":
                // Light, Condensed and Thin choose sans-serif variants, always in the NORMAL
                // style.
                switch (style) {
                    case "Light":
                        return Typeface.create("sans-serif-light", Typeface.NORMAL);
                    case "Condensed":
                        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
                    case "Thin":
                        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
                    default:
                        return Typeface.SANS_SERIF;
                }
            // Unknown family names also end up here.
            default:
                // The default font with its normal style keeps each view's own font.
                return "NORMAL".equals(style) ? null : Typeface.DEFAULT;
        }
    }
}
