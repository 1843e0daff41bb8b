package launcher.novel.launcher.app;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.compat.UserManagerCompat;
import launcher.novel.launcher.app.sorting.AppNameComparator;
import unnamed.AppComponentHolder;
import unnamed.AppInfo;
import unnamed.AppListManager;
import unnamed.BindTracker;
import unnamed.ByteData;
import unnamed.CellItem;
import unnamed.FavoritesTable;
import unnamed.FolderInfo;
import unnamed.IconCache2;
import unnamed.ItemInfo;
import unnamed.LauncherAppsLoader;
import unnamed.LauncherCallbacks;
import unnamed.LauncherWorkspaceContract;
import unnamed.LoaderResults;
import unnamed.LooperExecutor;
import unnamed.ModelData;
import unnamed.ModelUpdateTask;
import unnamed.ModelWriter;

/**
 * The launcher's data: it loads the database (and, on the very first start, fills it with the
 * installed apps) on the worker thread, keeps the result in {@link #dataModel}, and hands it to
 * the launcher's bind methods on the main thread through LoaderResults. Package changes come in
 * through LauncherAppsCompat and run as model tasks on the worker thread.
 */
public class LauncherModel implements LauncherAppsCompat.OnAppsChangedCallback {
    public static final String TAG = "Launcher.Model";

    /** The thread every database read and write of the model runs on. */
    public static final HandlerThread workerThread;
    public static final Handler workerHandler;

