/*
 * Declares read access to a clip's description, link and content URIs and extras, plus releasing
 * its permissions.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipDataSource {
    ClipDescription getDescription();

    Uri getLinkUri();

    Object getExtras();

    void releasePermissions();

    Uri getUri();
}
