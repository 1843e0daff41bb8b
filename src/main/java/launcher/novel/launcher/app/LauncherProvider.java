package launcher.novel.launcher.app;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import unnamed.AppInfo;
import unnamed.IconCache2;

/**
 * The launcher database: the favorites table (every desktop, dock and folder item and widget)
 * and the workspaceScreens table (the desktop pages in order). The model reads and writes it
 * through the content URIs content://AUTHORITY/favorites[/id] and
 * content://AUTHORITY/workspaceScreens[/id].
 */
public class LauncherProvider extends ContentProvider {
    public static final String AUTHORITY = "launcher.novel.launcher.app.v2.settings";
    /** The shared preferences file the provider keeps its flags in. */
    public static final String providerKey = "launcher.novel.launcher.app.prefs";

    public static final String DATABASE_NAME = "launcher.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_FAVORITES = "favorites";
    public static final String TABLE_WORKSPACE_SCREENS = "workspaceScreens";

    /** Set when the database was created empty, until the loader has put the default items in. */
    public static final String EMPTY_DATABASE_CREATED = "EMPTY_DATABASE_CREATED";

    /** call() methods. */
    public static final String METHOD_NEW_ITEM_ID = "generate_new_item_id";
    public static final String METHOD_NEW_SCREEN_ID = "generate_new_screen_id";
    public static final String METHOD_WAS_EMPTY_DB_CREATED = "get_empty_db_flag";
    public static final String METHOD_CLEAR_EMPTY_DB_FLAG = "clear_empty_db_flag";
    public static final String METHOD_DELETE_EMPTY_FOLDERS = "delete_empty_folders";
    public static final String EXTRA_VALUE = "value";

    public DatabaseHelper openHelper;

    /** Packages put on the first desktop page when the usage list cannot be read. */
    public static ArrayList<String> defaultPackageNames() {
        return new ArrayList<>(Arrays.asList(
                "com.android.dialer", "com.google.android.dialer",
                "com.android.contacts", "com.google.android.contacts",
                "com.android.mms", "com.google.android.apps.messaging",
                "com.android.camera", "com.android.camera2", "com.google.android.GoogleCamera",
                "com.android.chrome", "com.android.browser",
                "com.android.gallery3d", "com.google.android.apps.photos",
                "com.android.settings", "com.android.vending",
                "com.google.android.gm", "com.google.android.apps.maps", "com.google.android.youtube",
                "com.android.calendar", "com.google.android.calendar",
                "com.android.deskclock", "com.google.android.deskclock",
                "com.android.calculator2", "com.google.android.calculator"));
    }

    /**
     * Adds the app that intent resolves to (its first launcher activity of this user) to apps,
     * with its title and icon, and returns its package name; returns "" when the intent resolves
     * to no launchable app, to the system chooser, or to an app already in apps.
     */
    public static String addAppForIntent(Launcher launcher, Intent intent, PackageManager packageManager,
                                         IconCache2 iconCache, ArrayList apps) {
        if (intent == null) {
            return "";
        }
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return "";
        }
        String packageName = resolveInfo.activityInfo.packageName;
        // "android" is the system's own resolver/chooser, shown when several apps match.
        if (TextUtils.isEmpty(packageName) || "android".equals(packageName)) {
            return "";
        }
        // Duplicates are matched by package, so a second intent resolving to another activity of a
        // listed app adds nothing.
        for (Object app : apps) {
            if (packageName.equals(((AppInfo) app).componentName.getPackageName())) {
                return "";
            }
        }
        List<LauncherActivityInfo> activities = LauncherAppsCompat.getInstance(launcher)
                .getActivityList(packageName, Process.myUserHandle());
        if (activities == null || activities.isEmpty()) {
            return "";
        }
        // The first launcher activity is the fallback when the resolved activity is not one of the
        // package's launcher activities.
        LauncherActivityInfo chosen = activities.get(0);
        for (LauncherActivityInfo info : activities) {
            if (info.getComponentName().getClassName().equals(resolveInfo.activityInfo.name)) {
                chosen = info;
                break;
            }
        }
        AppInfo appInfo = new AppInfo(launcher, chosen, Process.myUserHandle());
        // Without an icon cache the AppInfo is added without a looked-up title and icon.
        if (iconCache != null) {
            iconCache.getTitleAndIcon(appInfo, chosen);
        }
        apps.add(appInfo);
        return packageName;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Opens the database on first use, so that creating the provider stays cheap. */
    public synchronized DatabaseHelper getHelper() {
        if (this.openHelper == null) {
            this.openHelper = new DatabaseHelper(getContext());
        }
        return this.openHelper;
    }

