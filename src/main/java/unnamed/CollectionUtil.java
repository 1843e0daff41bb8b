package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /**
     * A copy of the collection, without nulls, to iterate while the original may change.
     */
    public static ArrayList snapshot(Collection collection) {
        // Sized for the whole collection; nulls are skipped, so the result may be shorter.
        ArrayList result = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
