package unnamed;

/**
 * A wallpaper colour kept by WallpaperColorCache: the colour, when it was worked out, and whether
 * it was for the dark theme.
 */
public final class ColorCacheEntry {
    public final int color;
    public final long timestamp;
    public final boolean isDarkMode;

    /**
     * All fields are final, so an entry is replaced, never updated.
     */
    public ColorCacheEntry(int color, long timestamp, boolean isDarkMode) {
        this.color = color;
        this.timestamp = timestamp;
        this.isDarkMode = isDarkMode;
    }
}
