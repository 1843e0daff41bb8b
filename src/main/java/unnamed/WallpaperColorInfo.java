package unnamed;

/**
 * Colours extracted from one wallpaper: its most prominent colour, the main colour derived from it,
 * and whether it is dark and whether dark text reads on it.
 */
public final class WallpaperColorInfo {
    /**
     * All colours are ARGB ints. mainColor is wallpaperColor blended 60% toward black or white.
     */
    public final int wallpaperColor;
    public final int mainColor;
    public final boolean isDark;
    public final boolean supportsDarkText;

    public WallpaperColorInfo(int wallpaperColor, int mainColor, boolean isDark, boolean supportsDarkText) {
        this.wallpaperColor = wallpaperColor;
        this.mainColor = mainColor;
        this.isDark = isDark;
        this.supportsDarkText = supportsDarkText;
    }
}
