package launcher.novel.launcher.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponentHolder;
import unnamed.CellItem;
import unnamed.FavoritesTable;
import unnamed.FolderInfo;
import unnamed.ItemInfo;
import unnamed.LauncherWorkspaceContract;
import unnamed.ModelWriter;

/**
 * The model side of the launcher's start: the first load puts the installed launcher apps on the
 * desktop, and changes made through ModelWriter are in the database when it is read again.
 * Run: mvn -B test -Dtest=LauncherModelTest
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private static final String[][] APPS = {
            {"com.example.phone", "com.example.phone.Dialer", "Phone"},
            {"com.example.messages", "com.example.messages.Inbox", "Messages"},
            {"com.example.camera", "com.example.camera.Camera", "Camera"},
    };

    private Application app;
    private LauncherModel model;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under its authority, so the content resolver queries below reach
        // it.
        Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
        for (String[] a : APPS) {
            TestHost.installApp(app, a[0], a[1], a[2]);
        }
        model = AppComponentHolder.getInstance(app).model;
        assertNotNull(model);
    }

    private LauncherModel.LoaderTask load() {
        // loadWorkspace runs on the calling thread, so the data model is filled when it returns.
        LauncherModel.LoaderTask task = model.new LoaderTask(null);
        task.loadWorkspace(app);
        return task;
    }

    /** Runs what ModelWriter posted to the worker thread. */
    private static void flushWorker() {
        shadowOf(LauncherModel.workerThread.getLooper()).idle();
    }

    /**
     * One test, since the model's singletons (LauncherAppsCompat, the model itself) keep the
     * application of the first test that made them.
     */
    @Test
    public void loadsAndWrites() {
        // The order matters. providerKeepsRows deletes its own row, so the first load sees an
        // empty table and places exactly APPS.length items. changesSurviveReload takes those three
        // items by index.
        providerKeepsRows();
        firstLoadPlacesInstalledApps();
        changesSurviveReload();
    }

    private void firstLoadPlacesInstalledApps() {
        load();
        ArrayList<ItemInfo> items = LauncherModel.dataModel.workspaceItems;
        assertEquals(APPS.length, items.size());
        // The first load creates one screen, with the first screen id.
        assertEquals(Long.valueOf(LauncherModel.FIRST_SCREEN_ID), LauncherModel.dataModel.workspaceScreens.get(0));
        for (ItemInfo item : items) {
            assertTrue(item instanceof CellItem);
            assertEquals(ItemInfo.CONTAINER_DESKTOP, item.container);
            assertNotNull(((CellItem) item).iconBitmap);
        }
        Cursor c = app.getContentResolver().query(FavoritesTable.CONTENT_URI, null, null, null, null);
        assertEquals(APPS.length, c.getCount());
        c.close();
        Cursor screens = app.getContentResolver().query(LauncherWorkspaceContract.CONTENT_URI, null, null, null, null);
        assertEquals(1, screens.getCount());
        screens.close();

        // The second load reads the same rows and adds nothing.
        load();
        assertEquals(APPS.length, LauncherModel.dataModel.workspaceItems.size());
    }

    private void changesSurviveReload() {
        ModelWriter writer = model.getWriter();
        ArrayList<ItemInfo> loaded = new ArrayList<>(LauncherModel.dataModel.workspaceItems);
        CellItem moved = (CellItem) loaded.get(0);
        long movedId = moved.id;
        // The arguments are container, screen, cellX, cellY.
        writer.moveItemInDatabase(moved, ItemInfo.CONTAINER_DESKTOP, LauncherModel.FIRST_SCREEN_ID, 3, 4);

        // A folder with the second app in it.
        CellItem second = (CellItem) loaded.get(1);
        FolderInfo folder = new FolderInfo();
        folder.title = "Tools";
        // The folder is added before its content, because its id is then used as the content's
        // container.
        writer.addItemToDatabase(folder, ItemInfo.CONTAINER_DESKTOP, LauncherModel.FIRST_SCREEN_ID, 0, 3);
        writer.moveItemInDatabase(second, folder.id, 0, 0, 0);

        CellItem deleted = (CellItem) loaded.get(2);
        writer.deleteItemFromDatabase(deleted);
        // The writes run on the worker thread, so they must be flushed before the reload reads the
        // database.
        flushWorker();

        load();
        ItemInfo reloaded = LauncherModel.dataModel.itemsById.get(movedId);
        assertNotNull(reloaded);
        assertEquals(3, reloaded.cellX);
        assertEquals(4, reloaded.cellY);
        FolderInfo reloadedFolder = (FolderInfo) LauncherModel.dataModel.folders.get(folder.id);
        assertNotNull(reloadedFolder);
        assertEquals("Tools", reloadedFolder.title.toString());
        assertEquals(1, reloadedFolder.contents.size());
        assertEquals(second.id, reloadedFolder.contents.get(0).id);
        // The deleted item is gone from the reloaded model, not just hidden.
        assertNull(LauncherModel.dataModel.itemsById.get(deleted.id));
    }

    private void providerKeepsRows() {
        // The id is taken from the model's counter and inserted explicitly, so the row can be read
        // and deleted by its own URI.
        long id = LauncherModel.newItemId(app.getContentResolver());
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", "Row");
        values.put("itemType", ItemInfo.ITEM_TYPE_FOLDER);
        values.put("container", ItemInfo.CONTAINER_DESKTOP);
        app.getContentResolver().insert(FavoritesTable.CONTENT_URI, values);
        Cursor c = app.getContentResolver().query(FavoritesTable.getContentUri(id), new String[]{"title"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Row", c.getString(0));
        c.close();
        // The row must be removed, or the first load would count one row more than APPS.
        assertEquals(1, app.getContentResolver().delete(FavoritesTable.getContentUri(id), null, null));
    }
}
