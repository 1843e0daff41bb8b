/*
 * Turns a binder into an AdOverlayCreator. A null binder gives null, and an implementation in the
 * same process found by `queryLocalInterface` is returned directly. Any other binder is wrapped in
 * an AdOverlayCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorStub extends RefreshTask {

    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // The descriptor must match exactly; otherwise a local implementation is not found and the
        // proxy is used instead.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (queryLocalInterface instanceof AdOverlayCreator) {
            return (AdOverlayCreator) queryLocalInterface;
        }

        return new AdOverlayCreatorProxy(iBinder);
    }

    public AdOverlayCreatorStub(Object obj) {
        super(obj);
    }
}
