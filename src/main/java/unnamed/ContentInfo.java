package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard commits: its URI, description and link, and the permission to read it.
 */
public interface ContentInfo {
    Object getExtras();

    Uri getUri();

    /**
     * Ends the temporary read grant; read the URI before calling it.
     */
    void releasePermissions();

    ClipDescription getDescription();

    Uri getLinkUri();
}
