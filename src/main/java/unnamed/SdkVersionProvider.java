/*
 * Each failure gives null: no lite SDK instance, a RemoteException from the remote call, or no
 * version info.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.client.zzfd;

/** Reads the lite SDK version from the ads client, or returns null when it is unavailable. */
public final class SdkVersionProvider implements LazyHolder {
    public final ConfigProvider provider;

    public SdkVersionProvider(ConfigProvider a) {
        provider = a;
    }

    @Override public final String get() {
        String sdk = null;
        zzcy service = (zzcy) EventRequest.getLiteSdkInstance(provider.getContext()).extra;
        zzfd info = null;
        if (service != null) {
            try {
                info = service.getLiteSdkVersion();
            } catch (RemoteException e) {
                info = null;
            }
        }
        if (info != null) {
            sdk = info.zzb();
        }
        return sdk;
    }
}
