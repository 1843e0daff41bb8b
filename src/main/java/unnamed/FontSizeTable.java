/*
 * Maps the named font size keywords to fixed Length values, filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontSizeTable {

    public static final HashMap fontSizes;
    
    static {
        // A capacity of 9 rounds up to a 16-slot table, so the nine puts below never trigger a
        // resize.
        fontSizes = new HashMap(9);
        fontSizes.put("xx-small", new Length(0.694f, 7));
        fontSizes.put("x-small", new Length(0.833f, 7));
        fontSizes.put("small", new Length(10.0f, 7));
        fontSizes.put("medium", new Length(12.0f, 7));
        fontSizes.put("large", new Length(14.4f, 7));
        fontSizes.put("x-large", new Length(17.3f, 7));
        fontSizes.put("xx-large", new Length(20.7f, 7));
        // These two use unit 9 instead of 7.
        fontSizes.put("smaller", new Length(83.33f, 9));
        fontSizes.put("larger", new Length(120.0f, 9));
    }
}
