/*
 * Every action-bar call goes through the ToolbarWidgetWrapper built in the constructor. Menu
 * callbacks are installed lazily by ensureMenuPresenter, which onKeyShortcut relies on. postUpdate
 * and cancelUpdate schedule and drop updateRunnable on the toolbar's view group.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;

/**
 * An action bar made of a Toolbar: the toolbar (through its widget wrapper) shows the title,
 * display options and menu, and menu events go to the window callback.
 */
public final class ToolbarHolder extends ActionBarHelper {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public boolean menuInvalidated;
    public final ArrayList visibilityListeners = new ArrayList();
    /**
     * Last value passed to setMenuVisible, used to skip repeated calls with the same value.
     */
    public boolean visibilityState;
    /**
     * Posted by postUpdate; removed by both postUpdate and cancelUpdate.
     */
    public final TaskRunnable updateRunnable = new TaskRunnable(9, this);
    public final FontChangeListener fontChangeListener;

    public ToolbarHolder(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        // A clicked menu item goes to the window callback as an options panel item.
        Toolbar.OnMenuItemClickListener actionListener = item -> callback.onMenuItemSelected(0, item);
        // The getClass calls on toolbar and callback throw NullPointerException early if either is
        // null.
        toolbar.getClass();
        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        callback.getClass();
        windowCallback = callback;
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        wrapper.setWindowCallback(callback);
        toolbar.setOnMenuItemClickListener(actionListener);
        wrapper.setWindowTitle(title);
        fontChangeListener = new FontChangeListener(20, this);
    }

    /** The toolbar's menu, with the menu callbacks set the first time. */
    public final Menu ensureMenuPresenter() {
        // Once menuInvalidated is set, the callbacks are not installed again; it is only ever set
        // here. Every call returns the wrapper's current menu.
        if (!menuInvalidated) {
            DefaultResult actionCallback = new DefaultResult(this);
            WallpaperHelper2 menuCallback = new WallpaperHelper2(24, this);
            toolbarWrapper.setMenuCallbacks(actionCallback, menuCallback);
            menuInvalidated = true;
        }
        return toolbarWrapper.getMenu();
    }

    public final void cancelUpdate() {
        toolbarWrapper.getViewGroup().removeCallbacks(updateRunnable);
    }

    public final void clearTitle() {
        toolbarWrapper.setTitle("");
    }

    public final void dismissPopups() {
    }

    public final void setShowHomeEnabled(boolean enabled) {
    }

    public final void onDisplayChanged() {
    }

    public final void setDisplayHomeAsUp(boolean enable) {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        // Masking with -5 clears the bit with value 4 (home-as-up), and enable sets it again; for
        // example options 0b1110 with enable false give 0b1010.
        int newFlags = wrapper.getDisplayOptions() & -5 | (enable ? 4 : 0);
        wrapper.setDisplayOptions(newFlags);
    }

    public final void setHomeButtonEnabled(boolean enabled) {
    }

    public final Context getContext() {
        return toolbarWrapper.getContext();
    }

    /**
     * Removing before posting leaves at most one pending updateRunnable, so repeated calls
     * collapse into a single run on the next animation frame.
     */
    public final boolean postUpdate() {
        ViewGroup toolbar = toolbarWrapper.getViewGroup();
        toolbar.removeCallbacks(updateRunnable);
        toolbar.postOnAnimation(updateRunnable);
        return true;
    }

    /**
     * False means no action view was expanded and nothing was done.
     */
    public final boolean collapseActionView() {
        if (!toolbarWrapper.hasExpandedActionView()) {
            return false;
        }
        toolbarWrapper.collapseActionView();
        return true;
    }

    public final int getDisplayOptions() {
        return toolbarWrapper.getDisplayOptions();
    }

    public final void setDisplayShowTitle() {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        // Clearing bit 2 and OR-ing 2 back always leaves that bit set and the other bits
        // unchanged; for example 0b1000 becomes 0b1010.
        int newFlags = wrapper.getDisplayOptions() & -3 | 2;
        wrapper.setDisplayOptions(newFlags);
    }

    public final void setMenuVisible(boolean visible) {
        // Only a change from the stored state does anything further.
        if (visible != visibilityState) {
            visibilityState = visible;
            ArrayList listeners = visibilityListeners;
            if (listeners.size() > 0) {
                listeners.get(0).getClass();
                Assertions.throwCheckFailed();
            }
        }
    }

    public final void setTitle(CharSequence title) {
        toolbarWrapper.setWindowTitle(title);
    }

    /**
     * Shows the overflow menu only on key release, and reports both press and release as consumed.
     */
    public final boolean handleBackKey(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_UP) {
            showOverflowMenu();
        }
        return true;
    }

    public final boolean isOverflowMenuShowing() {
        return toolbarWrapper.isOverflowMenuShowing();
    }

    /**
     * ensureMenuPresenter installs the menu callbacks first if needed. Qwerty mode follows the
     * source device's keyboard type, and numeric keypads turn it off, so shortcuts match the right
     * keys before the menu performs the shortcut with no flags.
     */
    public final boolean onKeyShortcut(int event, KeyEvent keyEvent) {
        Menu p = ensureMenuPresenter();
        if (p != null) {
            boolean isQwerty = (KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != KeyCharacterMap.NUMERIC);
            p.setQwertyMode(isQwerty);
            return p.performShortcut(event, keyEvent, 0);
        }
        return false;
    }

    public final boolean showOverflowMenu() {
        return toolbarWrapper.showOverflowMenu();
    }
}
