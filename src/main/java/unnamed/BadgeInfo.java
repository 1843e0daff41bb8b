package unnamed;

import android.graphics.BitmapShader;

import java.util.ArrayList;

/**
 * The badge of one app, and also one entry of it: a notification key with its count (a
 * notification, or the Gmail unread count under the package name as key). The app's badge keeps
 * its entries and their total; the renderer draws that total, or the icon of iconSource.
 */
public final class BadgeInfo {
    /** Most a badge counts; a larger total is shown as this. */
    public static final int MAX_COUNT = 999;

    /** The notification key of an entry, or the package name of an app's badge. */
    public final String key;
    /** An entry's own count, or the total of an app's entries. */
    public int count;
    /** An app's entries (BadgeInfo), one per notification key. */
    public final ArrayList entries = new ArrayList();
    /** The notification whose icon is drawn in the badge; null draws the count or a dot. */
    public BadgeIconSource iconSource;
    /** iconSource drawn at badge size; the renderer makes it on first draw. */
    public BitmapShader shader;

    public BadgeInfo(String key, int count) {
        this.key = key;
        this.count = count;
    }

    /** The count the badge shows, up to MAX_COUNT. */
    public int getCount() {
        // The stored total is not capped, only the shown one: a total of 1200 shows as 999.
        return Math.min(count, MAX_COUNT);
    }

    /**
     * Adds an entry to an app's badge, or replaces the entry of the same key. Returns whether the
     * total changed.
     */
    public boolean addOrUpdate(BadgeInfo entry) {
        // A new key adds its whole count; an existing key moves the total by the difference, so
        // old 3 and new 5 adds 2.
        int index = indexOf(entry.key);
        if (index == -1) {
            entries.add(entry);
            count += entry.count;
            return true;
        }
        BadgeInfo old = (BadgeInfo) entries.set(index, entry);
        count += entry.count - old.count;
        return old.count != entry.count;
    }

    /** Removes the entry of that key. Returns whether there was one. */
    public boolean remove(BadgeInfo entry) {
        int index = indexOf(entry.key);
        if (index == -1) {
            return false;
        }
        BadgeInfo old = (BadgeInfo) entries.remove(index);
        // The stored entry's count is subtracted, not the argument's, so the total stays the sum
        // of the kept entries.
        count -= old.count;
        return true;
    }

    public int indexOf(String entryKey) {
        for (int i = 0; i < entries.size(); i++) {
            // Stored keys must not be null, since equals is called on them.
            if (((BadgeInfo) entries.get(i)).key.equals(entryKey)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a badge drawn for this one needs redrawing to show the other. */
    public boolean differsFrom(BadgeInfo other) {
        // Shown counts are compared, so totals of 1000 and 1200 (both 999) need no redraw. The
        // icon source is compared by identity.
        return other == null || getCount() != other.getCount() || iconSource != other.iconSource;
    }
}
