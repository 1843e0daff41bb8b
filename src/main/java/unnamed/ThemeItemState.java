/*
 * Holds start and end Long values and exports them as a map keyed 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class ThemeItemState
extends BootStateHelper {
    public Long startValue;
    public Long endValue;

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        Integer key = 0;
        Object value = this.startValue;
        // Nulls are stored too, so both keys are always present.
        hashMap.put(key, value);
        key = 1;
        value = this.endValue;
        hashMap.put(key, value);
        return hashMap;
    }

    public ThemeItemState(int type) {
        super(type);
    }
}
