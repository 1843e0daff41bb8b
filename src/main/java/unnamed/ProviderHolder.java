/*
 * Holds two static AtomicReference slots, each null when the class loads and open to atomic reads
 * and swaps from any thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ProviderHolder {
    public static final AtomicReference currentTarget;
    public static final AtomicReference currentSource;

    static {
        currentTarget = new AtomicReference();
        currentSource = new AtomicReference();
        new AtomicBoolean();
    }
}
