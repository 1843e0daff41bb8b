/*
 * Exposes the given LinkedHashMap through a read-only view that keeps its insertion order.
 */
package unnamed;

import java.util.Collections;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractMapProvider implements LazyHolder {
    public final Map map;

    public AbstractMapProvider(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
