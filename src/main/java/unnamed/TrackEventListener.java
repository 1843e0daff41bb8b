/*
 * Callback contract for item additions, changes, removals and resets, plus enabled and muted
 * toggles.
 */
package unnamed;

public interface TrackEventListener {
    void onItemAdded(ItemListMessage item);

    void onItemChanged(ItemListMessage item);

    void onItemRemoved(ItemListMessage item);

    void onReset();

    void setEnabled(boolean enabled);

    void setMuted(boolean muted);
}
