/*
 * Turns a binder for the native ad view delegate creator interface into an object callers can use.
 * It returns the in-process implementation when the binder has one, and otherwise wraps the binder
 * in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdViewDelegateCreator extends RefreshTask {

    @Override
    public final Object asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder
                .queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        if (queryLocalInterface instanceof AdViewDelegateInterface) {
            return (AdViewDelegateInterface) queryLocalInterface;
        }
        return new AdViewDelegateProxy(iBinder);
    }

    public AdViewDelegateCreator(Object obj) {
        super(obj);
    }
}
