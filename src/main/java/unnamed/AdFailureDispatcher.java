/*
 * Wraps each ad-failure error in an AppSignatureConfig tagged 6 and passes it to dispatchToAll for
 * the set given at construction.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AdFailureDispatcher extends DrawableController implements AdFailureListener {
    @Override
    public final void onAdFailed(zze error) {
        dispatchToAll(new AppSignatureConfig(6, error));
    }

    public AdFailureDispatcher(Set set) {
        super(set);
    }
}
