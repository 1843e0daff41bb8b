/*
 * Static state shared program-wide: a pending set, a Handler and a callback.
 */
package unnamed;

import android.os.Handler;

import java.util.HashSet;

public abstract class SharedHolder {
    public static final HashSet pendingSet = new HashSet();
    public static Handler handler;
    public static AdCallback2 callback;
}