    static {
        // The thread starts when the class loads and lives as long as the process. Every task
        // posted to workerHandler runs on it one at a time, in posting order.
        workerThread = new HandlerThread("launcher-loader", Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /** The id of the first desktop page, which the launcher always keeps first. */
    public static final long FIRST_SCREEN_ID = 0;

    /** The loaded items; one for the process, shared by every LauncherModel. */
    public static final ModelData dataModel = new ModelData();

    /** The configuration version (see ConfigMonitor) the model was last loaded with. */
    public static final LoadedConfig lastConfig = new LoadedConfig();

    /** A configuration version a load used. */
    public static final class LoadedConfig {
        public int version;
    }

    public static AppNameComparator appNameComparator;

    public final AppComponentHolder app;
    public final IconCache2 iconCache;
    public final AppFilter appFilter;
    /** The apps of every user, for the drawer. */
    public final AppListManager appListManager;
    public final BindTracker bindTracker = new BindTracker();
    public final LooperExecutor uiExecutor = new LooperExecutor(Looper.getMainLooper());
    public final Object lock = new Object();

    public WeakReference<LauncherCallbacks> callbacks;
    public LoaderTask loaderTask;
    public boolean loaderTaskRunning;
    /** The database has been read since the process started (or since the last forceReload). */
    public boolean modelLoaded;

    public LauncherModel(AppComponentHolder app, IconCache2 iconCache, AppFilter appFilter) {
        this.app = app;
        this.iconCache = iconCache;
        this.appFilter = appFilter;
        this.appListManager = new AppListManager(iconCache, appFilter);
        this.appListManager.model = this;
        appNameComparator = new AppNameComparator(app.context);
        // Packages added, changed or removed while the launcher runs come in as model tasks.
        LauncherAppsCompat.getInstance(app.context).addOnAppsChangedCallback(this);
    }

    /** A writer that stores item changes in the database and in {@link #dataModel}. */
    public ModelWriter getWriter() {
        return new ModelWriter(this.app.context);
    }

    /** Runs r on the worker thread: at once when already there, else posted. */
    public static void runOnWorker(Runnable r) {
        // From the worker thread, r runs inline. That keeps it ahead of work queued later, which
        // is what a caller inside a model task gets.
        if (workerThread.getThreadId() == Process.myTid()) {
            r.run();
        } else {
            workerHandler.post(r);
        }
    }

    public static Comparator<AppInfo> getAppNameComparator() {
        return appNameComparator;
    }

    /**
     * Stores the order of the desktop pages: the table is rewritten with each screen id and its
     * rank. The in-memory order is updated at once, the database on the worker thread.
     */
    public static void saveScreenOrder(Context context, ArrayList screens) {
        // Negative ids are dropped. Every element must be a Long, or the cast throws.
        final ArrayList<Long> screensCopy = new ArrayList<>();
        for (Object screen : screens) {
            long id = (Long) screen;
            if (id >= 0) {
                screensCopy.add(id);
            }
        }
        // The in-memory order changes at once, under the same lock that readers of dataModel use.
        synchronized (dataModel) {
            dataModel.workspaceScreens.clear();
            dataModel.workspaceScreens.addAll(screensCopy);
        }
        final ContentResolver resolver = context.getContentResolver();
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                // The table is cleared and refilled in one batch, with ranks following list order.
                // For example, [0, 5, 3] gets ranks 0, 1 and 2.
                ops.add(ContentProviderOperation.newDelete(LauncherWorkspaceContract.CONTENT_URI).build());
                for (int i = 0; i < screensCopy.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("_id", screensCopy.get(i));
                    values.put("screenRank", i);
                    ops.add(ContentProviderOperation.newInsert(LauncherWorkspaceContract.CONTENT_URI).withValues(values).build());
                }
                try {
                    resolver.applyBatch(LauncherProvider.AUTHORITY, ops);
                } catch (Exception e) {
                    // A failed batch is rethrown on the worker thread, where nothing catches it.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** A new id for an item row, from the provider. */
    public static long newItemId(ContentResolver resolver) {
        // The provider must answer this call; a null result throws here.
        Bundle result = resolver.call(FavoritesTable.CONTENT_URI, LauncherProvider.METHOD_NEW_ITEM_ID, null, null);
        return result.getLong(LauncherProvider.EXTRA_VALUE);
    }

    /** A new id for a desktop page, from the provider. */
    public static long newScreenId(ContentResolver resolver) {
        Bundle result = resolver.call(LauncherWorkspaceContract.CONTENT_URI, LauncherProvider.METHOD_NEW_SCREEN_ID, null, null);
        return result.getLong(LauncherProvider.EXTRA_VALUE);
    }

    /** Called by the launcher once it exists; the model holds it weakly. */
    public void initialize(LauncherCallbacks callbacks) {
        synchronized (this.lock) {
            // A weak reference lets a destroyed launcher be collected even if clearCallbacks is
            // never called.
            this.callbacks = new WeakReference<>(callbacks);
        }
    }

    /** Forgets the launcher when it is the one bound (it is being destroyed). */
    public void clearCallbacks(LauncherCallbacks callbacks) {
        synchronized (this.lock) {
            // Only the launcher currently bound can clear itself. An older instance destroyed
            // after a new one called initialize leaves the new one bound.
            if (getCallbacks() == callbacks) {
                this.callbacks = null;
                stopLoader();
            }
        }
    }

    public LauncherCallbacks getCallbacks() {
        return this.callbacks == null ? null : this.callbacks.get();
    }

    /**
     * Starts loading the database and binding it to the launcher, binding synchronousBindPage
     * first. When the data is already loaded it is only bound again. Returns false: the binding
     * always comes later, on the main thread.
     */
    public boolean startLoader(int synchronousBindPage) {
        synchronized (this.lock) {
            LauncherCallbacks cb = getCallbacks();
            if (cb == null) {
                return false;
            }
            // Any running load is stopped first, so only the newest LoaderResults binds.
            stopLoader();
            final LoaderResults results = new LoaderResults(this.app, dataModel, this.appListManager,
                    synchronousBindPage, this.callbacks);
            // Data that is already loaded, with no load in progress, is bound again without
            // reading the database.
            if (this.modelLoaded && !this.loaderTaskRunning) {
                runOnWorker(new Runnable() {
                    @Override
                    public void run() {
                        results.bindWorkspace();
                        results.bindAllApps();
                    }
                });
            } else {
                this.loaderTask = new LoaderTask(results);
                this.loaderTaskRunning = true;
                // The load is always posted, even from the worker thread, so it runs after tasks
                // already queued.
                workerHandler.post(this.loaderTask);
            }
        }
        return false;
    }

    public void stopLoader() {
        synchronized (this.lock) {
            LoaderTask oldTask = this.loaderTask;
            this.loaderTask = null;
            this.loaderTaskRunning = false;
            if (oldTask != null) {
                // stopped is only set here; the task checks it between steps and leaves the model
                // state to whichever task replaced it.
                oldTask.stopLocked();
            }
        }
    }

    /** Drops the loaded data and loads it again when a launcher is bound. */
    public void forceReload() {
        synchronized (this.lock) {
            stopLoader();
            // The next startLoader reads the database again instead of only binding.
            this.modelLoaded = false;
        }
        // Starting the load happens outside the lock. startLoader takes the lock again itself.
        LauncherCallbacks cb = getCallbacks();
        if (cb != null) {
            startLoader(cb.getCurrentWorkspaceScreen());
        }
    }

    /** Runs a model task (a Runnable) on the worker thread, after any running load. */
    public void enqueueTask(Runnable task) {
        // Model tasks get this model before they run. Any other Runnable is posted unchanged.
        if (task instanceof ModelUpdateTask) {
            ((ModelUpdateTask) task).init(this);
        } else if (task instanceof ByteData) {
            ((ByteData) task).model = this;
        }
        workerHandler.post(task);
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        onPackagesRemoved(user, packageName);
    }

    public void onPackagesRemoved(UserHandle user, String... packages) {
        // The packages become a set, so duplicates collapse into one entry.
        enqueueTask(new ModelUpdateTask(ModelUpdateTask.OP_REMOVE, user, new HashSet<>(java.util.Arrays.asList(packages)), 1));
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        enqueueTask(new ModelUpdateTask(ModelUpdateTask.OP_ADD, user, new HashSet<>(Collections.singletonList(packageName)), 1));
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        enqueueTask(new ModelUpdateTask(ModelUpdateTask.OP_UPDATE, user, new HashSet<>(Collections.singletonList(packageName)), 1));
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        enqueueTask(new ModelUpdateTask(ModelUpdateTask.OP_UPDATE, user, new HashSet<>(java.util.Arrays.asList(packageNames)), 1));
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        // While a package is being replaced, its items are kept. Only plain unavailability removes
        // them.
        if (!replacing) {
            onPackagesRemoved(user, packageNames);
        }
    }

    /**
     * Reads the database into {@link #dataModel} and the installed apps into the app list, then
     * binds both. On the first start (empty database) the installed launcher apps are put on the
     * desktop pages before reading.
     */
    public class LoaderTask implements Runnable {
        public final LoaderResults results;
        public boolean stopped;

        public LoaderTask(LoaderResults results) {
            this.results = results;
        }

        public synchronized void stopLocked() {
            this.stopped = true;
        }

        @Override
        public void run() {
            // A task stopped before it started does nothing and leaves the model state untouched.
            synchronized (LauncherModel.this.lock) {
                if (this.stopped) {
                    return;
                }
            }
            Context context = LauncherModel.this.app.context;
            boolean completed = false;
            try {
                loadWorkspace(context);
                // The stop flag is checked between steps. A stop during a step lets that step
                // finish first.
                if (this.stopped) {
                    return;
                }
                this.results.bindWorkspace();
                loadAllApps(context);
                if (this.stopped) {
                    return;
                }
                this.results.bindAllApps();
                completed = true;
            } finally {
                synchronized (LauncherModel.this.lock) {
                    // A task that was stopped or replaced leaves the state to the newer one.
                    if (LauncherModel.this.loaderTask == this) {
                        LauncherModel.this.loaderTask = null;
                        LauncherModel.this.loaderTaskRunning = false;
                        // A stopped or failed run leaves modelLoaded false, so the next
                        // startLoader reads the database again.
                        LauncherModel.this.modelLoaded = completed;
                    }
                }
            }
        }

        public void loadAllApps(Context context) {
            // The list is rebuilt from scratch for every user profile.
            appListManager.clear();
            for (UserHandle user : UserManagerCompat.getInstance(context).getUserProfiles()) {
                List<LauncherActivityInfo> apps = LauncherAppsCompat.getInstance(context).getActivityList(null, user);
                for (LauncherActivityInfo info : apps) {
                    appListManager.addApp(new AppInfo(context, info, user), info);
                }
            }
            // The apps just loaded are not left marked as added.
            appListManager.added.clear();
        }

        public void loadWorkspace(Context context) {
            ContentResolver resolver = context.getContentResolver();
            Bundle emptyFlag = resolver.call(FavoritesTable.CONTENT_URI, LauncherProvider.METHOD_WAS_EMPTY_DB_CREATED, null, null);
            // The flag is cleared only after the default desktop is written. A process that dies
            // in between creates the default desktop again on the next load.
            if (emptyFlag != null && emptyFlag.getBoolean(LauncherProvider.EXTRA_VALUE)) {
                createDefaultWorkspace(context);
                resolver.call(FavoritesTable.CONTENT_URI, LauncherProvider.METHOD_CLEAR_EMPTY_DB_FLAG, null, null);
            }
            // The whole read happens under the dataModel lock, so readers never see a half-loaded
            // model.
            synchronized (dataModel) {
                dataModel.clear();
                readScreens(resolver);
                readItems(context, resolver);
            }
        }

        public void readScreens(ContentResolver resolver) {
            // Pages come back in their stored rank order.
            Cursor c = resolver.query(LauncherWorkspaceContract.CONTENT_URI, new String[]{"_id"}, null, null, "screenRank");
            if (c == null) {
                return;
            }
            try {
                while (c.moveToNext()) {
                    dataModel.workspaceScreens.add(c.getLong(0));
                }
            } finally {
                c.close();
            }
        }

        public void readItems(Context context, ContentResolver resolver) {
            UserManagerCompat userManager = UserManagerCompat.getInstance(context);
            LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
            ArrayList<Long> itemsToRemove = new ArrayList<>();
            HashSet<Long> screensInUse = new HashSet<>();
            // A null cursor leaves the items empty, but the pages read above stay.
            Cursor c = resolver.query(FavoritesTable.CONTENT_URI, null, null, null, null);
            if (c == null) {
                return;
            }
            try {
                // Each of these columns must exist; a missing one throws IllegalArgumentException.
                int idIndex = c.getColumnIndexOrThrow("_id");
                int titleIndex = c.getColumnIndexOrThrow("title");
                int intentIndex = c.getColumnIndexOrThrow("intent");
                int containerIndex = c.getColumnIndexOrThrow("container");
                int screenIndex = c.getColumnIndexOrThrow("screen");
                int cellXIndex = c.getColumnIndexOrThrow("cellX");
                int cellYIndex = c.getColumnIndexOrThrow("cellY");
                int spanXIndex = c.getColumnIndexOrThrow("spanX");
                int spanYIndex = c.getColumnIndexOrThrow("spanY");
                int itemTypeIndex = c.getColumnIndexOrThrow("itemType");
                int appWidgetIdIndex = c.getColumnIndexOrThrow("appWidgetId");
                int iconIndex = c.getColumnIndexOrThrow("icon");
                int restoredIndex = c.getColumnIndexOrThrow("restored");
                int profileIdIndex = c.getColumnIndexOrThrow("profileId");
                int rankIndex = c.getColumnIndexOrThrow("rank");
                int optionsIndex = c.getColumnIndexOrThrow("options");
                // A stop ends the read between rows. The rows read so far stay in dataModel.
                while (!this.stopped && c.moveToNext()) {
                    long id = c.getLong(idIndex);
                    int itemType = c.getInt(itemTypeIndex);
                    // Rows store the user's serial number, not the UserHandle.
                    UserHandle user = userManager.getUserForSerialNumber(c.getLong(profileIdIndex));
                    if (user == null) {
                        // The profile this item belonged to is gone.
                        itemsToRemove.add(id);
                        continue;
                    }
                    ItemInfo item;
                    switch (itemType) {
                        case ItemInfo.ITEM_TYPE_APPLICATION:
                        case ItemInfo.ITEM_TYPE_SHORTCUT:
                        case ItemInfo.ITEM_TYPE_DEEP_SHORTCUT: {
                            CellItem info = new CellItem();
                            String intentDescription = c.getString(intentIndex);
                            try {
                                // A missing or unparsable intent removes the row.
                                info.intent = intentDescription == null ? null : android.content.Intent.parseUri(intentDescription, 0);
                            } catch (URISyntaxException e) {
                                info.intent = null;
                            }
                            if (info.intent == null) {
                                itemsToRemove.add(id);
                                continue;
                            }
                            info.user = user;
                            info.itemType = itemType;
                            info.title = c.getString(titleIndex);
                            info.status = c.getInt(restoredIndex);
                            if (itemType == ItemInfo.ITEM_TYPE_APPLICATION) {
                                // An app that is no longer installed is taken off the desktop.
                                if (info.intent.getComponent() == null
                                        || launcherApps.findActivity(info.intent.getComponent(), user) == null) {
                                    itemsToRemove.add(id);
                                    continue;
                                }
                                iconCache.getTitleAndIcon(info, false);
                            } else {
                                // For shortcuts, a stored icon is used first. The cache is asked
                                // only when there is no stored icon or it does not decode.
                                byte[] data = c.getBlob(iconIndex);
                                if (data != null) {
                                    info.iconBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                }
                                if (info.iconBitmap == null) {
                                    iconCache.getTitleAndIcon(info, false);
                                    // A stored title wins over the cached one unless it is empty.
                                    if (!TextUtils.isEmpty(c.getString(titleIndex))) {
                                        info.title = c.getString(titleIndex);
                                    }
                                }
                            }
                            item = info;
                            break;
                        }
                        case ItemInfo.ITEM_TYPE_FOLDER: {
                            // The folder may already exist in dataModel; if so, it is reused and
                            // filled in.
                            FolderInfo folder = dataModel.findOrMakeFolder(id);
                            folder.title = c.getString(titleIndex);
                            folder.options = c.getInt(optionsIndex);
                            folder.user = user;
                            item = folder;
                            break;
                        }
                        case ItemInfo.ITEM_TYPE_APPWIDGET: {
                            item = new ItemInfo();
                            item.itemType = itemType;
                            item.appWidgetId = c.getInt(appWidgetIdIndex);
                            item.user = user;
                            break;
                        }
                        default:
                            itemsToRemove.add(id);
                            continue;
                    }
                    item.id = id;
                    item.container = c.getLong(containerIndex);
                    item.screenId = c.getLong(screenIndex);
                    item.cellX = c.getInt(cellXIndex);
                    item.cellY = c.getInt(cellYIndex);
                    item.spanX = c.getInt(spanXIndex);
                    item.spanY = c.getInt(spanYIndex);
                    item.rank = c.getInt(rankIndex);
                    // Only items placed directly on the desktop count toward the pages in use.
                    if (item.container == ItemInfo.CONTAINER_DESKTOP) {
                        screensInUse.add(item.screenId);
                    }
                    dataModel.addItem(item);
                }
            } finally {
                c.close();
            }
            // Rows are deleted only after the cursor is closed.
            for (Long id : itemsToRemove) {
                resolver.delete(FavoritesTable.getContentUri(id), null, null);
            }
            // Folders left without items (their apps were uninstalled) are removed too.
            Bundle deleted = resolver.call(FavoritesTable.CONTENT_URI, LauncherProvider.METHOD_DELETE_EMPTY_FOLDERS, null, null);
            // A null result or a missing array removes no folders from memory.
            long[] deletedFolders = deleted == null ? null : deleted.getLongArray(LauncherProvider.EXTRA_VALUE);
            if (deletedFolders != null) {
                for (long folderId : deletedFolders) {
                    ItemInfo folder = dataModel.folders.get(folderId);
                    if (folder != null) {
                        dataModel.removeItem(folder);
                    }
                }
            }
            for (int i = 0; i < dataModel.folders.size(); i++) {
                // Folder contents follow their stored rank, with lower ranks first.
                Collections.sort(((FolderInfo) dataModel.folders.valueAt(i)).contents, new Comparator<CellItem>() {
                    @Override
                    public int compare(CellItem a, CellItem b) {
                        return Integer.compare(a.rank, b.rank);
                    }
                });
            }
            // Pages that items stand on but the screens table lacks are added at the end.
            boolean screensChanged = false;
            // Missing pages are sorted, so they are appended in ascending id order.
            ArrayList<Long> missing = new ArrayList<>(screensInUse);
            Collections.sort(missing);
            for (Long screenId : missing) {
                if (!dataModel.workspaceScreens.contains(screenId)) {
                    dataModel.workspaceScreens.add(screenId);
                    screensChanged = true;
                }
            }
            if (screensChanged) {
                // This runs on the worker thread, so the write happens inline while the dataModel
                // lock is still held. The lock is reentrant.
                saveScreenOrder(context, new ArrayList(dataModel.workspaceScreens));
            }
        }

        /**
         * Puts the launcher activities of this user on the desktop, page after page, skipping
         * this launcher itself: first the starter apps (the most used ones, or the common
         * defaults), then the others by name.
         */
        public void createDefaultWorkspace(Context context) {
            ContentResolver resolver = context.getContentResolver();
            UserHandle user = Process.myUserHandle();
            List<LauncherActivityInfo> activities = LauncherAppsCompat.getInstance(context).getActivityList(null, user);
            ArrayList<AppInfo> apps = new ArrayList<>();
            for (LauncherActivityInfo info : activities) {
                // This launcher's own activities are never put on its desktop.
                if (context.getPackageName().equals(info.getComponentName().getPackageName())) {
                    continue;
                }
                AppInfo appInfo = new AppInfo(context, info, user);
                iconCache.getTitleAndIcon(appInfo, info);
                apps.add(appInfo);
            }
            // Apps are sorted by name before the starters are taken out, so the rest keep name
            // order.
            if (appNameComparator != null) {
                Collections.sort(apps, appNameComparator);
            }
            ArrayList<ItemInfo> ordered = new ArrayList<>();
            LauncherCallbacks cb = getCallbacks();
            // Starter apps are only used when the bound callbacks are a Launcher. Otherwise every
            // app is placed by name.
            if (cb instanceof Launcher) {
                ArrayList starters = new ArrayList();
                new LauncherAppsLoader(starters, (Launcher) cb).run();
                for (Object starter : starters) {
                    ItemInfo starterItem = (ItemInfo) starter;
                    for (int i = 0; i < apps.size(); i++) {
                        // A starter that is not installed is dropped. Each installed app is placed
                        // at most once.
                        if (apps.get(i).componentName.equals(starterItem.getTargetComponent())) {
                            ordered.add(starterItem);
                            apps.remove(i);
                            break;
                        }
                    }
                }
            }
            for (AppInfo appInfo : apps) {
                ordered.add(appInfo.makeShortcut());
            }
            // Clamping to 1 keeps a zero-sized grid from dividing by zero below.
            int numColumns = Math.max(1, app.invariantProfile.numColumns);
            int numRows = Math.max(1, app.invariantProfile.numRows);
            int perPage = numColumns * numRows;
            ArrayList<ContentValues> rows = new ArrayList<>();
            ArrayList<Long> screens = new ArrayList<>();
            for (int i = 0; i < ordered.size(); i++) {
                // On a 4 x 5 grid there are 20 cells per page, so item 23 goes on page 1, cell 3,
                // which is cellX 3, cellY 0.
                int page = i / perPage;
                int cell = i % perPage;
                if (page >= screens.size()) {
                    // The first page is always FIRST_SCREEN_ID. Later pages get ids from the
                    // provider.
                    screens.add(screens.isEmpty() ? FIRST_SCREEN_ID : newScreenId(resolver));
                }
                ItemInfo item = ordered.get(i);
                item.id = newItemId(resolver);
                item.container = ItemInfo.CONTAINER_DESKTOP;
                item.screenId = screens.get(page);
                item.cellX = cell % numColumns;
                item.cellY = cell / numColumns;
                item.spanX = 1;
                item.spanY = 1;
                item.rank = 0;
                ContentValues values = new ContentValues();
                item.onAddToDatabase(context, values);
                values.put("_id", item.id);
                rows.add(values);
            }
            // Even with no apps, the desktop gets its first page.
            if (screens.isEmpty()) {
                screens.add(FIRST_SCREEN_ID);
            }
            ContentValues[] screenRows = new ContentValues[screens.size()];
            for (int i = 0; i < screens.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("_id", screens.get(i));
                values.put("screenRank", i);
                screenRows[i] = values;
            }
            // Pages are written before the items that stand on them.
            resolver.bulkInsert(LauncherWorkspaceContract.CONTENT_URI, screenRows);
            resolver.bulkInsert(FavoritesTable.CONTENT_URI, rows.toArray(new ContentValues[0]));
            Log.i(TAG, "default workspace: " + ordered.size() + " apps on " + screens.size() + " pages");
        }
    }
}
