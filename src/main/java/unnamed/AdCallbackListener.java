/*
 * Declares a binder interface (it extends IInterface) for registering, unregistering and releasing
 * listener callbacks.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallbackListener extends IInterface {

    void registerListener(BinderInterface listener);

    void unregisterListener(BinderInterface listener);

    void release();
}
