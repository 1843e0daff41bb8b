/*
 * Record of three values under integer keys 0, 1 and 2, built either empty or decoded from a
 * string. The constructor used fixes mode, and toMap casts the two flags to Long when mode is 0
 * and to Boolean otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class MapRecord extends BootStateHelper {
    public Object visibleFlag;
    public Long key;
    public Object enabledFlag;
    public final int mode;


    /**
     * A null decode result leaves all three fields null. Otherwise key 0 must hold a Long and keys
     * 1 and 2 must hold Booleans, or the casts throw ClassCastException.
     */
    public MapRecord(String map) {
        super(24);
        mode = 1;
        HashMap<Integer, Object> result = BootStateHelper.decodeHashMap(map);
        if (result != null) {
            this.key = (Long) result.get(0);
            this.enabledFlag = (Boolean) result.get(1);
            this.visibleFlag = (Boolean) result.get(2);
        }
    }

    public MapRecord() {
        super(24);
        mode = 0;
    }

    @Override
    public final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> appInfoMap;

        switch (mode) {
            case 0:
                appInfoMap = new HashMap<>();
                appInfoMap.put(0, this.key);
                appInfoMap.put(1, (Long) this.enabledFlag);
                appInfoMap.put(2, (Long) this.visibleFlag);
                break;

            default:
                appInfoMap = new HashMap<>();
                appInfoMap.put(0, this.key);
                appInfoMap.put(1, (Boolean) this.enabledFlag);
                appInfoMap.put(2, (Boolean) this.visibleFlag);
                break;
        }

        return appInfoMap;
    }
}
