package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

import com.galnerel.edit.studio.IconPainter;

import launcher.novel.launcher.app.v2.R;

/**
 * The app's built-in appfilter (R.raw.appfilter_android_wallpaper_iconpack): for each component
 * the drawables the app ships for it. An exported icon pack without a base pack gets these.
 */
public final class IconMap {
    /**
     * The key is the component string "ComponentInfo{pkg/cls}" and the value is that component's
     * drawable names.
     */
    private final LinkedHashMap<String, List<String>> map;

    public IconMap(LinkedHashMap<String, List<String>> map) {
        this.map = map;
    }

    /** component ("ComponentInfo{pkg/cls}") -> drawable names. */
    public final LinkedHashMap<String, List<String>> getMap() {
        return this.map;
    }

    /** Reads the built-in appfilter; an unreadable one gives an empty map. */
    public static IconMap load(Context context) {
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack)) {
            java.util.HashMap<String, List<String>> byComponent = new java.util.HashMap<>();
            // Reads into a plain HashMap, so the entry order is the HashMap's, not the file's.
            IconPainter.readAppFilter(in, null, byComponent);
            map.putAll(byComponent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new IconMap(map);
    }
}
