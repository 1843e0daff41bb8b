package unnamed;

import android.os.Bundle;

import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.widget.WidgetAddFlowHandler;

/**
 * A widget dragged from the widget list: its provider, and the spans and options it is created
 * with when dropped.
 */
public class PendingWidgetItem extends PendingItem {
    public final LauncherAppWidgetProviderInfo info;
    public int minSpanX;
    public int minSpanY;
    /** Options given to the widget when it is bound; null for none. */
    public Bundle bindOptions;

    public PendingWidgetItem(LauncherAppWidgetProviderInfo info) {
        this.info = info;
        // Always the widget type, whatever the provider reports.
        this.itemType = ITEM_TYPE_APPWIDGET;
        this.componentName = info.provider;
        this.user = info.getProfile();
        this.title = info.label;
        this.spanX = info.spanX;
        // Spans start at the provider's default and minimum sizes and can be changed before the
        // drop.
        this.spanY = info.spanY;
        this.minSpanX = info.minSpanX;
        this.minSpanY = info.minSpanY;
    }

    public boolean isCustomWidget() {
        return info.isCustomWidget;
    }

    public WidgetAddFlowHandler getHandler() {
        // Returns a new handler on each call.
        return new WidgetAddFlowHandler(info);
    }
}
