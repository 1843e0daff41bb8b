/*
 * Static holder for a default CallbackAdapter3 built with 23 and a volatile pool array that starts
 * out empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SharedPoolHolder {
    public static final CallbackAdapter3 defaultPool = new CallbackAdapter3(23);
    public static volatile CallbackAdapter3[] pools;

    static {
        new ArrayList<>();
        pools = new CallbackAdapter3[0];
    }
}
