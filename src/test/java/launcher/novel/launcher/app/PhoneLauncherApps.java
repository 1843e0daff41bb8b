package launcher.novel.launcher.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/**
 * The phone's LauncherApps where Robolectric's does not serve the launcher: the app details page
 * opens (recorded), the shortcut query takes the manifest flag, a shortcut starts (recorded), an
 * activity of an installed app resolves.
 * Use with {@code @Config(shadows = PhoneLauncherApps.class)}.
 */
@Implements(LauncherApps.class)
public class PhoneLauncherApps extends ShadowLauncherApps {

    /** The component whose details page was opened last. */
    public static ComponentName detailsShown;
    /** The shortcut started last. */
    public static ShortcutInfo shortcutStarted;
    /**
     * Shortcuts the test added, in the order added; getShortcuts returns its matches in this
     * order.
     */
    private final List<ShortcutInfo> shortcuts = new ArrayList<>();

    @Override
    public void addDynamicShortcut(ShortcutInfo shortcutInfo) {
        shortcuts.add(shortcutInfo);
    }

    @Implementation
    @Override
    protected void startAppDetailsActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // The last call wins, and nothing in this class clears the field between tests.
        detailsShown = component;
    }

    @Implementation
    @Override
    protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
        List<ShortcutInfo> result = new ArrayList<>();
        // The query's package and activity are read from its fields. A null field puts no limit on
        // that part of the match.
        String packageName = org.robolectric.util.ReflectionHelpers.getField(query, "mPackage");
        ComponentName activity = org.robolectric.util.ReflectionHelpers.getField(query, "mActivity");
        for (ShortcutInfo s : shortcuts) {
            // A shortcut matches when every part the query sets equals its own, so a query with
            // neither set returns all shortcuts.
            if ((packageName == null || packageName.equals(s.getPackage()))
                    && (activity == null || activity.equals(s.getActivity()))) {
                result.add(s);
            }
        }
        return result;
    }

    @Implementation
    @Override
    protected void startShortcut(ShortcutInfo shortcut, Rect sourceBounds, Bundle startActivityOptions) {
        shortcutStarted = shortcut;
    }

    @Implementation
    protected LauncherActivityInfo resolveActivity(Intent intent, UserHandle user) {
        // Only an explicit intent resolves. Without a component there is nothing to look up, so
        // the result is null.
        ComponentName component = intent.getComponent();
        if (component == null) {
            return null;
        }
        // Looks only among the activities added for that package and user, so an activity not
        // added gives null.
        for (LauncherActivityInfo info : getActivityList(component.getPackageName(), user)) {
            if (component.equals(info.getComponentName())) {
                return info;
            }
        }
        return null;
    }
}
