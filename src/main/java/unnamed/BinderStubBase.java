/*
 * Declares an abstract Binder subclass that is also an IInterface, with version 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStubBase extends Binder implements BinderStubBaseInterface, IInterface {
    public static final int version = 0;
}
