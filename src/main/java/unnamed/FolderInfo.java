package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

/**
 * A folder on the desktop or the dock, and the items it holds. Its contents' container is the
 * folder's id.
 */
public class FolderInfo extends ItemInfo {
    /** options: the folder pages through its items with the multi-page animation. */
    public static final int FLAG_MULTI_PAGE_ANIMATION = 4;

    /**
     * An item's index in this list is its rank.
     */
    public final ArrayList<CellItem> contents = new ArrayList<>();
    /** Views showing this folder (FolderHost), told when items come and go. */
    public final ArrayList listeners = new ArrayList();
    public int options;

    public FolderInfo() {
        this.itemType = ITEM_TYPE_FOLDER;
    }

    public void add(CellItem item, boolean animate) {
        add(item, this.contents.size(), animate);
    }

    /**
     * Adds item at rank (clamped to the list) and tells the listeners. The model may have listed
     * the item here already when its row was written; it is not listed twice.
     */
    public void add(CellItem item, int rank, boolean animate) {
        // Removing first turns a repeated add into a move. The clamp below then counts the list
        // without the item.
        this.contents.remove(item);
        // Example: with 3 other items, rank 7 becomes 3 (the end) and -1 becomes 0.
        int index = Math.max(0, Math.min(rank, this.contents.size()));
        this.contents.add(index, item);
        for (int i = 0; i < this.listeners.size(); i++) {
            ((FolderHost) this.listeners.get(i)).addItemAt(item, index);
        }
    }

    /**
     * Listeners are told even when the item was not in contents.
     */
    public void remove(CellItem item, boolean animate) {
        this.contents.remove(item);
        for (int i = 0; i < this.listeners.size(); i++) {
            ((FolderHost) this.listeners.get(i)).onRemoveItem(item);
        }
    }

    public void addListener(Object listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Object listener) {
        this.listeners.remove(listener);
    }

    public boolean hasOption(int optionFlag) {
        // True when any bit of optionFlag is set.
        return (this.options & optionFlag) != 0;
    }

    /** Turns the multi-page animation option on or off and stores a change through writer. */
    public void setMultiPage(boolean enabled, ModelWriter writer) {
        int oldOptions = this.options;
        if (enabled) {
            this.options |= FLAG_MULTI_PAGE_ANIMATION;
        } else {
            this.options &= ~FLAG_MULTI_PAGE_ANIMATION;
        }
        // Only a real change is written. A null writer changes the options in memory only.
        if (writer != null && oldOptions != this.options) {
            writer.updateItemInDatabase(this);
        }
    }

    @Override
    public void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        // A null title is stored as SQL null, not as the text "null".
        values.put("title", this.title == null ? null : this.title.toString());
        values.put("options", this.options);
    }
}
