package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.os.UserHandle;

/**
 * An app of the all-apps list: one launcher activity of one user.
 */
public class AppInfo extends ItemInfo {
    /** flags: the app is a system app (1) or an updated system app (2). */
    public static final int FLAG_SYSTEM_APP = 1;
    public static final int FLAG_UPDATED_SYSTEM_APP = 2;

    public Intent intent;
    public ComponentName componentName;
    public Bitmap iconBitmap;
    public int flags;
    /** The action id of an entry of the gesture chooser's function list; -1 for apps. */
    public int actionId = -1;

    public AppInfo() {
        this.itemType = ITEM_TYPE_APPLICATION;
    }

    public AppInfo(Context context, LauncherActivityInfo info, UserHandle user) {
        this.itemType = ITEM_TYPE_APPLICATION;
        this.componentName = info.getComponentName();
        // NO_ID: an all-apps entry sits in no container.
        this.container = NO_ID;
        this.user = user;
        this.intent = makeLaunchIntent(info);
        this.title = info.getLabel();
        ApplicationInfo appInfo = info.getApplicationInfo();
        // Both flags may be set, since an updated system app also carries FLAG_SYSTEM.
        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            this.flags |= FLAG_SYSTEM_APP;
        }
        if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            this.flags |= FLAG_UPDATED_SYSTEM_APP;
        }
    }

    public AppInfo(AppInfo info) {
        super(info);
        this.componentName = info.componentName;
        // The title becomes a String and the intent a new Intent, so changing the copy leaves the
        // source alone; the bitmap is shared.
        this.title = info.title == null ? null : info.title.toString();
        this.intent = info.intent == null ? null : new Intent(info.intent);
        this.iconBitmap = info.iconBitmap;
        this.flags = info.flags;
        this.actionId = info.actionId;
    }

    public static Intent makeLaunchIntent(LauncherActivityInfo info) {
        return makeLaunchIntent(info.getComponentName());
    }

    /** The intent the launcher starts an app with. */
    public static Intent makeLaunchIntent(ComponentName cn) {
        // NEW_TASK lets a non-activity context start it; RESET_TASK_IF_NEEDED brings an existing
        // task back to its launch state.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    /** A new desktop/folder item that starts this app. */
    public CellItem makeShortcut() {
        return new CellItem(this);
    }

    public ComponentKey toComponentKey() {
        return new ComponentKey(this.componentName, this.user);
    }
}
