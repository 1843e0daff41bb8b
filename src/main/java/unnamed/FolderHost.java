package unnamed;

/**
 * Listener registered on a folder's model (its FolderInfo). It is told when an item is added or
 * removed, when the title changes and when the items changed as a whole.
 */
public interface FolderHost {
    /**
     * rank is the index FolderInfo.add inserted at, after clamping, not the rank the caller asked
     * for.
     */
    void addItemAt(CellItem item, int rank);

    void onRemoveItem(CellItem item);

    void onTitleChanged(CharSequence title);

    void refreshFocus(boolean animate);
}
