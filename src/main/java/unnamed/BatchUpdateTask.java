/*
 * Writes a batch of item changes to the launcher provider. For each index it pairs the item with
 * the ContentValues at the same index, queues an update of that item's favorites row and refreshes
 * the in-memory item arrays, then sends all updates in one applyBatch call.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;

import java.util.ArrayList;

import launcher.novel.launcher.app.LauncherProvider;

public final class BatchUpdateTask extends ItemUpdateRunnable {

    public final ModelWriter owner;
    public final ArrayList items;
    public final ArrayList values;

    public BatchUpdateTask(ModelWriter launcherModel, ArrayList values, ArrayList contentValues) {
        super(launcherModel);
        this.owner = launcherModel;
        this.values = contentValues;
        // The second constructor argument becomes items and the third becomes values, so values
        // needs at least as many entries as items.
        this.items = values;
    }

    @Override
    public void run() {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        int l = items.size();
        for (int i = 0; i < l; i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            long id = item.id;
            Uri uri = FavoritesTable.getContentUri(id);
            ContentValues values = (ContentValues) this.values.get(i);

            ops.add(ContentProviderOperation.newUpdate(uri).withValues(values).build());
            updateItemArrays(id, item);
        }

        // A failed batch is only logged, and the in-memory updates made in the loop are not
        // undone.
        try {
            owner.context.getContentResolver().applyBatch(LauncherProvider.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
