package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One wallpaper of the wallpaper store, passed to the wallpaper detail screen as the
 * "extra_bean" extra and to the set-wallpaper screen as "wallpaper_data": its name, full picture
 * and preview addresses, local copy, description, likes, prime flag and categories. The icon
 * lists use it too, with a label and an icon.
 */
public class IconItem implements Serializable {
    /**
     * Kept fixed so an item written into an Intent extra reads back as this class. Change it only
     * together with the serialized fields.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    /** The full picture. */
    public String url;
    /** The small picture shown in the lists. */
    public String previewUrl;
    /** Where the full picture is kept once downloaded. */
    public String localPath;
    public String description;
    /** The wallpaper's state in the catalog (0 normal). */
    public int stat;
    /** Like count shown for the wallpaper. */
    public int likeCount;
    /** Whether the user liked it on this device. */
    public boolean liked;
    /** Only for prime users. */
    public boolean prime;
    /** The first category without its order prefix ("x_3_art" gives "art"). */
    public String category;
    /** The first category as the catalog writes it. */
    public String categoryName;
    public ArrayList categories;
    public ArrayList tags;
    /** The order given in an "x_&lt;index&gt;_category" name. */
    public int index;
    public boolean indexed;
    /** Whether it belongs to the latest additions, of version versionCode. */
    public boolean isLatest;
    public int versionCode;
    /** The title and icon of an icon list entry. */
    public String label;
    /**
     * Drawable is not Serializable, so the icon is never written with the item and is null on an
     * item read back from an extra.
     */
    public transient Drawable icon;

    public IconItem() {
    }

    /** An image entry of the icon studio: its file name and its place in the list. */
    public IconItem(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /** Drops what the item holds that is large (the icon). */
    public void release() {
        icon = null;
    }

    /**
     * The same as release; only the icon is dropped.
     */
    public void recycle() {
        release();
    }
}
