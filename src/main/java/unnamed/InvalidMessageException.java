package unnamed;

import java.security.GeneralSecurityException;

/**
 * An encrypted message could not be decrypted or verified.
 */
public final class InvalidMessageException extends GeneralSecurityException {
    /**
     * The message says what failed; GeneralSecurityException keeps it as the detail text.
     */
    public InvalidMessageException(String message) {
        super(message);
    }
}
