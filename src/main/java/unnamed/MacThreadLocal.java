/*
 * Gives each thread its own Mac instance. On a thread's first get(), the Mac is created through
 * PlatformFactory from the algorithm name in keyConfig.first, then initialized with the
 * SecretKeySpec in keyConfig.second.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final BadgeSlot keyConfig;

    public MacThreadLocal(BadgeSlot badgeSlot) {
        this.keyConfig = badgeSlot;
    }

    @Override
    public final Object initialValue() {
        try {
            Mac mac = (Mac) PlatformFactory.sInstanceB.impl.create((String) this.keyConfig.first);
            mac.init((SecretKeySpec) this.keyConfig.second);
            return mac;
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are wrapped as unchecked so that initialValue can propagate
            // them.
            throw new IllegalStateException(e);
        }
    }

}
