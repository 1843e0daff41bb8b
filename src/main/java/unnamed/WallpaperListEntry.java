package unnamed;

import com.tortadex.wallpaper.WallpaperItem;

import java.util.ArrayList;

/**
 * One row of the live wallpaper list: its view type (1 DIY, 2 wallpaper, 4 most liked, 8 title,
 * 16 own video, 32 picture motion, 64 and 128 other apps' wallpapers) and what it shows.
 */
public final class WallpaperListEntry {
    public final int viewType;
    /**
     * Null for rows made from the view type alone, such as titles.
     */
    public WallpaperItem item;
    /** The most liked wallpapers of a type-4 row. */
    public ArrayList wallpapers;

    /**
     * Leaves item and wallpapers null.
     */
    public WallpaperListEntry(int viewType) {
        this.viewType = viewType;
    }

    public WallpaperListEntry(int viewType, WallpaperItem item) {
        this.viewType = viewType;
        this.item = item;
    }
}
