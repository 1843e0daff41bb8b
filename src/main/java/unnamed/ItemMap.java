package unnamed;

import android.util.LongSparseArray;

/**
 * The model's items keyed by their database id.
 */
public class ItemMap extends LongSparseArray<ItemInfo> {

    @Override
    public ItemMap clone() {
        // This is a shallow copy: both maps share the ItemInfo objects, so a change to one item
        // shows in both.
        ItemMap copy = new ItemMap();
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }
}
