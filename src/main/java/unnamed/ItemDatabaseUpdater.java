/*
 * Writes one launcher item back: run updates the favorites row for the item's id with values from
 * the PreferenceHelper, then passes the same id and item to updateItemArrays.
 */
package unnamed;

import android.net.Uri;

public final class ItemDatabaseUpdater extends ItemUpdateRunnable {
    public final long itemId;
    public final ModelWriter holder;
    public final ItemInfo item;
    public final PreferenceHelper dataStore;

    public ItemDatabaseUpdater(ModelWriter writer, ItemInfo cellItem, PreferenceHelper preferenceHelper) {
        super(writer);
        this.holder = writer;
        this.item = cellItem;
        this.dataStore = preferenceHelper;
        // Captured at construction, so run targets the row for this id even if item.id changes
        // before it runs.
        this.itemId = cellItem.id;
    }

    @Override
    public final void run() {
        long itemId = this.itemId;
        Uri uri = FavoritesTable.getContentUri(itemId);
        ModelWriter writer = this.holder;
        writer.context.getContentResolver().update(uri, this.dataStore.toContentValues(writer.context), null, null);
        updateItemArrays(itemId, this.item);
    }
}
