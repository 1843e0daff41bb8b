package unnamed;

/** One row of the live wallpaper category list: its view type (1 or 2 tile, 4 title, 8 divider) and category. */
public final class CategoryEntry {
    public final int viewType;
    public final CategoryItem item;

    /**
     * The view type is one of the values listed above; item is the category the row shows.
     */
    public CategoryEntry(int viewType, CategoryItem item) {
        this.viewType = viewType;
        this.item = item;
    }
}
