package unnamed;

import java.util.ArrayList;

/**
 * A section of a wallpaper list: either a title row (isTitle) or the wallpapers under it. The live
 * wallpaper categories also carry their key and their Chinese title.
 */
public final class WallpaperCategory {
    public boolean isTitle;
    public String title;
    public String titleCn;
    public String key;
    public ArrayList wallpapers;
    /** Whether the section's grid ends with a link to the full list. */
    public boolean hasHomepage;
    /** The category the grid's "more" link opens. */
    public Object categoryData;

    /** The title in the device's language: the Chinese one on a Chinese device when it has one. */
    public String getTitle() {
        // An empty Chinese title counts as none; parseCategories stores "" when title_cn is
        // absent.
        if (titleCn != null && !titleCn.isEmpty()
                && "zh".equals(java.util.Locale.getDefault().getLanguage())) {
            return titleCn;
        }
        // Falls back to the key only when no title was set.
        return title != null ? title : key;
    }
}
