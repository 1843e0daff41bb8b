package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import launcher.novel.launcher.app.compat.ShortcutConfigActivityInfo;

/**
 * An item dragged from the widget list that is not on the desktop yet: a shortcut made by an
 * app's configure activity ({@link #creator}), or a widget ({@link PendingWidgetItem}). Dropping
 * it hands it to the launcher, which creates the real item.
 */
public class PendingItem extends ItemInfo {
    public ComponentName componentName;
    /** The activity that makes the shortcut; null for a widget. */
    public final ShortcutConfigActivityInfo creator;

    public PendingItem(ShortcutConfigActivityInfo creator) {
        this.creator = creator;
        // Component, user and type are copied from the creator once. componentName can be replaced
        // later.
        this.componentName = creator.getComponent();
        this.user = creator.getUser();
        this.itemType = creator.getItemType();
    }

    /**
     * For subclasses that fill the fields themselves. creator stays null.
     */
    protected PendingItem() {
        this.creator = null;
    }

    @Override
    public Intent getIntent() {
        // Carries the component only, with no action or extras.
        return new Intent().setComponent(componentName);
    }

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
