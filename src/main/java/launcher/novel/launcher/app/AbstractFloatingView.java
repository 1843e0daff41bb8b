package launcher.novel.launcher.app;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import launcher.novel.launcher.app.dragndrop.DragLayer;

import unnamed.TouchListener;

/**
 * Base of the views that float over the launcher in the drag layer: folders, the long-press
 * popup, the widget sheets. The static helpers find and close the open ones.
 */
public abstract class AbstractFloatingView extends LinearLayout implements TouchListener {

    /**
     * Types are single bits, so a mask can combine them with | and hasDragFlag can test any of
     * them.
     */
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_ACTION_POPUP = 2;
    public static final int TYPE_WIDGETS_BOTTOM_SHEET = 4;
    public static final int TYPE_WIDGET_RESIZE_FRAME = 8;
    public static final int TYPE_WIDGETS_FULL_SHEET = 16;
    public static final int TYPE_ON_BOARD_POPUP = 32;
    public static final int TYPE_DISCOVERY_BOUNCE = 64;
    public static final int TYPE_OPTIONS_POPUP = 128;
    /**
     * 1023 sets the ten low bits, which covers every type above.
     */
    public static final int TYPE_ALL = 1023;

    /** Types that a touch outside of them closes. */
    public static final int TYPE_ACCESSIBLE = TYPE_ALL & ~TYPE_DISCOVERY_BOUNCE;

    /**
     * getOpenView finds only views with this set, so openers must set it after adding the view.
     */
    public boolean isOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Floating views keep the touches that fall on them away from the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming every touch keeps touches that land on the view from reaching the views
        // beneath.
        return true;
    }

    @Override
    public boolean onTouch(MotionEvent ev) {
        return false;
    }

    /**
     * Closes the view, animated or at once.
     */
    public final void close(boolean animate) {
        // isOpen is still true while closeWithAnimation runs and is cleared only afterwards.
        closeWithAnimation(animate);
        isOpen = false;
    }

    /**
     * Does the actual closing; the view is removed from the drag layer at the end.
     */
    public abstract void closeWithAnimation(boolean animate);

    /**
     * Whether this view is of any of the types in the mask.
     */
    public abstract boolean hasDragFlag(int type);

    /**
     * Logs an accessibility or key command given to this view.
     */
    public abstract void logCommandAction(int command);

    public void closeImmediately() {
        close(false);
    }

    /**
     * Called when the widgets have been bound again while this view is open.
     */
    public void onItemsBound() {
    }

    /**
     * Closes the view on the back key; returns whether it took the key.
     */
    public boolean handleBackPress() {
        // The back key is logged before the view closes.
        logCommandAction(1);
        close(true);
        return true;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The view and text that accessibility services are told about when this view opens; null
     * when there is nothing to tell.
     */
    public Pair<View, String> getAccessibilityTarget() {
        return null;
    }

    public final void announceAccessibilityChanges() {
        Pair<View, String> targetInfo = getAccessibilityTarget();
        if (targetInfo == null) {
            return;
        }
        // Without an accessibility service manager nothing is announced.
        if (getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) == null) {
            return;
        }
        targetInfo.first.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // With no text, only the focus event is sent.
        if (targetInfo.second != null) {
            targetInfo.first.announceForAccessibility(targetInfo.second);
        }
    }

    /**
     * Returns the topmost open view of any of the given types, or null.
     */
    public static AbstractFloatingView getOpenView(Launcher launcher, int type) {
        DragLayer dragLayer = launcher.dragLayer;
        if (dragLayer == null) {
            return null;
        }
        // Iterate in reverse order: the view added last is on top.
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                // A view still in the drag layer but no longer open is skipped.
                if (view.hasDragFlag(type) && view.isOpen) {
                    return view;
                }
            }
        }
        return null;
    }

    public static boolean isOpenView(Launcher launcher, int type) {
        return getOpenView(launcher, type) != null;
    }

    public static AbstractFloatingView getTopOpenView(Launcher launcher) {
        return getOpenView(launcher, TYPE_ALL);
    }

    /**
     * Closes every open view of the given types, from the top down.
     */
    public static void closeOpenViews(Launcher launcher, boolean animate, int type) {
        DragLayer dragLayer = launcher.dragLayer;
        if (dragLayer == null) {
            return;
        }
        // Iterate in reverse order, since closing a view removes it from the drag layer.
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView abs = (AbstractFloatingView) child;
                if (abs.hasDragFlag(type)) {
                    // Unlike getOpenView, this closes matching views whether or not isOpen is set.
                    abs.close(animate);
                }
            }
        }
    }

    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        closeOpenViews(launcher, animate, TYPE_ALL);
    }

    public static void closeAllOpenViews(Launcher launcher) {
        closeAllOpenViews(launcher, true);
    }
}
