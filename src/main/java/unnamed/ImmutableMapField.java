/*
 * Map provider whose get() resolves every stored LazyHolder and returns a read-only copy in the
 * source map's iteration order. A static factory creates RewardedCallbackWrapper instances.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.google.common.collect.Maps;

public final class ImmutableMapField extends AbstractMapProvider {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
    }

    public static RewardedCallbackWrapper create(int capacity) {
        return new RewardedCallbackWrapper(capacity);
    }

    public ImmutableMapField(LinkedHashMap map) {
        super(map);
    }
    
    @Override
    public final Object get() {
        Map source = this.map;
        // Pre-sized for the source's entry count, so copying n entries needs no resizing.
        Map destination = Maps.newLinkedHashMapWithExpectedSize(source.size());
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            // Every call of get() calls get() on every holder and builds a new map, so later
            // changes to the source show up only in later snapshots.
            destination.put(entry.getKey(), ((LazyHolder) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(destination);
    }
    
}
