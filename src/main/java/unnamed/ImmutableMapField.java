package unnamed;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.google.common.collect.Maps;

public final class ImmutableMapField extends AbstractMapProvider {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        MapInstances.of(Collections.EMPTY_MAP);
    }

    public static RewardedCallbackWrapper create(int capacity) {
        return new RewardedCallbackWrapper(capacity);
    }

    public ImmutableMapField(LinkedHashMap map) {
        super(map);
    }
    
    @Override
    public final Map toUnmodifiableMap() {
        Map source = this.map;
        Map destination = Maps.newLinkedHashMapWithExpectedSize(source.size());
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            destination.put(entry.getKey(), ((ProviderAccess) entry.getValue()).get());
        }
        return DesugarCollections.unmodifiableMap(destination);
    }
    
}
