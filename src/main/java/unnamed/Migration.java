/*
 * Describes one schema step from startVersion to endVersion; each subclass applies it to the given
 * SupportSQLiteDatabase in migrate.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public abstract void migrate(SupportSQLiteDatabase db);

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
