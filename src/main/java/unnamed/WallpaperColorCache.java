/*
 * Records a color for a cache key under a "_light" suffix, in a static in-memory map and as JSON
 * in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class WallpaperColorCache {

    public static final LinkedHashMap<String, ColorCacheEntry> lightColorCache = new LinkedHashMap<String, ColorCacheEntry>();

    public static void saveColor(Context ctx, int color, String cacheKey) {
        final String cacheKeyWithTheme = cacheKey.concat("_light");
        long timestamp = System.currentTimeMillis();
        ColorCacheEntry colorCacheEntry = new ColorCacheEntry(color, timestamp, false);
        lightColorCache.put(cacheKeyWithTheme, colorCacheEntry);
        SharedPreferences prefs = ctx.getSharedPreferences("wallpaper_color_cache", 0);
        // The stored object is read, extended and written back, so entries for other keys survive;
        // key "home" adds "home_light" with color, timestamp and isDarkMode false, and apply
        // writes it asynchronously.
        String cacheDataRaw = prefs.getString("cache_data", "{}");
        // If the stored text fails to parse, the exception is dropped and preferences stay
        // unchanged, though the in-memory entry is already updated.
        try {
            JSONObject jSONObject = new JSONObject(cacheDataRaw);
            JSONObject cacheEntryJSON = new JSONObject();
            cacheEntryJSON.put("color", color);
            cacheEntryJSON.put("timestamp", timestamp);
            cacheEntryJSON.put("isDarkMode", false);
            jSONObject.put(cacheKeyWithTheme, cacheEntryJSON);
            prefs.edit().putString("cache_data", jSONObject.toString()).apply();
        } catch (Exception unused) { }
    }
}
