package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the model calls on the launcher, on the main thread, while it binds the loaded items.
 */
public interface LauncherCallbacks {

    /** The page the loader binds first. */
    int getCurrentWorkspaceScreen();

    /** Clears the views of an earlier bind. */
    void startBinding();

    /** Creates the workspace pages, by screen id in order. */
    void bindScreens(ArrayList orderedScreenIds);

    /** Puts items (apps, shortcuts, folders) on their pages or in the hotseat. */
    void bindItems(List<ItemInfo> items, boolean forceAnimateIcons);

    /** The first page is bound; executor holds the binding of the other pages, if any. */
    void finishFirstPageBind(DrawExecutor executor);

    /** Every item is bound. */
    void finishBindingItems(int pageBoundFirst);

    /** Runs the executor's tasks after the next draw. */
    void executeOnNextDraw(DrawExecutor executor);

    /** The apps of the drawer. */
    void bindApps(ArrayList apps);
}
