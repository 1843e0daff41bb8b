package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map from a key to a list of values; {@link #addToList} makes the list on first use.
 */
public class ListMultiMap extends HashMap {

    public ListMultiMap(int initialCapacity) {
        super(initialCapacity);
    }

    public void addToList(Object key, Object value) {
        // Every value in this map must be an ArrayList, or the cast fails.
        ArrayList list = (ArrayList) get(key);
        // A missing key and a key mapped to null both get a fresh list.
        if (list == null) {
            list = new ArrayList();
            put(key, list);
        }
        list.add(value);
    }
}