    @Override
    public String getType(Uri uri) {
        SqlArguments args = new SqlArguments(uri, null, null);
        // An id URI always yields a where clause, because selection is passed as null. So only
        // /table/id maps to the item type, and /table maps to the directory type.
        if (TextUtils.isEmpty(args.where)) {
            return "vnd.android.cursor.dir/" + args.table;
        }
        return "vnd.android.cursor.item/" + args.table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(args.table);
        SQLiteDatabase db = getHelper().getWritableDatabase();
        Cursor result = qb.query(db, projection, args.where, args.args, null, null, sortOrder);
        // Cursors register on the requested URI, so notifyChange on the same URI from a later
        // write tells them to reload.
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SqlArguments args = new SqlArguments(uri, null, null);
        ContentValues values = new ContentValues(initialValues);
        DatabaseHelper helper = getHelper();
        long rowId = helper.insertAndCheck(helper.getWritableDatabase(), args.table, values);
        // A negative row id means SQLite rejected the row. In that case no change is announced and
        // the caller gets null.
        if (rowId < 0) {
            return null;
        }
        notifyChange(uri);
        // The returned URI is always table/rowId, even when the request URI already carried an id.
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + args.table), rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SqlArguments args = new SqlArguments(uri, null, null);
        DatabaseHelper helper = getHelper();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (helper.insertAndCheck(db, args.table, new ContentValues(value)) < 0) {
                    // Returning here skips setTransactionSuccessful, so endTransaction rolls back
                    // every row of this call. It also skips notifyChange, and the caller sees 0
                    // rather than a partial count.
                    return 0;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        return values.length;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // super.applyBatch calls this provider's own insert, update and delete, which share
            // this database. If any operation throws, endTransaction runs without the success mark
            // and the whole batch is rolled back.
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = getHelper().getWritableDatabase().delete(args.table, args.where, args.args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = getHelper().getWritableDatabase().update(args.table, values, args.where, args.args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        DatabaseHelper helper = getHelper();
        switch (method) {
            case METHOD_NEW_ITEM_ID:
                result.putLong(EXTRA_VALUE, helper.generateNewItemId());
                return result;
            case METHOD_NEW_SCREEN_ID:
                result.putLong(EXTRA_VALUE, helper.generateNewScreenId());
                return result;
            case METHOD_WAS_EMPTY_DB_CREATED:
                result.putBoolean(EXTRA_VALUE, getPrefs(getContext()).getBoolean(EMPTY_DATABASE_CREATED, false));
                return result;
            case METHOD_CLEAR_EMPTY_DB_FLAG:
                // commit writes synchronously, so a following get_empty_db_flag call already sees
                // the flag cleared.
                getPrefs(getContext()).edit().remove(EMPTY_DATABASE_CREATED).commit();
                return result;
            case METHOD_DELETE_EMPTY_FOLDERS:
                result.putLongArray(EXTRA_VALUE, helper.deleteEmptyFolders());
                return result;
            // Unknown method names return null rather than an empty bundle.
            default:
                return null;
        }
    }

    public void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(providerKey, Context.MODE_PRIVATE);
    }

    /** Table and where-clause of a content URI: /table or /table/id. */
    public static class SqlArguments {
        public final String table;
        public final String where;
        public final String[] args;

        public SqlArguments(Uri uri, String where, String[] args) {
            List<String> segments = uri.getPathSegments();
            if (segments.size() == 1) {
                this.table = segments.get(0);
                this.where = where;
                this.args = args;
            } else if (segments.size() == 2) {
                // For a /table/id URI the where clause is built from the id, so a caller-supplied
                // selection is refused rather than merged.
                if (!TextUtils.isEmpty(where)) {
                    throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
                }
                this.table = segments.get(0);
                this.where = "_id=?";
                this.args = new String[]{String.valueOf(ContentUris.parseId(uri))};
            } else {
                throw new IllegalArgumentException("Invalid URI: " + uri);
            }
            // Table names are spliced into SQL by callers and by SQLiteQueryBuilder, so only the
            // two known tables are accepted.
            if (!TABLE_FAVORITES.equals(this.table) && !TABLE_WORKSPACE_SCREENS.equals(this.table)) {
                throw new IllegalArgumentException("Unknown table in " + uri);
            }
        }
    }

    /**
     * Creates the two tables and hands out new item and screen ids (one past the highest id
     * used so far).
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        public final Context context;
        public long maxItemId = -1;
        public long maxScreenId = -1;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // Opening the database here runs onCreate on a fresh install, which sets the
            // empty-database flag before any caller can read it. It also seeds both id counters,
            // so the first generated id follows the highest stored id.
            this.context = context;
            SQLiteDatabase db = getWritableDatabase();
            this.maxItemId = getMaxId(db, TABLE_FAVORITES);
            this.maxScreenId = getMaxId(db, TABLE_WORKSPACE_SCREENS);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "title TEXT,"
                    + "intent TEXT,"
                    + "container INTEGER,"
                    + "screen INTEGER,"
                    + "cellX INTEGER,"
                    + "cellY INTEGER,"
                    + "spanX INTEGER,"
                    + "spanY INTEGER,"
                    + "itemType INTEGER,"
                    + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
                    + "icon BLOB,"
                    + "appWidgetProvider TEXT,"
                    + "modified INTEGER NOT NULL DEFAULT 0,"
                    + "restored INTEGER NOT NULL DEFAULT 0,"
                    + "profileId INTEGER DEFAULT 0,"
                    + "rank INTEGER NOT NULL DEFAULT 0,"
                    + "options INTEGER NOT NULL DEFAULT 0"
                    + ");");
            db.execSQL("CREATE TABLE " + TABLE_WORKSPACE_SCREENS + " ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "screenRank INTEGER,"
                    + "modified INTEGER NOT NULL DEFAULT 0"
                    + ");");
            // The loader puts the installed apps on the desktop the first time it reads an
            // empty database.
            getPrefs(this.context).edit().putBoolean(EMPTY_DATABASE_CREATED, true).commit();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public static long getMaxId(SQLiteDatabase db, String table) {
            Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + table, null);
            long id = -1;
            try {
                if (c != null && c.moveToNext()) {
                    id = c.getLong(0);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return id;
        }

        public synchronized long generateNewItemId() {
            // A negative value means the counter was never read, so it is read from the table
            // before use. Otherwise it only grows: with a stored maximum of 7, calls return 8, 9
            // and so on.
            if (this.maxItemId < 0) {
                this.maxItemId = getMaxId(getWritableDatabase(), TABLE_FAVORITES);
            }
            this.maxItemId++;
            return this.maxItemId;
        }

        public synchronized long generateNewScreenId() {
            if (this.maxScreenId < 0) {
                this.maxScreenId = getMaxId(getWritableDatabase(), TABLE_WORKSPACE_SCREENS);
            }
            this.maxScreenId++;
            return this.maxScreenId;
        }

        /** Inserts values; the row must carry an _id taken from generateNew*Id. */
        public long insertAndCheck(SQLiteDatabase db, String table, ContentValues values) {
            // Rows must carry their own _id so the model knows each item's id before the insert
            // completes.
            if (!values.containsKey("_id")) {
                throw new RuntimeException("Error: attempting to add item without specifying an id");
            }
            long id = values.getAsLong("_id");
            if (TABLE_WORKSPACE_SCREENS.equals(table)) {
                this.maxScreenId = Math.max(id, this.maxScreenId);
            } else {
                // Moving the counter up to any id a caller supplies keeps later generated ids from
                // colliding with it. For example, if maxItemId is 5 and a row is inserted with _id
                // 9, the next generateNewItemId returns 10. The counter moves even when the insert
                // then fails, which only leaves a gap.
                this.maxItemId = Math.max(id, this.maxItemId);
            }
            return db.insert(table, null, values);
        }

        /** Deletes the folders that hold no item and returns their ids. */
        public long[] deleteEmptyFolders() {
            SQLiteDatabase db = getWritableDatabase();
            ArrayList<Long> ids = new ArrayList<>();
            db.beginTransaction();
            try {
                // itemType 2 marks a folder here. A folder counts as empty when no row names it as
                // its container. The ids are collected before deleting, inside one transaction, so
                // the returned array matches exactly the rows removed.
                Cursor c = db.query(TABLE_FAVORITES, new String[]{"_id"},
                        "itemType = ? AND _id NOT IN (SELECT container FROM " + TABLE_FAVORITES + ")",
                        new String[]{"2"}, null, null, null);
                try {
                    while (c.moveToNext()) {
                        ids.add(c.getLong(0));
                    }
                } finally {
                    c.close();
                }
                for (Long id : ids) {
                    db.delete(TABLE_FAVORITES, "_id = ?", new String[]{String.valueOf(id)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            long[] result = new long[ids.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = ids.get(i);
            }
            return result;
        }
    }
}
