package unnamed;

import java.util.ArrayList;

/**
 * What the loader read from the launcher database, kept in memory while the launcher runs:
 * every item by id, the folders, the items placed directly on the desktop or the dock, the
 * widgets and the ordered screen ids. Changes go through ModelWriter, which updates this and the
 * database together. Lock this object while reading or changing it from two threads.
 */
public class ModelData {
    /** Every item, folders' contents included, by id. */
    public final ItemMap itemsById = new ItemMap();
    /** The folders by id. */
    public final ItemMap folders = new ItemMap();
    /** Apps, shortcuts and folders whose container is the desktop or the dock. */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    /** Widget items. */
    public final ArrayList<ItemInfo> appWidgets = new ArrayList<>();
    /** Screen ids in page order. */
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();
    public final ShortcutMap shortcutMap = new ShortcutMap();
    /** Counts the binds, so that a late result of an older bind can be told apart. */
    public int lastBindId = 0;

    /**
     * Synchronized like every method that changes the data, so a reader holding the lock sees all
     * lists change together.
     */
    public synchronized void clear() {
        this.workspaceItems.clear();
        this.appWidgets.clear();
        this.folders.clear();
        this.itemsById.clear();
        this.workspaceScreens.clear();
        this.shortcutMap.clear();
    }

    /** Adds a loaded or new item to the maps and lists it belongs in. */
    public synchronized void addItem(ItemInfo item) {
        // Every item goes into itemsById, whatever its type or container.
        this.itemsById.put(item.id, item);
        switch (item.itemType) {
            case ItemInfo.ITEM_TYPE_FOLDER:
                // A folder is listed in both folders and workspaceItems, whatever its container.
                this.folders.put(item.id, item);
                this.workspaceItems.add(item);
                break;
            case ItemInfo.ITEM_TYPE_APPWIDGET:
                // Widgets are kept in appWidgets and itemsById only, never in workspaceItems.
                this.appWidgets.add(item);
                break;
            default:
                if (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT) {
                    this.workspaceItems.add(item);
                } else {
                    // An item whose folder is not loaded yet goes into an empty placeholder made
                    // under that id.
                    FolderInfo folder = findOrMakeFolder(item.container);
                    // The contains check stops an item added twice from being listed twice in its
                    // folder.
                    if (item instanceof CellItem && !folder.contents.contains(item)) {
                        folder.contents.add((CellItem) item);
                    }
                }
                break;
        }
    }

    /** Takes an item out of every list, and a folder's contents with it. */
    public synchronized void removeItem(ItemInfo item) {
        switch (item.itemType) {
            case ItemInfo.ITEM_TYPE_FOLDER:
                this.folders.remove(item.id);
                // Children leave itemsById only; the folder's contents list is left as it is.
                for (CellItem child : ((FolderInfo) item).contents) {
                    this.itemsById.remove(child.id);
                }
                this.workspaceItems.remove(item);
                break;
            case ItemInfo.ITEM_TYPE_APPWIDGET:
                this.appWidgets.remove(item);
                break;
            default:
                this.workspaceItems.remove(item);
                // The item may be on the workspace or in a folder, so both places are tried.
                ItemInfo folder = this.folders.get(item.container);
                if (folder != null) {
                    ((FolderInfo) folder).contents.remove(item);
                }
                break;
        }
        // Done last, for every type.
        this.itemsById.remove(item.id);
    }

    /**
     * Puts an item whose container or place changed into the right list: the desktop/dock list,
     * or its folder's contents.
     */
    public synchronized void updateItemPlace(ItemInfo item) {
        ItemInfo known = this.itemsById.get(item.id);
        // Unknown items and widgets are left alone. The stored instance (known) is the one moved,
        // not the one passed in.
        if (known == null || item.itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
            return;
        }
        // Removes the item from every folder but its new one, so it is never in two folders.
        for (int i = 0; i < this.folders.size(); i++) {
            FolderInfo folder = (FolderInfo) this.folders.valueAt(i);
            if (folder.id != item.container) {
                folder.contents.remove(known);
            }
        }
        boolean onWorkspace = item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT;
        if (onWorkspace) {
            if (!this.workspaceItems.contains(known)) {
                this.workspaceItems.add(known);
            }
        } else {
            this.workspaceItems.remove(known);
            ItemInfo folder = this.folders.get(item.container);
            // If the new folder is not loaded, the item ends up in no list but stays in itemsById.
            if (folder != null && known instanceof CellItem && !((FolderInfo) folder).contents.contains(known)) {
                ((FolderInfo) folder).contents.add((CellItem) known);
            }
        }
    }

    /** The folder with this id; an empty one is made for items read before their folder. */
    public synchronized FolderInfo findOrMakeFolder(long id) {
        FolderInfo folder = (FolderInfo) this.folders.get(id);
        if (folder == null) {
            folder = new FolderInfo();
            this.folders.put(id, folder);
        }
        return folder;
    }
}
