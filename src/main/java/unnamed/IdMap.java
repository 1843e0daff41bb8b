package unnamed;

import android.util.SparseArray;

/**
 * Maps item ids to the view ids given to their views, so a rebound item keeps its view id.
 */
public class IdMap extends SparseArray<Integer> {

    /**
     * True for a key that maps to a null value too, which get alone cannot tell from a missing
     * key.
     */
    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }
}
