/*
 * Looks entries up in a wrapped map by the string key alone; missing keys return null.
 */
package unnamed;

import java.util.Map;

public final class MapEntryLookup implements EntryLookup {
    public final Map map;

    public MapEntryLookup(Map map) {
        this.map = map;
    }

    @Override
    public final LookupEntry lookupEntry(int i, String str) {
        return (LookupEntry) this.map.get(str);
    }
}
