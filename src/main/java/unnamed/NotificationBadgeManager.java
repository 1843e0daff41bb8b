package unnamed;

import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.notification.NotificationListener;

/**
 * The launcher's badges: one BadgeInfo per app, built from the notifications the listener reports
 * and from the Gmail unread count. An app's icons show its badge only while the master switch of
 * the badge list is on and the app is chosen there ("pref_show_badge_app"); Gmail's badge follows
 * its own switch ("pref_more_unread_gmail_count"). When a badge or a badge setting changes, the
 * icons are redrawn.
 */
public final class NotificationBadgeManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String GMAIL_PACKAGE = "com.google.android.gm";

    public final Launcher launcher;
    /** The badge of each app, by package and user. */
    public final HashMap<ItemWrapper, BadgeInfo> badges = new HashMap<>();

    public NotificationBadgeManager(Launcher launcher) {
        this.launcher = launcher;
        // Stays registered until destroy is called.
        PreferenceManager.getDefaultSharedPreferences(launcher).registerOnSharedPreferenceChangeListener(this);
        // The Gmail unread count: the launcher's receiver tells this observer to read it again
        // when the count changes (ACTION_UNREAD_UPDATE_APP), and it reports the count here.
        UnreadMonitor unreadMonitor = new UnreadMonitor();
        // The observer gets its callbacks on the launcher's handler.
        unreadMonitor.observer = new ContentChangeObserver(this, launcher, launcher.handler);
        launcher.unreadMonitor = unreadMonitor;
    }

    public void destroy() {
        PreferenceManager.getDefaultSharedPreferences(launcher).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * A notification was posted (or updated). One that makes no badge is taken out of the app's
     * badge instead.
     */
    public void addNotification(ItemWrapper key, BadgeInfo entry, boolean filteredOut) {
        BadgeInfo badge = badges.get(key);
        boolean changed;
        if (badge == null) {
            // A notification that makes no badge, for an app that has none, changes nothing.
            if (filteredOut) {
                return;
            }
            badge = new BadgeInfo(key.packageName, 0);
            badge.addOrUpdate(entry);
            badges.put(key, badge);
            changed = true;
        } else {
            changed = filteredOut ? badge.remove(entry) : badge.addOrUpdate(entry);
            // Removing the last entry drops the badge, so getBadgeInfo then returns null.
            if (badge.entries.isEmpty()) {
                badges.remove(key);
            }
        }
        if (changed) {
            // Icons are redrawn only when the entry really changed the badge.
            updateIconBadges(singleton(key));
        }
    }

    /** A notification was removed; the app's badge goes when its last entry goes. */
    public void removeNotification(ItemWrapper key, BadgeInfo entry) {
        BadgeInfo badge = badges.get(key);
        if (badge != null && badge.remove(entry)) {
            if (badge.entries.isEmpty()) {
                badges.remove(key);
            }
            updateIconBadges(singleton(key));
        }
    }

    /**
     * Rebuilds every notification badge from the active notifications (StatusBarNotification). The
     * Gmail unread count, which is no notification, is kept.
     */
    public void refreshAll(ArrayList activeNotifications) {
        // A null list keeps the badges as they are.
        if (activeNotifications == null) {
            return;
        }
        // The old map is kept to carry the Gmail entries over and to find what changed.
        HashMap<ItemWrapper, BadgeInfo> old = new HashMap<>(badges);
        badges.clear();
        for (Object o : activeNotifications) {
            StatusBarNotification sbn = (StatusBarNotification) o;
            ItemWrapper key = NotificationListener.keyOf(sbn);
            BadgeInfo badge = badges.get(key);
            if (badge == null) {
                badge = new BadgeInfo(key.packageName, 0);
                badges.put(key, badge);
            }
            badge.addOrUpdate(NotificationListener.entryOf(sbn));
        }
        for (ItemWrapper key : old.keySet()) {
            BadgeInfo oldBadge = old.get(key);
            // -1 means this app's old badge held no Gmail entry.
            int unread = oldBadge.indexOf(GMAIL_PACKAGE);
            if (unread != -1) {
                BadgeInfo badge = badges.get(key);
                if (badge == null) {
                    badge = new BadgeInfo(key.packageName, 0);
                    badges.put(key, badge);
                }
                badge.addOrUpdate((BadgeInfo) oldBadge.entries.get(unread));
            }
        }
        // Checked both ways, so keys that are in only one of the maps count too.
        HashSet<ItemWrapper> changed = new HashSet<>();
        for (ItemWrapper key : old.keySet()) {
            if (old.get(key).differsFrom(badges.get(key))) {
                changed.add(key);
            }
        }
        for (ItemWrapper key : badges.keySet()) {
            if (badges.get(key).differsFrom(old.get(key))) {
                changed.add(key);
            }
        }
        if (!changed.isEmpty()) {
            updateIconBadges(changed);
        }
    }

    /**
     * The badge an item's icon shows, or null: none without notifications, with the master switch
     * off, or for an app that is not chosen in the badge list.
     */
    public BadgeInfo getBadgeInfo(ItemInfo info) {
        ItemWrapper key = keyOf(info);
        // An item that launches no app has no badge.
        if (key == null) {
            return null;
        }
        BadgeInfo badge = badges.get(key);
        if (badge == null || !isBadgeShown(key.packageName)) {
            return null;
        }
        return badge;
    }

    /** Whether the badge list lets this app show a badge. */
    public boolean isBadgeShown(String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // The switch is off by default, so no badge shows until it is turned on.
        if (!prefs.getBoolean("pref_badge_switch_master_button_state", false)) {
            return false;
        }
        if (GMAIL_PACKAGE.equals(packageName)) {
            // Gmail follows its own switch, not the list.
            return prefs.getBoolean("pref_more_unread_gmail_count", false);
        }
        // The list holds package names split by ';', such as "com.a;com.b". Each must match
        // exactly; an empty list allows none.
        String chosen = prefs.getString("pref_show_badge_app", "");
        if (TextUtils.isEmpty(chosen)) {
            return false;
        }
        for (String entry : chosen.split(";")) {
            if (packageName.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /** Redraws the badge of every icon of these apps; null redraws every icon. */
    public void updateIconBadges(HashSet<ItemWrapper> keys) {
        // Before the launcher view exists, nothing is redrawn.
        if (launcher.launcherView != null) {
            applyBadges(launcher.launcherView, keys);
        }
    }

    public void applyBadges(View view, HashSet<ItemWrapper> keys) {
        if (view instanceof BubbleTextView) {
            Object tag = view.getTag();
            if (tag instanceof ItemInfo) {
                ItemInfo info = (ItemInfo) tag;
                // A null key set matches every icon.
                if (keys == null || keys.contains(keyOf(info))) {
                    ((BubbleTextView) view).applyBadgeState(info, true);
                }
            }
        } else if (view instanceof FolderIcon) {
            FolderIcon folderIcon = (FolderIcon) view;
            // The folder's count is worked out again on every pass, whatever the keys.
            updateFolderBadge(folderIcon);
            // A folder with no parent is closed.
            if (folderIcon.folder != null && folderIcon.folder.getParent() == null) {
                // A closed folder's icons are not in the tree; they are kept current too.
                applyBadges(folderIcon.folder, keys);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyBadges(group.getChildAt(i), keys);
            }
        }
    }

    /** A folder's dot shows while any app in it has a badge. */
    public void updateFolderBadge(FolderIcon folderIcon) {
        if (folderIcon.folderInfo == null) {
            return;
        }
        int total = 0;
        for (Object item : folderIcon.folderInfo.contents) {
            // Only badges that getBadgeInfo lets show are counted, so apps not chosen add nothing.
            BadgeInfo badge = getBadgeInfo((ItemInfo) item);
            if (badge != null) {
                total += badge.getCount();
            }
        }
        // The icon is redrawn only when the total changes.
        if (total != folderIcon.iconState.notificationCount) {
            folderIcon.iconState.notificationCount = total;
            folderIcon.invalidate();
        }
    }

    /**
     * A change in the badge list or the badge style redraws every icon. A new colour takes a new
     * BadgeStyle, and a new style (dot or number) new badge backgrounds.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key comes when the whole file is cleared; nothing is redrawn then.
        if (key == null) {
            return;
        }
        switch (key) {
            case "pref_badge_color":
                BadgeStyle.cachedStyle = null;
                break;
            case "pref_badge_only_dots":
                // Dots are the style when the setting is unset.
                BadgeRenderer.dotStyle = TextUtils.equals("badge_dots", prefs.getString(key, "badge_dots"));
                if (launcher.deviceProfile != null) {
                    ((SparseArray) launcher.deviceProfile.iconCache.cache).clear();
                }
                break;
            case "pref_badge_position":
            case "pref_badge_size":
            case "pref_show_badge_app":
            case "pref_badge_switch_master_button_state":
            case "pref_more_unread_gmail_count":
                break;
            default:
                // Other keys have nothing to do with badges and redraw nothing.
                return;
        }
        // Null redraws every icon.
        updateIconBadges(null);
    }

    /** The app an item launches, for this user when the item names none. */
    public static ItemWrapper keyOf(ItemInfo info) {
        ItemWrapper key = ItemWrapper.from(info);
        // An item that names no user belongs to the user this process runs as.
        if (key != null && key.user == null) {
            key = new ItemWrapper(key.packageName, Process.myUserHandle());
        }
        return key;
    }

    /**
     * A mutable HashSet, as updateIconBadges takes.
     */
    public static HashSet<ItemWrapper> singleton(ItemWrapper key) {
        HashSet<ItemWrapper> set = new HashSet<>();
        set.add(key);
        return set;
    }
}
