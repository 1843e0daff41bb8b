package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * The large previews the wallpaper detail screen has loaded, by picture address, so that going
 * back and forth along the strip does not load them again. The screen clears it when it closes.
 */
public final class PreviewCache {
    /**
     * Static, so every drawable stays held in memory until the map is cleared.
     */
    public static final HashMap<String, Drawable> items = new HashMap<>();

    private PreviewCache() {
    }
}
