/*
 * A binder proxy for RemoteSignalService that only forwards construction to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class SignalServiceProxy extends BaseBinderProxy implements RemoteSignalService {
    public SignalServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
