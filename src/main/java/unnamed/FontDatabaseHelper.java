/*
 * Opens font.db at schema version 1 and creates UserFontsTable, with rows holding a package name,
 * app name, font name and path.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FontDatabaseHelper extends SQLiteOpenHelper {
    public FontDatabaseHelper(Context context) {
        super(context, "font.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            // FontLoader.init() runs before the table statement on every create and every upgrade.
            FontLoader.init();
            database.execSQL("CREATE TABLE IF NOT EXISTS UserFontsTable(_id INTEGER PRIMARY KEY,pkgName VARCHAR,appName NVARCHAR,FontName VARCHAR,path VARCHAR)");
        } catch (SQLException e) {
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade only reruns onCreate; IF NOT EXISTS leaves an existing table and its rows as
        // they are.
        onCreate(database);
    }
}
