package unnamed;

import android.net.Uri;

import launcher.novel.launcher.app.LauncherProvider;

/**
 * Content URIs of the launcher database's favorites table, which holds every desktop, dock and
 * folder item and widget.
 */
public final class FavoritesTable {
    public static final String TABLE_NAME = LauncherProvider.TABLE_FAVORITES;

    /**
     * Addresses the whole table; getContentUri adds a row id.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE_NAME);

    /**
     * The URI of the one row with the given id.
     */
    public static Uri getContentUri(long id) {
        // E.g. id 42 appends "/42" to the path of CONTENT_URI.
        return Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE_NAME + "/" + id);
    }
}
