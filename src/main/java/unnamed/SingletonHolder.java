package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Holds a fixed default instance plus a lazily created shared instance.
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
        // Reading the field makes sure MediaConfig is initialised.
        MediaConfig config = MediaConfig.INSTANCE;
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
                    MediaConfig config = MediaConfig.INSTANCE;
                    current = PrefsHelper.createInstance();
                    instance = current;
                }

                return current;
            }
        }
    }
}
