package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the thumbnail of a media store item.
 */
public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri uri);
}
