/*
 * Content URI of the workspace screens table under the launcher provider's authority; BaseColumns
 * supplies the id column.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

import launcher.novel.launcher.app.LauncherProvider;

public abstract class LauncherWorkspaceContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse(
            "content://" + LauncherProvider.AUTHORITY
                    + "/workspaceScreens");
}
