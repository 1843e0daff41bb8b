/*
 * Exposes a LinkedHashMap as a ValueProvider; provide returns the map field inherited from
 * AbstractMapProvider.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapWrapper extends AbstractMapProvider implements ValueProvider {
    @Override
    public final Object provide() {
        return map;
    }

    public OrderedMapWrapper(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
