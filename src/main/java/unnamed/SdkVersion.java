/*
 * Reads Build.VERSION.SDK_INT by reflection once, when the class is first used, so the class also
 * loads where that class is absent. SDK_INT stays null if the lookup throws or the value is not a
 * positive Integer.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer SDK_INT;

    public SdkVersion() {
    }

    static {
        Integer num = null;
        Integer sdkInt = null;

        try {
            Class<?> clazz = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = clazz.getField("SDK_INT");

            Object value = sdkIntField.get(null);
            if (value instanceof Integer) {
                num = (Integer)value;
            }
        } catch (Throwable ignored) {
        }

        // A zero or negative value counts as unknown and is left null.
        if (num != null && num > 0) {
            sdkInt = num;
        }

        SDK_INT = sdkInt;
    }
}
