/*
 * Creates an object from a tv0 source, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object create(tv0 source) throws GeneralSecurityException;
}
