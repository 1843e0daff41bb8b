package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The database of widget and shortcut preview pictures, one row per component, user and size,
 * with the package version they were made for.
 */
public class PreviewDatabase extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "shortcut_and_widget_previews";
    public static final String COLUMN_COMPONENT = "componentName";
    public static final String COLUMN_USER = "profileId";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_PACKAGE = "packageName";
    public static final String COLUMN_LAST_UPDATED = "lastUpdated";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_PREVIEW_BITMAP = "preview_bitmap";

    /**
     * Raising this drops every stored preview, see onUpgrade.
     */
    private static final int DB_VERSION = 1;

    public PreviewDatabase(Context context) {
        super(context, "widgetpreviews.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key (component, user, size) lets insertOrReplace overwrite the single row for each
        // component, user and size.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_COMPONENT + " TEXT NOT NULL, "
                + COLUMN_USER + " INTEGER NOT NULL, "
                + COLUMN_SIZE + " TEXT NOT NULL, "
                + COLUMN_PACKAGE + " TEXT NOT NULL, "
                + COLUMN_LAST_UPDATED + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_VERSION + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_PREVIEW_BITMAP + " BLOB, "
                + "PRIMARY KEY (" + COLUMN_COMPONENT + ", " + COLUMN_USER + ", " + COLUMN_SIZE + "));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The previews are only a cache: an older table is dropped and made again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade also drops and rebuilds the table, rather than throwing as SQLiteOpenHelper
        // does by default.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Rows of the preview table: the columns asked for, of the rows matching selection (all rows
     * when it is null).
     */
    public Cursor query(String selection, String[] columns, String[] selectionArgs) {
        // The rows come in no set order; the caller must close the cursor.
        return getReadableDatabase().query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
    }

    public void insertOrReplace(ContentValues values) {
        // A failed write is only logged, and the preview is then not stored.
        try {
            // CONFLICT_REPLACE deletes the row with the same key before inserting the new one.
            getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException e) {
            Log.e("PreviewDatabase", "Error saving a widget preview", e);
        }
    }

    public void delete(String whereClause, String[] whereArgs) {
        try {
            // A null whereClause removes every row.
            getWritableDatabase().delete(TABLE_NAME, whereClause, whereArgs);
        } catch (SQLiteException e) {
            Log.e("PreviewDatabase", "Error removing widget previews", e);
        }
    }
}
