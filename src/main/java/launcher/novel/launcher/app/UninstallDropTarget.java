package launcher.novel.launcher.app;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.v2.R;

import unnamed.DropInfo;
import unnamed.ItemInfo;

/**
 * The second target of the drop target bar, for items that belong to an app: "Uninstall" when the
 * app can be uninstalled (it is not part of the system image), "App info" otherwise. Dropping an
 * item here opens the system's uninstall dialog or the app's details page; the item itself stays
 * where it was.
 */
public class UninstallDropTarget extends ButtonDropTarget {

    /**
     * Decided again at the start of each drag, for the dragged item; outside a drag it holds the
     * last one.
     */
    public boolean uninstallMode;

    public UninstallDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UninstallDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setDrawable(R.drawable.ic_uninstall_no_shadow);
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        // Label and icon follow the item: uninstall for a removable app, app info for anything
        // else.
        uninstallMode = canUninstall(getContext(), dragObject.dragInfo);
        updateText(uninstallMode ? R.string.uninstall_drop_target_label : R.string.app_info_drop_target_label);
        setDrawable(uninstallMode ? R.drawable.ic_uninstall_no_shadow : R.drawable.ic_info_no_shadow);
        super.onDragStart(dragObject, options);
    }

    /**
     * Whether the app of the item is installed and not a system app.
     */
    public static boolean canUninstall(Context context, ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        // Items with no target component can't be uninstalled.
        if (cn == null) {
            return false;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(cn.getPackageName(), 0);
            // Apps with FLAG_SYSTEM get app info instead; a package that is no longer installed
            // reads as not uninstallable.
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean supportsDrop(ItemInfo info) {
        ComponentName cn = info.getTargetComponent();
        // Only items that point at an app, and never at this launcher's own package, are taken.
        return cn != null && !cn.getPackageName().equals(getContext().getPackageName());
    }

    @Override
    public void completeDrop(DropInfo d) {
        // A drag drop and an accessibility drop go the same way.
        onAccessibilityDrop(null, d.dragInfo);
    }

    @Override
    public void onAccessibilityDrop(View view, ItemInfo item) {
        ComponentName cn = item.getTargetComponent();
        if (cn == null) {
            return;
        }
        // An item with no user is taken to belong to the current user.
        UserHandle user = item.user != null ? item.user : android.os.Process.myUserHandle();
        try {
            if (canUninstall(getContext(), item)) {
                // A package: URI with ACTION_DELETE opens the system's uninstall confirmation;
                // EXTRA_USER names the profile to uninstall from.
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", cn.getPackageName(), null))
                        .putExtra(Intent.EXTRA_USER, user)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launcher.startActivity(intent);
            } else {
                // App details go through LauncherApps, which opens them for the item's own
                // profile.
                LauncherApps launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
                launcherApps.startAppDetailsActivity(cn, user, null, null);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
