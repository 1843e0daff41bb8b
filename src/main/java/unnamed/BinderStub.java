/*
 * Declares an abstract Binder subclass with a constant version of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderStubInterface {
    public static final int version = 0;
}
