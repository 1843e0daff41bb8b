package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.client.zzr;

public final class InterstitialAdLoader extends RemoteCall {
    public final Context context;
    public final zzr params;
    public final String name;
    public final ParcelableArgTwo argument;
    public final zzaz client;

    public InterstitialAdLoader(zzaz client, Context context, zzr params, String name, ParcelableArgTwo parcelableArgTwo) {
        this.context = context;
        this.params = params;
        this.name = name;
        this.argument = parcelableArgTwo;
        this.client = client;
    }

    @Override // unnamed.RemoteCall
    public final Object createFallback() {
        zzaz.a(this.context, "interstitial");
        return new zzfm();
    }

    @Override // unnamed.RemoteCall
    public final Object createRemote(zzcr remote) throws RemoteException {
        return remote.zze(new rk1(this.context), this.params, this.name, this.argument, 252530000);
    }

    @Override // unnamed.RemoteCall
    public final Object createLocal() {
        return this.client.a.zza(this.context, this.params, this.name, this.argument, 2);
    }
}
