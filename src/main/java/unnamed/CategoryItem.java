package unnamed;

/** A live wallpaper category tile: its picture, title, the header of its group and its key. */
public final class CategoryItem {
    public String imageUrl;
    public String title;
    /**
     * Tiles with the same header belong to one group.
     */
    public String header;
    public String key;
}
