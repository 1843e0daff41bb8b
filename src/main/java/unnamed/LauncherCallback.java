package unnamed;

import launcher.novel.launcher.app.Launcher;

/**
 * Called when an item of the launcher database changed outside the model; kind says what the
 * launcher does then. Kind 2 (an icon or label edited in the icon editor) loads and binds the
 * items again so that the edited item shows its new icon and label.
 */
public class LauncherCallback {
    public final int kind;
    public final Launcher launcher;

    public LauncherCallback(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    /** Called on the worker thread once the row of item id has been written. */
    public void onItemUpdated(int id) {
        switch (this.kind) {
            case 2:
                // This runs on the worker thread, so the reload is posted to the UI thread. The id
                // is not used: every item is loaded and bound again.
                this.launcher.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        launcher.model.forceReload();
                    }
                });
                return;
            default:
                // Only kind 2 is handled, so any other kind throws here; a new kind needs its own
                // case.
                throw new IllegalStateException("LauncherCallback kind " + this.kind);
        }
    }
}
