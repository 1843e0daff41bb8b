/*
 * Sends banner callback events over a binder to the remote IBannerCallback. Each event is one
 * parcel with one argument, sent with its own transaction code: 1 for onEvent, 2 for onMessage and
 * 3 for onError.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RtbBannerCallbackProxy extends BinderProxy implements AdEventListener3 {
    public RtbBannerCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override // unnamed.AdEventListener3
    public final void onError(zze error) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, error);
        callRemote(parcel, 3);
    }

    @Override // unnamed.AdEventListener3
    public final void onEvent(BinderInterface wrapper) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, wrapper);
        callRemote(parcel, 1);
    }

    @Override // unnamed.AdEventListener3
    public final void onMessage(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString("Adapter returned null.");
        callRemote(parcel, 2);
    }
}
