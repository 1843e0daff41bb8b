package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

import launcher.novel.launcher.app.compat.UserManagerCompat;

/**
 * One item of the launcher's database: an app or shortcut, a folder or a widget, with its place
 * (container, screen, cell, span and rank). Its fields match the columns of the favorites table
 * of LauncherProvider.
 */
public class ItemInfo {
    /** Item types (column itemType). */
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;
    public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;

    /** Containers (column container); a folder's items hold the folder's id instead. */
    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    /**
     * NO_ID marks an item not yet written to the database, or a container not yet set.
     */
    public static final int NO_ID = -1;

    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    /**
     * Screen and cell start at -1, meaning no place chosen yet. Spans start at one cell.
     */
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int rank = 0;
    /** The widget id of a widget item; -1 for other items. */
    public int appWidgetId = -1;
    public CharSequence title;
    public CharSequence contentDescription;
    public UserHandle user;

    public ItemInfo() {
        // A new item belongs to the user running this process until it is set otherwise.
        this.user = Process.myUserHandle();
    }

    public ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    /**
     * Any field added to ItemInfo must also be copied here, or copies made through the copy
     * constructor lose it. Title, description and user are shared references.
     */
    public void copyFrom(ItemInfo info) {
        this.id = info.id;
        this.itemType = info.itemType;
        this.container = info.container;
        this.screenId = info.screenId;
        this.cellX = info.cellX;
        this.cellY = info.cellY;
        this.spanX = info.spanX;
        this.spanY = info.spanY;
        this.rank = info.rank;
        this.appWidgetId = info.appWidgetId;
        this.title = info.title;
        this.contentDescription = info.contentDescription;
        this.user = info.user;
    }

    public Intent getIntent() {
        // Items without an intent return null, so getTargetComponent also gives null for them.
        return null;
    }

    /**
     * The component this item starts: the intent's component, or for an intent naming only a
     * package, that package with an empty class name.
     */
    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        ComponentName cn = intent.getComponent();
        if (cn == null && intent.getPackage() != null) {
            // The empty class name still lets callers match the item by its package.
            return new ComponentName(intent.getPackage(), "");
        }
        return cn;
    }

    /**
     * Writes the place and type of this item into values, as the favorites table stores them.
     */
    public void onAddToDatabase(Context context, ContentValues values) {
        // id is not among the values written here, only type, place, widget id and profile.
        values.put("itemType", this.itemType);
        values.put("container", this.container);
        values.put("screen", this.screenId);
        values.put("cellX", this.cellX);
        values.put("cellY", this.cellY);
        values.put("spanX", this.spanX);
        values.put("spanY", this.spanY);
        values.put("rank", this.rank);
        values.put("appWidgetId", this.appWidgetId);
        // A null user is stored as this process's user, so profileId is always written.
        UserHandle owner = this.user == null ? Process.myUserHandle() : this.user;
        // The row keeps the user's serial number, which stays stable across reboots, rather than
        // the UserHandle.
        values.put("profileId", UserManagerCompat.getInstance(context).getSerialNumberForUser(owner));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") rank=" + rank + " title=" + title + " user=" + user + ")";
    }
}
