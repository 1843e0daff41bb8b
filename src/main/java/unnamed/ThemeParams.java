/*
 * Converts between an encoded string and eleven nullable Long values stored under Integer keys 0
 * to 10. The constructor decodes the string with BootStateHelper.decodeHashMap and copies each key
 * into its own field. toMap rebuilds a map with the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class ThemeParams extends BootStateHelper {

    public Long value0;
    public Long value1;
    public Long value2;
    public Long value3;
    public Long value4;
    public Long value5;
    public Long value6;
    public Long value7;
    public Long value8;
    public Long value9;
    public Long value10;

    public ThemeParams(String part) {
        super(24);
        HashMap map = BootStateHelper.decodeHashMap(part);
        // When decoding yields null, every value stays null.
        if (map != null) {
            // Keys are autoboxed Integers; a missing key leaves its field null, and a non-Long
            // value fails the cast with ClassCastException.
            value0 = (Long) map.get(0);
            value1 = (Long) map.get(1);
            value2 = (Long) map.get(2);
            value3 = (Long) map.get(3);
            value4 = (Long) map.get(4);
            value5 = (Long) map.get(5);
            value6 = (Long) map.get(6);
            value7 = (Long) map.get(7);
            value8 = (Long) map.get(8);
            value9 = (Long) map.get(9);
            value10 = (Long) map.get(10);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        // Null fields are still put, and HashMap accepts them, so the returned map always holds
        // eleven entries.
        map.put(0, value0);
        map.put(1, value1);
        map.put(2, value2);
        map.put(3, value3);
        map.put(4, value4);
        map.put(5, value5);
        map.put(6, value6);
        map.put(7, value7);
        map.put(8, value8);
        map.put(9, value9);
        map.put(10, value10);

        return map;
    }
}
