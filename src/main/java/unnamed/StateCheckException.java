package unnamed;

import java.security.GeneralSecurityException;

/**
 * Thrown when a security-relevant state check fails (see BootStateHelper.checkState).
 */
public class StateCheckException extends GeneralSecurityException {
    /**
     * Carries only a message, with no cause.
     */
    public StateCheckException(String message) {
        super(message);
    }
}
