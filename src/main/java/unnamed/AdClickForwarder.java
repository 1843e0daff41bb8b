/*
 * Forwards both physical-click and ad-click callbacks to the one zzb call on the listener held in
 * the public listener field, and a null listener makes either call a no-op. All three methods
 * synchronize on this object. A RemoteException from the listener is logged with the callback's
 * name and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AdClickForwarder implements zza, PhysicalClickListener {
    public zzbh listener;

	    @Override
	    public final synchronized void onPhysicalClick() {
        zzbh listener = this.listener;
        if (listener != null) {
            try {
                listener.zzb();
            } catch (RemoteException e) {
                zzo.zzk("Remote Exception at onPhysicalClick.", e);
            }
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        zzbh listener = this.listener;
        if (listener != null) {
            try {
                listener.zzb();
            } catch (RemoteException e) {
                zzo.zzk("Remote Exception at onAdClicked.", e);
            }
        }
    }

	    /**
	     * reset leaves the listener in place and does nothing else.
	     */
	    @Override
	    public final synchronized void reset(){

    }

}
