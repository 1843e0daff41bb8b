package launcher.novel.launcher.app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.shortcuts.DeepShortcutView;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BaseDragLayer;

import unnamed.BadgeIconSource;
import unnamed.DispatchRunnable;
import unnamed.DragListener;
import unnamed.DropInfo;
import unnamed.ItemInfo;
import unnamed.PopupController;
import unnamed.PopupItemHandler;
import unnamed.ShortcutClickFactory;

/**
 * The popup that opens on a long press on an app icon: the app's notifications, its shortcuts
 * (from the system's launcher shortcut service) and the system shortcuts (widgets, app info,
 * edit, install). It sits above the icon, or below it when there is no room, with an arrow
 * pointing at the icon. A drag of the icon that goes far enough closes it.
 */
public class PopupContainerWithArrow extends AbstractFloatingView implements DragListener, View.OnClickListener {

    /**
     * Read by callers to make sure this class is loaded before they look for an open popup.
     */
    public static int INIT_MARKER = 0;

    /**
     * At most this many app shortcuts are shown; one less when notifications are shown.
     */
    public static final int MAX_SHORTCUTS = 4;
    /**
     * These durations are in milliseconds.
     */
    public static final int OPEN_DURATION = 150;
    public static final int CLOSE_DURATION = 100;

    public final Launcher launcher;
    public BubbleTextView originalIcon;
    /**
     * Whether the popup shows over the icon; the original icon then stays visible.
     */
    public boolean iconOverlayShown;
    public boolean isAboveIcon;
    /**
     * A drag of the icon must go this far (px) before it starts and the popup closes.
     */
    public final float dismissThreshold;
    public PopupController popupController;
    public PopupItemHandler popupItemHandler;
    public ViewGroup content;
    public ViewGroup shortcutsContainer;
    public ViewGroup systemShortcutsContainer;
    public View arrow;
    public AnimatorSet openCloseAnimator;
    public final Rect tempRect = new Rect();

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupContainerWithArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = Launcher.getLauncher(context);
        dismissThreshold = getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        content = (ViewGroup) findViewById(R.id.popup_content);
        shortcutsContainer = (ViewGroup) findViewById(R.id.deep_shortcuts_container);
        systemShortcutsContainer = (ViewGroup) findViewById(R.id.system_shortcuts);
        arrow = findViewById(R.id.popup_arrow);
    }

    /**
     * Shows the popup for the app icon and returns it, or null when the item has no popup (it
     * starts no app) or a popup is open already.
     */
    public static PopupContainerWithArrow showForIcon(BubbleTextView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        // Only one popup can be open at a time.
        if (getOpen(launcher) != null) {
            // There is already an items container open, so don't open this one.
            icon.clearFocus();
            return null;
        }
        Object tag = icon.getTag();
        if (!(tag instanceof ItemInfo)) {
            return null;
        }
        ItemInfo itemInfo = (ItemInfo) tag;
        ComponentName component = itemInfo.getTargetComponent();
        // A target component is needed to look up notifications and shortcuts, so only app,
        // shortcut and deep-shortcut items get a popup.
        if (component == null || (itemInfo.itemType != ItemInfo.ITEM_TYPE_APPLICATION
                && itemInfo.itemType != ItemInfo.ITEM_TYPE_SHORTCUT
                && itemInfo.itemType != ItemInfo.ITEM_TYPE_DEEP_SHORTCUT)) {
            return null;
        }
        PopupContainerWithArrow container = (PopupContainerWithArrow) launcher.getLayoutInflater()
                .inflate(R.layout.popup_container, launcher.dragLayer, false);
        container.populateAndShow(icon, itemInfo);
        return container;
    }

    public static PopupContainerWithArrow getOpen(Launcher launcher) {
        return (PopupContainerWithArrow) getOpenView(launcher, TYPE_ACTION_POPUP);
    }

    public final void populateAndShow(BubbleTextView icon, ItemInfo itemInfo) {
        originalIcon = icon;
        popupItemHandler = new PopupItemHandler(launcher);
        // An item without a user is treated as belonging to the current process's user.
        UserHandle user = itemInfo.user != null ? itemInfo.user : Process.myUserHandle();
        ComponentName component = itemInfo.getTargetComponent();

        List<BadgeIconSource> notifications = loadNotifications(component.getPackageName(), user);
        if (!notifications.isEmpty()) {
            View section = LayoutInflater.from(getContext()).inflate(R.layout.popup_notifications, content, false);
            // Index 0 puts the notifications above the shortcuts.
            content.addView(section, 0);
            popupController = new PopupController(section);
            popupController.updateHeader(notifications.size());
            // Kind 16: the first notification goes to the main view, the rest to the footer.
            new DispatchRunnable(this, 16, new ArrayList<>(notifications)).run();
        }

        // The limit is 4 shortcuts without notifications and 3 with them.
        int maxShortcuts = notifications.isEmpty() ? MAX_SHORTCUTS : MAX_SHORTCUTS - 1;
        List<ShortcutInfo> shortcuts = loadShortcuts(component, user, maxShortcuts);
        for (ShortcutInfo shortcut : shortcuts) {
            addShortcutView(shortcut);
        }
        shortcutsContainer.setVisibility(shortcuts.isEmpty() ? View.GONE : View.VISIBLE);

        // A factory that returns no listener does not apply to this item, so it gets no view.
        for (ShortcutClickFactory shortcut : popupItemHandler.shortcuts) {
            View.OnClickListener listener = shortcut.createClickListener(itemInfo, launcher);
            if (listener != null) {
                addSystemShortcutView(shortcut, listener);
            }
        }

        launcher.dragLayer.addView(this);
        orientAboutIcon(icon);
        // isOpen is set before the drag listener is registered; onDragStart only closes the popup
        // when this is true.
        isOpen = true;
        launcher.dragController.addListener(this);
        originalIcon.forceLayout();
        animateOpen();
    }

    /**
     * The app's notifications, newest first, when the notification listener runs.
     */
    public final List<BadgeIconSource> loadNotifications(String packageName, UserHandle user) {
        ArrayList<BadgeIconSource> list = new ArrayList<>();
        NotificationListener listener = NotificationListener.getInstance();
        if (listener == null) {
            return list;
        }
        try {
            StatusBarNotification[] active = listener.getActiveNotifications();
            if (active == null) {
                return list;
            }
            for (StatusBarNotification sbn : active) {
                // Only notifications from the same package and user are kept, and only those that
                // are not ongoing and have a tap action.
                if (packageName.equals(sbn.getPackageName()) && user.equals(sbn.getUser())
                        && !sbn.isOngoing() && sbn.getNotification().contentIntent != null) {
                    list.add(new BadgeIconSource(getContext(), sbn));
                }
            }
        } catch (SecurityException e) {
            // Notification access was taken away.
        }
        return list;
    }

    /**
     * The app's shortcuts for the activity, static ones first, each group by rank. The system
     * only gives them to the default home app.
     */
    public final List<ShortcutInfo> loadShortcuts(ComponentName component, UserHandle user, int max) {
        ArrayList<ShortcutInfo> result = new ArrayList<>();
        // The shortcut API first appeared at API 25; older systems get no shortcuts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return result;
        }
        LauncherApps launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        try {
            if (!launcherApps.hasShortcutHostPermission()) {
                return result;
            }
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            query.setPackage(component.getPackageName());
            query.setActivity(component);
            // Dynamic and manifest shortcuts are queried; pinned ones are not.
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, user);
            if (shortcuts != null) {
                result.addAll(shortcuts);
            }
        } catch (SecurityException | IllegalStateException e) {
            return result;
        }
        // Manifest shortcuts come first, then each group is ordered by rank ascending. For
        // example, dynamic rank 0, manifest rank 2 and manifest rank 1 sort as manifest 1,
        // manifest 2, dynamic 0.
        Collections.sort(result, new Comparator<ShortcutInfo>() {
            @Override
            public int compare(ShortcutInfo a, ShortcutInfo b) {
                if (a.isDeclaredInManifest() != b.isDeclaredInManifest()) {
                    return a.isDeclaredInManifest() ? -1 : 1;
                }
                return Integer.compare(a.getRank(), b.getRank());
            }
        });
        // Trimming from the end keeps the first shortcuts in sort order.
        while (result.size() > max) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    public final void addShortcutView(final ShortcutInfo shortcut) {
        DeepShortcutView view = (DeepShortcutView) LayoutInflater.from(getContext())
                .inflate(R.layout.deep_shortcut, shortcutsContainer, false);
        CharSequence label = shortcut.getLongLabel();
        // When the long label is null or empty, the short label is used instead.
        if (label == null || label.length() == 0) {
            label = shortcut.getShortLabel();
        }
        view.bubbleText.setText(label);
        LauncherApps launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        Drawable iconDrawable = null;
        try {
            iconDrawable = launcherApps.getShortcutIconDrawable(shortcut, getResources().getDisplayMetrics().densityDpi);
        } catch (SecurityException | IllegalStateException e) {
            // If the icon cannot be loaded, the background is cleared rather than failing.
            iconDrawable = null;
        }
        view.icon.setBackground(iconDrawable);
        // The ShortcutInfo tag is how onClick recognises a shortcut view; any other tag is ignored
        // there.
        view.bubbleText.setTag(shortcut);
        view.bubbleText.setOnClickListener(this);
        shortcutsContainer.addView(view);
    }

    public final void addSystemShortcutView(ShortcutClickFactory shortcut, View.OnClickListener listener) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.system_shortcut, systemShortcutsContainer, false);
        view.setText(shortcut.labelResId);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, shortcut.iconResId, 0, 0);
        // System shortcut views carry the icon's item tag rather than a ShortcutInfo, so onClick
        // skips them and only their own listener acts.
        view.setTag(originalIcon.getTag());
        view.setOnClickListener(listener);
        systemShortcutsContainer.addView(view);
    }

    /**
     * A tap on an app shortcut starts it and closes the popup.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof ShortcutInfo)) {
            return;
        }
        ShortcutInfo shortcut = (ShortcutInfo) tag;
        LauncherApps launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The view's on-screen bounds in pixels are passed as the launch source bounds.
        Rect bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        try {
            launcherApps.startShortcut(shortcut, bounds, null);
        } catch (SecurityException | IllegalStateException | android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(launcher, R.string.activity_not_found, android.widget.Toast.LENGTH_SHORT).show();
        }
        // The popup closes whether or not the launch succeeded.
        close(true);
    }

    /**
     * Places the popup centred over the icon, or under it when there is no room above, inside the
     * drag layer's insets; the arrow points at the icon's centre.
     */
    public final void orientAboutIcon(BubbleTextView icon) {
        DragLayer dragLayer = launcher.dragLayer;
        // AT_MOST keeps the popup no larger than the drag layer.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(dragLayer.getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(dragLayer.getHeight(), View.MeasureSpec.AT_MOST);
        measure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int arrowHeight = getResources().getDimensionPixelSize(R.dimen.popup_arrow_height);

        Rect iconRect = tempRect;
        dragLayer.getDescendantRectRelativeToSelf(iconRect, icon);
        Rect insets = dragLayer.insets;
        int iconSize = launcher.deviceProfile.iconSizePx;
        // The icon's top padding is added so the popup sits against the drawn icon rather than the
        // view's top edge.
        int iconTop = iconRect.top + icon.getPaddingTop();

        int x = iconRect.centerX() - width / 2;
        // x is clamped into the insets. For example, layer width 1080, popup width 600 and icon
        // centre 1000 give x = 700, clamped to 480.
        x = Math.max(insets.left, Math.min(x, dragLayer.getWidth() - insets.right - width));
        int y = iconTop - height;
        // The popup goes above the icon if it fits under the top inset; otherwise it goes below
        // the icon and the arrow.
        isAboveIcon = y >= insets.top;
        if (!isAboveIcon) {
            y = iconTop + iconSize + arrowHeight;
            // The arrow goes to the top, pointing up at the icon.
            removeView(arrow);
            // Moving the arrow to child 0 puts it at the top of the popup; the 180° rotation turns
            // it to point up.
            addView(arrow, 0);
            arrow.setRotation(180.0f);
        }
        // y is clamped again, so a popup too tall for either side can overlap the icon.
        y = Math.max(insets.top, Math.min(y, dragLayer.getHeight() - insets.bottom - height));

        LinearLayout.LayoutParams arrowLp = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        arrowLp.gravity = Gravity.START;
        // The arrow is centred on the icon relative to the popup's left edge, and its margin is
        // never negative. For example, (1000 - 480) - 40/2 = 500.
        arrowLp.setMarginStart(Math.max(0, iconRect.centerX() - x - arrowLp.width / 2));
        arrow.setLayoutParams(arrowLp);

        BaseDragLayer.LayoutParams lp = new BaseDragLayer.LayoutParams(width, height);
        // customPosition makes the drag layer place the popup at lp.x and lp.y.
        lp.customPosition = true;
        lp.x = x;
        lp.y = y;
        setLayoutParams(lp);
        // The popup scales from the icon's x, using its bottom edge when above the icon and its
        // top edge when below.
        setPivotX(iconRect.centerX() - x);
        setPivotY(isAboveIcon ? height : 0);
    }

    public final void animateOpen() {
        // The popup grows from 0.8 scale and full transparency to its full size in OPEN_DURATION.
        setAlpha(0.0f);
        setScaleX(0.8f);
        setScaleY(0.8f);
        openCloseAnimator = new AnimatorSet();
        openCloseAnimator.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f));
        openCloseAnimator.setDuration(OPEN_DURATION);
        openCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openCloseAnimator = null;
                announceAccessibilityChanges();
            }
        });
        openCloseAnimator.start();
    }

    @Override
    public void closeWithAnimation(boolean animate) {
        // Cancelling here also runs the open animator's end listener, so the close starts from
        // wherever the open animation stopped.
        if (openCloseAnimator != null) {
            openCloseAnimator.cancel();
            openCloseAnimator = null;
        }
        if (!animate) {
            closeComplete();
            return;
        }
        openCloseAnimator = new AnimatorSet();
        openCloseAnimator.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.8f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.8f));
        openCloseAnimator.setDuration(CLOSE_DURATION);
        // Cancelling this set also calls onAnimationEnd, so a cancelled close still completes the
        // close.
        openCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openCloseAnimator = null;
                closeComplete();
            }
        });
        openCloseAnimator.start();
    }

    /**
     * Takes the popup out of the drag layer and gives the icon its normal look back.
     */
    public final void closeComplete() {
        isOpen = false;
        if (popupController != null) {
            popupController.onPopupDismissed();
        }
        // While a drag is active, the icon's visibility is left as it is.
        if (originalIcon != null && originalIcon.getVisibility() != View.VISIBLE && !launcher.dragController.isDragActive()) {
            originalIcon.setVisibility(View.VISIBLE);
        }
        if (originalIcon != null) {
            originalIcon.setTextVisibility(true);
            originalIcon.forceLayout();
        }
        launcher.dragController.listeners.remove(this);
        // The popup may already be detached or may never have been added.
        if (getParent() != null) {
            launcher.dragLayer.removeView(this);
        }
    }

    @Override
    public boolean hasDragFlag(int type) {
        // This is a bit test, so a type mask that includes TYPE_ACTION_POPUP matches.
        return (type & TYPE_ACTION_POPUP) != 0;
    }

    @Override
    public void logCommandAction(int command) {
        launcher.getUserEventDispatcher().logActionCommand(command, originalIcon, 9);
    }

    /**
     * A touch outside the popup closes it.
     */
    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        // Only the initial down event is checked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!launcher.dragLayer.isEventOverView(ev, this)) {
                close(true);
                // The touch on the original icon goes on to start a drag.
                return originalIcon == null || !launcher.dragLayer.isEventOverView(ev, originalIcon);
            }
        }
        return false;
    }

    // ---- DragListener: the drag of the icon has started for real ----

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        // The isOpen check keeps a second drag start from closing the popup twice.
        if (isOpen) {
            close(true);
        }
    }

    @Override
    public void onDragEnd() {
        launcher.dragController.listeners.remove(this);
    }
}
