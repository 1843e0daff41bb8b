package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executor;

import launcher.novel.launcher.app.LauncherModel;

/**
 * Writes item changes (add, move, update, delete) to the launcher database on the worker thread,
 * and to the loaded model at once, so that both stay the same and the changes survive a restart.
 */
public class ModelWriter {
    public final Context context;
    public final ModelData dataModel;
    /** Runs the database writes on LauncherModel's worker thread, in order. */
    public final Executor executor;

    public ModelWriter(Context context) {
        // The application context, so a writer kept after an activity ends does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
        this.dataModel = LauncherModel.dataModel;
        this.executor = new LooperExecutor(LauncherModel.workerThread.getLooper());
    }

    /** Sets the item's place without writing it. */
    public void updateItemInfo(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        // A dock item's screen is its position in the dock.
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            item.screenId = cellX;
        } else {
            item.screenId = screenId;
        }
    }

    /** Adds the item when it has no row yet, else moves it. */
    public void addOrMoveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // NO_ID marks an item that has no row yet, so it needs an insert rather than an update.
        if (item.id == ItemInfo.NO_ID) {
            addItemToDatabase(item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(item, container, screenId, cellX, cellY);
        }
    }

    /** Moves an item to a new place and writes the new place. */
    public void moveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // The place is set on the item first, so the values below hold the new place.
        updateItemInfo(item, container, screenId, cellX, cellY);
        ContentValues values = new ContentValues();
        values.put("container", item.container);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        // rank is written as the item holds it; this method never changes it.
        values.put("rank", item.rank);
        values.put("screen", item.screenId);
        // The loaded model changes now, on the calling thread; the row changes later, on the
        // worker.
        this.dataModel.updateItemPlace(item);
        this.executor.execute(new UpdateItemRunnable(item, values));
    }

    /** Moves and resizes an item. */
    public void modifyItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY,
                                     int spanX, int spanY) {
        updateItemInfo(item, container, screenId, cellX, cellY);
        item.spanX = spanX;
        item.spanY = spanY;
        ContentValues values = new ContentValues();
        values.put("container", item.container);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("rank", item.rank);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("screen", item.screenId);
        this.dataModel.updateItemPlace(item);
        this.executor.execute(new UpdateItemRunnable(item, values));
    }

    /** Writes every stored field of the item again (title, icon, options, place). */
    public void updateItemInDatabase(ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(this.context, values);
        this.dataModel.updateItemPlace(item);
        this.executor.execute(new UpdateItemRunnable(item, values));
    }

    /**
     * Gives the item a new id, puts it at the place given and inserts its row. A folder's
     * contents are added with it.
     */
    public void addItemToDatabase(final ItemInfo item, long container, long screenId, int cellX, int cellY) {
        updateItemInfo(item, container, screenId, cellX, cellY);
        final ContentResolver resolver = this.context.getContentResolver();
        // The id is taken before the values are built, so "_id" and the container of the folder's
        // children both use it.
        item.id = LauncherModel.newItemId(resolver);
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(this.context, values);
        values.put("_id", item.id);
        // The model has the item at once, before its row exists.
        this.dataModel.addItem(item);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                resolver.insert(FavoritesTable.CONTENT_URI, values);
            }
        });
        if (item instanceof FolderInfo) {
            // The loop runs over a copy of contents. Each child goes into this folder's id with
            // screen 0 and keeps its own cell; a nested folder adds its own children the same way.
            for (CellItem child : new ArrayList<>(((FolderInfo) item).contents)) {
                addItemToDatabase(child, item.id, 0, child.cellX, child.cellY);
            }
        }
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        // One item goes the same way as a list of them.
        deleteItemsFromDatabase(Arrays.asList(item));
    }

    /** Deletes the items that filter matches, folders' contents included. */
    public void deleteItems(ComponentFilter filter) {
        ArrayList<ItemInfo> matches = new ArrayList<>();
        // itemsById is read under the model's lock. The removals and the deletes run after the
        // lock is released.
        synchronized (this.dataModel) {
            for (int i = 0; i < this.dataModel.itemsById.size(); i++) {
                ItemInfo item = this.dataModel.itemsById.valueAt(i);
                if (filter.matches(item, item.getTargetComponent())) {
                    matches.add(item);
                }
            }
        }
        deleteItemsFromDatabase(matches);
    }

    public void deleteItemsFromDatabase(final Collection<? extends ItemInfo> items) {
        final ContentResolver resolver = this.context.getContentResolver();
        final ArrayList<Long> ids = new ArrayList<>();
        for (ItemInfo item : items) {
            // The ids are taken now, because the task runs after the items have left the model.
            ids.add(item.id);
            this.dataModel.removeItem(item);
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                for (Long id : ids) {
                    resolver.delete(FavoritesTable.getContentUri(id), null, null);
                }
            }
        });
    }

    /** Deletes a folder and every item in it. */
    public void deleteFolderAndContentsFromDatabase(final FolderInfo folder) {
        final ContentResolver resolver = this.context.getContentResolver();
        // The id is read now, before the task runs later on the worker.
        final long folderId = folder.id;
        this.dataModel.removeItem(folder);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both deletes run in one task: first the rows whose container is the folder, then
                // the folder's own row.
                resolver.delete(FavoritesTable.CONTENT_URI, "container = ?", new String[]{String.valueOf(folderId)});
                resolver.delete(FavoritesTable.getContentUri(folderId), null, null);
            }
        });
    }

    /**
     * Writes values to the item's row.
     */
    public class UpdateItemRunnable implements Runnable {
        public final ItemInfo item;
        public final long itemId;
        public final ContentValues values;

        public UpdateItemRunnable(ItemInfo item, ContentValues values) {
            this.item = item;
            // The id is taken when the task is built, so it writes to the row the item had at that
            // moment.
            this.itemId = item.id;
            this.values = values;
        }

        @Override
        public void run() {
            Uri uri = FavoritesTable.getContentUri(this.itemId);
            ModelWriter.this.context.getContentResolver().update(uri, this.values, null, null);
        }
    }
}
