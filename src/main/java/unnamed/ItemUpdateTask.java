package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;

/**
 * Writes new values (title, icon, type) to one row of the favorites table on the worker thread,
 * then tells callback that the item changed.
 */
public class ItemUpdateTask implements Runnable {
    public final ContentResolver resolver;
    public final ContentValues values;
    public final int itemId;
    public final LauncherCallback callback;

    public ItemUpdateTask(ContentResolver resolver, ContentValues values, int itemId, LauncherCallback callback) {
        this.resolver = resolver;
        this.values = values;
        this.itemId = itemId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This is a blocking ContentResolver update of the one row with this id, so run it off the
        // main thread.
        this.resolver.update(FavoritesTable.getContentUri(this.itemId), this.values, null, null);
        // callback is optional. It is told only after update returns, whether or not a row
        // matched.
        if (this.callback != null) {
            this.callback.onItemUpdated(this.itemId);
        }
    }
}
