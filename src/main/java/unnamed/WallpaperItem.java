package unnamed;

/**
 * One tile of Mine › Wallpaper: a saved wallpaper (type "normal", with the path of its thumbnail
 * and its name), or the "Local" and "Other" tiles that open the pickers.
 */
public final class WallpaperItem {
    public String path;
    public String type;
    public String name;

    /**
     * All fields stay null until set.
     */
    public WallpaperItem() {
    }
}
