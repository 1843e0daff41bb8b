package unnamed;

/**
 * Which home screen items stand for an app that can offer shortcuts and badges.
 */
public final class ShortcutQuery {
    private ShortcutQuery() {
    }

    /** An application item that is not disabled. */
    public static boolean isShortcut(ItemInfo info) {
        if (info.itemType != ItemInfo.ITEM_TYPE_APPLICATION) {
            return false;
        }
        // Only a CellItem can be disabled here, so an application item of any other class counts.
        return !(info instanceof CellItem) || !((CellItem) info).isDisabled();
    }
}
