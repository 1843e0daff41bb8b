package unnamed;

/**
 * A database update of launcher items run on the model writer's thread. Besides the database it
 * keeps the model's in-memory lists in step with each updated item.
 */
public abstract class ItemUpdateRunnable implements Runnable {
    public final ModelWriter writer;

    public ItemUpdateRunnable(ModelWriter writer) {
        this.writer = writer;
    }

    /**
     * Puts the item with the given id where its container says in the model's lists: among the
     * workspace items, or in its folder's contents.
     */
    public final void updateItemArrays(long itemId, ItemInfo item) {
        // The data model picks the list from item.container, so container must be set before this
        // call.
        writer.dataModel.updateItemPlace(item);
    }
}
