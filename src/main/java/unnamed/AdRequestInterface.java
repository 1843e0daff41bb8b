/*
 * Binder interface whose one call loads an ad into the given holder.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzbx;

public interface AdRequestInterface extends IInterface {

	void loadAd(zzbx adView, BinderInterface adViewHolder);


}
