/*
 * Popup shortcut for an item's widgets, built with the widget icon and label. createClickListener
 * finds the item's package in the popup data's widget list, keeps that entry's widgets for the
 * item's user, and returns a GestureClickListener for the item when any remain, or null otherwise.
 */
package unnamed;

import android.os.UserHandle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import launcher.novel.launcher.app.BaseDraggingActivity;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

public final class WidgetsShortcut extends ShortcutClickFactory {
    public WidgetsShortcut() {
        super(R.drawable.ic_widget, R.string.widget_button_text);
    }

    @Override
    public final View.OnClickListener createClickListener(ItemInfo cellItem, BaseDraggingActivity activity) {
        // The activity must be a Launcher; any other BaseDraggingActivity throws
        // ClassCastException here.
        Launcher launcher = (Launcher) activity;
        PopupDataProvider popupDataProvider = launcher.popupDataProvider;
        String packageName = cellItem.getTargetComponent().getPackageName();
        UserHandle user = cellItem.user;
        Arrays.hashCode(new Object[]{packageName, user});
        // Only the first entry of the package counts; its widgets are narrowed to the item's user.
        ArrayList widgetList = null;
        Iterator iterator = popupDataProvider.allWidgets.iterator();
        while (iterator.hasNext()) {
            WidgetRowEntry packageWidgets = (WidgetRowEntry) iterator.next();
            if (!packageWidgets.packageItem.packageName.equals(packageName)) {
                continue;
            }
            // Filtering a copy leaves the provider's list for this package unchanged.
            ArrayList widgets = new ArrayList<>(packageWidgets.widgets);
            Iterator widgetIterator = widgets.iterator();
            while (widgetIterator.hasNext()) {
                if (!((WidgetItem) widgetIterator.next()).userHandle.equals(user)) {
                    widgetIterator.remove();
                }
            }
            // For example, an entry with two widgets, one for another user, leaves a one-element
            // list and yields a listener; if none match, the loop still stops and null is
            // returned.
            if (!widgets.isEmpty()) {
                widgetList = widgets;
            }
            break;
        }
        if (widgetList == null) {
            return null;
        }
        return new GestureClickListener(launcher, 8, cellItem);
    }
}
