/*
 * Holds a shortcut entry's type, label and detail. pinned is always false, and the two index
 * fields start at -1 and are the only mutable fields.
 */
package unnamed;

public final class ShortcutInfoData {
    public final String prefix = "";

    public final int type;
    public final String label;
    public final String detail;

    public final boolean pinned;

    public int selectedIndex = -1;

    public int previousIndex = -1;

    public ShortcutInfoData(int i, String str, String str2) {
        this.type = i;
        this.label = str;
        this.detail = str2;
        this.pinned = false;
    }
}
