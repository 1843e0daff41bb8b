package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.util.WallpaperOffsetInterpolator;

/**
 * Hands loader results to the launcher; kind picks the bind step: 0 the apps, 1 the widgets, 3
 * the start of a bind, 4 its end, any other the screens. The launcher is held through a
 * WeakReference, so results are dropped once it has been collected.
 */
public final class LauncherTask2 implements Runnable {
    public final int kind;
    public final LoaderResults host;
    public final ArrayList items;

    public LauncherTask2(LoaderResults host, ArrayList items, int kind) {
        this.kind = kind;
        this.host = host;
        this.items = items;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList items = this.items;
        LoaderResults host = this.host;
        switch (kind) {
            case 0: {
                // get() returns null after collection; the items are then not bound.
                Launcher launcher = (Launcher) ((LauncherCallbacks) ((WeakReference) host.listener).get());
                if (launcher != null) {
                    launcher.bindApps(items);
                    return;
                }
                break;
            }
            case 1: {
                Launcher launcher;
                AbstractFloatingView floatingView;
                WeakReference weakReference = (WeakReference) host.listener;
                LauncherCallbacks launcherContext = (LauncherCallbacks) weakReference.get();
                if (launcherContext != null) {
                    launcher = (Launcher) launcherContext;
                    // The items are stored even when no floating view is open.
                    launcher.popupDataProvider.allWidgets = items;
                    // Only an open floating view matching mask 1023 is told that new items
                    // arrived.
                    floatingView = AbstractFloatingView.getOpenView(launcher, 1023);
                    if (floatingView != null) {
                        floatingView.onItemsBound();
                        return;
                    }
                    return;
                }
                return;

            }
            case 3: {
                // A new bind starts: the launcher clears the views of the last one.
                LauncherCallbacks callbacks = (LauncherCallbacks) ((WeakReference) host.listener).get();
                if (callbacks != null) {
                    callbacks.startBinding();
                }
                return;
            }
            case 4: {
                // Every item is bound; host.index is the page bound first.
                LauncherCallbacks callbacks = (LauncherCallbacks) ((WeakReference) host.listener).get();
                if (callbacks != null) {
                    callbacks.finishBindingItems(host.index);
                }
                return;
            }
            default: {
                Launcher launcher2 = (Launcher) ((LauncherCallbacks) ((WeakReference) host.listener).get());
                if (launcher2 != null) {
                    // Screen 0 always comes first; store the order again when it had moved.
                    int indexOfCustomCont = items.indexOf(Long.valueOf(0L));
                    if (indexOfCustomCont != 0) {
                        // Long.valueOf is required: a boxed Long selects remove(Object), while a
                        // plain 0 would call remove(int) and drop index 0. When 0 is absent,
                        // indexOf gives -1 and 0 is inserted. Example: [3, 0, 5] becomes [0, 3,
                        // 5].
                        items.remove(Long.valueOf(0L));
                        items.add(0, Long.valueOf(0L));
                        LauncherModel.saveScreenOrder(launcher2, items);
                    }
                    launcher2.bindScreens(items);
                    Workspace mWorkspace = launcher2.workspace;
                    if (mWorkspace != null) {
                        WallpaperOffsetInterpolator interpolator = mWorkspace.wallpaperOffset;
                        // After new screens are bound, a pending wallpaper offset is marked and a
                        // relayout is requested so the offset is recomputed.
                        if (interpolator != null && interpolator.waitingForUpdate) {
                            mWorkspace.wallpaperOffsetPending = true;
                            mWorkspace.requestLayout();
                        }
                    }
                }
                return;
            }
        }
    }
}
