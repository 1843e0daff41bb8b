package unnamed;

import java.util.LinkedHashMap;

/**
 * The view models of one owner, by key.
 */
public final class Registry {
    /**
     * Kept in the order keys were first put in, so a walk over the entries follows that order.
     * Putting an existing key again replaces the model but keeps its place.
     */
    public final LinkedHashMap<String, Resource> entries = new LinkedHashMap<>();
}
