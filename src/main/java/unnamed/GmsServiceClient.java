package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class GmsServiceClient extends BaseGmsClient<IInterface> {
    public final int minApkVersion;

    /**
     * minApkVersion is returned unchanged by getMinApkVersion().
     */
    public GmsServiceClient(int minApkVersion, BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener connectionFailedListener, Context context, Looper looper) {
        super(context, looper, 116, connectionCallbacks, connectionFailedListener, null);
        this.minApkVersion = minApkVersion;
    }

    // Wraps the binder in the gass service interface, reusing a local instance when present.
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // The descriptor must stay identical to the one returned by getServiceDescriptor() and passed to the proxy
        // below, or local lookups stop matching.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        return queryLocalInterface instanceof GassService ? (GassService) queryLocalInterface : new GassService(binder, "com.google.android.gms.gass.internal.IGassService");
    }

    // Service descriptor.
    @Override
    public final String getServiceDescriptor() {
        // This must match the string used in createServiceInterface().
        return "com.google.android.gms.gass.internal.IGassService";
    }

    // Action used to start the service.
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    public final int getMinApkVersion() {
        return this.minApkVersion;
    }
}
