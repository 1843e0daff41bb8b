/*
 * Opens an SQLite helper and turns an empty name into null, which SQLiteOpenHelper treats as an
 * in-memory database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class AppDatabaseHelper extends SQLiteOpenHelper {
    public AppDatabaseHelper(Context context, String str, int version) {
        // str must not be null, since equals is called on it.
        super(context, true == str.equals("") ? null : str, null, version);
    }
}
