package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The extension registry that protobuf-lite parsing takes: a fixed empty default instance plus a
 * lazily created shared instance. These messages have no extensions, so both stay empty.
 */
public final class SingletonHolder {
    public static final SingletonHolder DEFAULT;
    public static volatile SingletonHolder instance;

    static {
        SingletonHolder holder = new SingletonHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        DEFAULT = holder;
    }

    public static SingletonHolder getDefault() {
        return DEFAULT;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance, and the second read under the lock stops two threads both creating one.
     */
    public static SingletonHolder getInstance() {
        SingletonHolder current = instance;
        if (current != null) {
            return current;
        } else {
            synchronized (SingletonHolder.class) {
                current = instance;
                if (current == null) {
                    current = new SingletonHolder();
                    instance = current;
                }

                return current;
            }
        }
    }
}
