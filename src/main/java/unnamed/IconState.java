package unnamed;

/**
 * The notification dot state of a folder icon: how many notifications the apps in the folder
 * have. The dot shows while the count is above zero.
 */
public final class IconState {
    public int notificationCount;

    public final void addNotifications(int count) {
        // The dot appears once the count goes above zero.
        notificationCount += count;
    }

    public final void subtractNotifications(int count) {
        // Clamped at zero: 2 minus 5 gives 0, so extra removals do not hide the dot after later
        // additions.
        notificationCount = Math.max(0, notificationCount - count);
    }

    public final boolean isActive() {
        return notificationCount > 0;
    }
}
