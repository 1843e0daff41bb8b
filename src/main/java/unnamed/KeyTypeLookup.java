/*
 * Single-method lookup from a string to an object that may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyTypeLookup {
    Object fetch(String str) throws GeneralSecurityException;
}
