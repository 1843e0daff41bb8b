/*
 * Records a ClassEntry for each triple of classes in a map, and register serializes its writes by
 * locking on that map itself.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassTripleCache {
    public static final ClassEntry defaultEntry = new ClassEntry(Object.class, Object.class, Object.class, Collections.singletonList(new DecoderEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new ResourceDecoder(), null)), null);
    public final SimpleMap entries = new SimpleMap(0);
    public final AtomicReference cachedEntry = new AtomicReference<>();

    public final void register(Class cls, Class cls2, Class cls3, ClassEntry classEntry) {
        synchronized (this.entries) {
            SimpleMap simpleMap = this.entries;
            // A null entry is replaced by the shared default built from Object classes, so the map
            // never receives null for a registered triple.
            if (classEntry == null) {
                classEntry = defaultEntry;
            }
            simpleMap.put(new ClassTripleKey(cls, cls2, cls3), classEntry);
        }
    }
}
