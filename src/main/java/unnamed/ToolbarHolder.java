package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;
import androidx.core.view.ViewCompat;

public final class ToolbarHolder extends ActionBarHelper {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public boolean menuInvalidated;
    public final ArrayList visibilityListeners = new ArrayList();
    public boolean visibilityState;
    public final TaskRunnable updateRunnable = new TaskRunnable(9, this);
    public final FontChangeListener fontChangeListener;

    public ToolbarHolder(Toolbar toolbar, CharSequence title, WindowCallbackWrapper callback) {
        ItemClickDispatcher actionListener = new ItemClickDispatcher(19, this);
        toolbar.getClass();
        toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        callback.getClass();
        windowCallback = callback;
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        wrapper.k = callback;
        toolbar.S = actionListener;
        if (!wrapper.g) {
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                Toolbar toolbar2 = wrapper.a;
                toolbar2.D(title);
                if (wrapper.g) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar2.getRootView(), title);
                }
            }
        }
        fontChangeListener = new FontChangeListener(20, this);
    }

    public final ToolbarMenu ensureMenuPresenter() {
        if (!menuInvalidated) {
            DefaultResult actionCallback = new DefaultResult(this);
            ToolbarMenuListener menuCallback = new ToolbarMenuListener(24, this);
            Toolbar toolbar = toolbarWrapper.a;
            toolbar.a0 = actionCallback;
            toolbar.b0 = menuCallback;

            ActionMenuView amv = toolbar.k;
            if (amv != null) {
                amv.E = actionCallback;
                amv.F = menuCallback;
            }
            menuInvalidated = true;
        }
        return toolbarWrapper.a.n();
    }

    @Override
    public final void cancelUpdate() {
        toolbarWrapper.a.removeCallbacks(updateRunnable);
    }

    @Override
    public final void clearTitle() {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        wrapper.g = true;
        Toolbar toolbar = wrapper.a;
        wrapper.h = "";
        if ((wrapper.b & 8) != 0) {
            toolbar.D("");
            if (wrapper.g) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), "");
            }
        }
    }

    @Override
    public final void dismissPopups() {
    }

    @Override
    public final void setShowHomeEnabled(boolean enabled) {
    }

    @Override
    public final void onDisplayChanged() {
    }

    @Override
    public final void setDisplayHomeAsUp(boolean enable) {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        int newFlags = wrapper.b & -5 | 4;
        wrapper.a(newFlags);
    }

    @Override
    public final void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public final Context getContext() {
        return toolbarWrapper.a.getContext();
    }

    @Override
    public final boolean postUpdate() {
        toolbarWrapper.a.removeCallbacks(updateRunnable);
        toolbarWrapper.a.postOnAnimation(updateRunnable);
        return true;
    }

    @Override
    public final boolean collapseActionView() {
        androidx.appcompat.widget.j vh = toolbarWrapper.a.W;
        if (vh == null || vh.l == null) {
            return false;
        }
        NavMenuItem item = vh.l;
        if (vh != null) {
            item = vh.l;
        }
        if (item != null) {
            item.collapseActionView();
        }
        return true;
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.b;
    }

    @Override
    public final void setDisplayShowTitle() {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        int newFlags = wrapper.b & -3 | 2;
        wrapper.a(newFlags);
    }

    @Override
    public final void setMenuVisible(boolean visible) {
        if (visible != visibilityState) {
            visibilityState = visible;
            ArrayList listeners = visibilityListeners;
            if (listeners.size() > 0) {
                listeners.get(0).getClass();
                Assertions.fail();
            }
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        ToolbarWidgetWrapper wrapper = toolbarWrapper;
        if (!wrapper.g) {
            Toolbar toolbar = wrapper.a;
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                toolbar.D(title);
                if (wrapper.g) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    @Override
    public final boolean handleBackKey(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_UP) {
            showOverflowMenu();
        }
        return true;
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        Toolbar toolbar = toolbarWrapper.a;
        ActionMenuView amv = toolbar.k;
        if (amv == null) {
            return false;
        }
        ActionMenuPresenter actionMenuPresenter = amv.D;
        return (actionMenuPresenter != null && actionMenuPresenter.j());
    }

    @Override
    public final boolean onKeyShortcut(int event, KeyEvent keyEvent) {
        ToolbarMenu p = ensureMenuPresenter();
        if (p != null) {
            boolean isQwerty = (KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != KeyCharacterMap.NUMERIC);
            p.setQwertyMode(isQwerty);
            return p.performShortcut(event, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean showOverflowMenu() {
        return toolbarWrapper.a.F();
    }
}
