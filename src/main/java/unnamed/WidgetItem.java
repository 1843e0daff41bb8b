package unnamed;

import android.content.pm.PackageManager;

import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.compat.ShortcutConfigActivityInfo;

/**
 * One entry of the widget list: a widget provider, or an activity that makes a shortcut. The
 * spans are those the entry takes on the desktop grid.
 */
public class WidgetItem extends ComponentKey {
    public final LauncherAppWidgetProviderInfo widgetInfo;
    public final ShortcutConfigActivityInfo activityInfo;
    public final String label;
    public final int spanX;
    public final int spanY;

    public WidgetItem(LauncherAppWidgetProviderInfo info, PackageManager packageManager, GridInfo grid) {
        super(info.provider, info.getProfile());
        // The label is trimmed, so labels with stray spaces sort and compare the same.
        this.label = info.getLabel(packageManager).trim();
        this.widgetInfo = info;
        this.activityInfo = null;
        // A widget wider or taller than the grid is shown with the grid's size.
        this.spanX = Math.min(info.spanX, grid.numColumns);
        this.spanY = Math.min(info.spanY, grid.numRows);
    }

    public WidgetItem(ShortcutConfigActivityInfo info) {
        super(info.getComponent(), info.getUser());
        CharSequence name = info.getLabel();
        // A missing label becomes an empty string, so label is never null.
        this.label = name == null ? "" : name.toString().trim();
        this.widgetInfo = null;
        this.activityInfo = info;
        // A shortcut activity always takes a single cell.
        this.spanX = 1;
        this.spanY = 1;
    }
}
