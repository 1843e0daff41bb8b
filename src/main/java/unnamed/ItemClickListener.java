package unnamed;

import android.view.View;

/**
 * Clicks on the cells of a wallpaper grid; kind picks the grid. Kind 3: a wallpaper of one
 * category (WallpaperCategoryAdapter, item an IconItem) opens its detail screen; kind 4: a
 * category tile (item the category's name) opens the list of that category.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 3 and 4 do nothing, so a listener built for another grid ignores
        // clicks.
        switch (kind) {
            case 3:
                // item must be an IconItem for kind 3 and a String for kind 4, or the cast throws
                // ClassCastException.
                BootStateHelper.startWallpaperDetail(view.getContext(), (IconItem) item);
                return;
            case 4:
                WallpaperCategoryAdapter.openCategory(view.getContext(), (String) item);
                return;
            default:
                return;
        }
    }
}
