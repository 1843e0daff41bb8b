package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transport event store's database.
 */
public final class DatabaseHolder {
    public final SQLiteOpenHelper helper;

    public DatabaseHolder(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Opens the database (creating or upgrading it first when needed). */
    public SQLiteDatabase ensureStorageDirectory() {
        // The helper keeps the opened database, so later calls return it without reopening.
        return this.helper.getWritableDatabase();
    }
}
