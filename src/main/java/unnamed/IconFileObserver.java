package unnamed;

import android.os.FileObserver;

/**
 * Watches a folder; kind 1: files of an icon studio set made, changed, moved or deleted tell the
 * listener.
 */
public final class IconFileObserver extends FileObserver {
    public final IconFileListener listener;
    public final int kind;

    @SuppressWarnings("deprecation")
    public IconFileObserver(IconFileListener listener, String path, int kind) {
        super(path, CLOSE_WRITE | MOVED_TO | MOVED_FROM | DELETE | CREATE);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Every event triggers a full reload, whatever its type or file. The event, the path
        // argument and kind are not looked at.
        this.listener.onChanged();
    }
}
