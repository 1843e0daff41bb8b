package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import launcher.novel.launcher.app.BaseDraggingActivity;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.editIcon.EditInfoActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Runs the system shortcuts of an app's long-press popup (widgets, app info, edit, install). A
 * shortcut is picked by its label's resource id, which is also the id of its menu item.
 */
public class PopupItemHandler {

    public final BaseDraggingActivity activity;
    public final ArrayList<ShortcutClickFactory> shortcuts;

    public PopupItemHandler(BaseDraggingActivity activity) {
        this.activity = activity;
        // Built once per handler; onItemClick walks this list in this order.
        this.shortcuts = createSystemShortcuts();
    }

    /**
     * The system shortcuts, in the order the popup shows them.
     */
    public static ArrayList<ShortcutClickFactory> createSystemShortcuts() {
        ArrayList<ShortcutClickFactory> list = new ArrayList<>();
        list.add(new WidgetsShortcut());
        list.add(new ClickListenerFactory(R.drawable.ic_info_shortcut, R.string.app_info_shortcut, 0));
        list.add(new ClickListenerFactory(R.drawable.ic_edit_shortcut, R.string.edit_shortcut, 1));
        list.add(new ClickListenerFactory(R.drawable.ic_install_shortcut, R.string.install_shortcut, 2));
        return list;
    }

    /**
     * Runs the shortcut whose label is itemId for the item of anchor; returns false when there is
     * no such shortcut or it does not apply to the item.
     */
    public boolean onItemClick(View anchor, ItemInfo info, int itemId) {
        for (ShortcutClickFactory shortcut : shortcuts) {
            // The first shortcut with a matching label wins, so label ids must differ between
            // shortcuts.
            if (shortcut.labelResId == itemId) {
                View.OnClickListener listener = shortcut.createClickListener(info, activity);
                // A null listener means the shortcut does not apply to this item.
                if (listener == null) {
                    return false;
                }
                listener.onClick(anchor);
                return true;
            }
        }
        return false;
    }

    /**
     * Does the work of system shortcut action 2 (app info), 3 (edit the icon) or 4 (install).
     */
    public static void startSystemShortcut(int action, View view, ItemInfo itemInfo, BaseDraggingActivity activity) {
        ComponentName component = itemInfo.getTargetComponent();
        // An item without a user is treated as belonging to the current user.
        UserHandle user = itemInfo.user != null ? itemInfo.user : Process.myUserHandle();
        try {
            switch (action) {
                case 2: {
                    Rect sourceBounds = new Rect();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Screen bounds of the tapped view, given as the source bounds of the details
                    // screen.
                    sourceBounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                    LauncherApps launcherApps = (LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    launcherApps.startAppDetailsActivity(component, user, sourceBounds, null);
                    return;
                }
                case 3:
                    activity.startActivity(createEditIntent(activity, itemInfo));
                    return;
                // Any action other than 2 or 3 opens the app's store listing.
                default: {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=" + component.getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                }
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The intent of the icon editor for the item. An item of the desktop, the dock or a folder
     * passes its id, so the editor's result changes that item ("launcher_state"); an app of the
     * drawer passes no id and the result changes the drawer's icon of the app.
     */
    public static Intent createEditIntent(Context context, ItemInfo itemInfo) {
        ComponentName component = itemInfo.getTargetComponent();
        Bitmap icon = null;
        // Only cell items and drawer apps carry a bitmap; for any other item icon stays null and
        // the original icon is used.
        if (itemInfo instanceof CellItem) {
            icon = ((CellItem) itemInfo).iconBitmap;
        } else if (itemInfo instanceof AppInfo) {
            icon = ((AppInfo) itemInfo).iconBitmap;
        }
        Bitmap originIcon = loadOriginalIcon(context, component, itemInfo.user, icon);
        // NO_ID marks an item of the drawer, which has no stored row to update.
        boolean onWorkspace = itemInfo.id != ItemInfo.NO_ID;
        Intent intent = new Intent(context, EditInfoActivity.class);
        // Drawer apps send -1 as the id.
        intent.putExtra("icon_id", onWorkspace ? itemInfo.id : -1L);
        // The current icon wins; without one the editor is given the original icon.
        intent.putExtra("icon_bitmap", icon != null ? icon : originIcon);
        intent.putExtra("origin_bitmap", originIcon);
        // An empty string rather than null, so the title extra is always a string.
        intent.putExtra("icon_title", itemInfo.title == null ? "" : itemInfo.title.toString());
        intent.putExtra("component_name", component);
        intent.putExtra("launcher_state", onWorkspace);
        return intent;
    }

    /**
     * The app's own icon, drawn at the size of fallback (or 192 px), before any edit.
     */
    public static Bitmap loadOriginalIcon(Context context, ComponentName component, UserHandle user, Bitmap fallback) {
        // Without a component there is nothing to resolve.
        if (component == null) {
            return fallback;
        }
        try {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
            android.content.pm.LauncherActivityInfo info = launcherApps.resolveActivity(intent,
                    user != null ? user : Process.myUserHandle());
            if (info == null) {
                return fallback;
            }
            // Density 0 asks for the default density.
            Drawable drawable = info.getIcon(0);
            // An icon that is already a bitmap is returned as it is; any other drawable is drawn
            // into a square bitmap.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Matches the width of the current icon, so both bitmaps sent to the editor have the
            // same size; a 144 px icon gives a 144×144 original.
            int size = fallback != null ? fallback.getWidth() : 192;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return fallback;
        }
    }
}
