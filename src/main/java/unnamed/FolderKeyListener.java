package unnamed;

import android.view.KeyEvent;
import android.view.View;

import launcher.novel.launcher.app.folder.Folder;

/**
 * Shift+Tab on the focused folder window moves the focus to its last item.
 */
public final class FolderKeyListener implements View.OnKeyListener {
    public final Folder folder;
    public final View lastItem;

    public FolderKeyListener(Folder folder, View lastItem) {
        this.folder = folder;
        this.lastItem = lastItem;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // hasModifiers is true only when Shift is the only modifier held, so Ctrl+Shift+Tab is not
        // caught here.
        boolean isShiftPlusTab = keyCode == KeyEvent.KEYCODE_TAB && event.hasModifiers(KeyEvent.META_SHIFT_ON);
        if (isShiftPlusTab && folder.isFocused()) {
            return lastItem.requestFocus();
        }
        // Other keys go on to the default focus handling.
        return false;
    }
}
