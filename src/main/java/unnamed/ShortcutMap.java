package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * For each app (component and user), the ids of its deep shortcuts.
 */
public class ShortcutMap extends HashMap<ComponentKey, ArrayList<String>> {

    /**
     * Duplicates are kept: adding the same id twice lists it twice.
     */
    public void addToList(ComponentKey key, String shortcutId) {
        ArrayList<String> ids = get(key);
        if (ids == null) {
            ids = new ArrayList<>();
            put(key, ids);
        }
        ids.add(shortcutId);
    }

    @Override
    public ShortcutMap clone() {
        ShortcutMap copy = new ShortcutMap();
        for (java.util.Map.Entry<ComponentKey, ArrayList<String>> entry : entrySet()) {
            // Each id list is copied, so editing the clone's lists leaves this map's lists
            // untouched. Keys are shared.
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }
}
