package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * Tink's FIPS setting (com.google.crypto.tink.config.internal.TinkFipsUtil): whether only
 * FIPS-validated cryptography may be used. This is no FIPS build of Tink, so that holds only once
 * the app restricts itself to FIPS.
 */
public final class TinkFips {
    public static final Logger logger = Logger.getLogger("com.google.crypto.tink.config.internal.TinkFipsUtil");
    /** Set when the app restricts itself to FIPS-validated cryptography. */
    public static final AtomicBoolean restrictedToFips = new AtomicBoolean(false);

    private TinkFips() {
    }

    public static boolean useOnlyFips() {
        return restrictedToFips.get();
    }
}
