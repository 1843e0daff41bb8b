/*
 * Compare-and-swap of an object field that retries while the field still holds expected, and
 * returns false once it sees another value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {
    public static boolean casObjectField (Unsafe unsafe, FieldOwner owner,
                                          long offset, Object expected, Object updated) {
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expected, updated)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expected);
        return false;
    }
}
