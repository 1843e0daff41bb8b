/*
 * Adapts a remote ad manager to AdRequestLoader: the constructor builds the remote service,
 * initialize attaches listener adapters bound to this object, and loadAd forwards a request with a
 * callback bound to this instance. A RemoteException from either remote call is reported through
 * zzo.zzl and swallowed, so callers never see it.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AdLoaderWrapper2 implements AdRequestLoader {
    public final AdLoadListener $listener;
    public final RemoteAdManager $remoteService;
    public final long creationTime;

    public AdLoaderWrapper2(long creationTime, Context $context, AdLoadListener listener, AppComponent $component, String adUnitId) {
        this.creationTime = creationTime;
        this.$listener = listener;
        // The service is fetched once from the builder's lazy provider and kept for every later
        // call.
        this.$remoteService = (RemoteAdManager) ((LazyProvider) new AdManagerBuilder($component.parentComponent, $context, adUnitId).provider).get();
    }

    @Override // unnamed.AdRequestLoader
    public final void initialize() {
        try {
            RemoteAdManager remoteService = this.$remoteService;
            remoteService.setListener(new AdListenerAdapter(this));
            remoteService.setDelegate(new ValueWrapper(null));
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override // unnamed.AdRequestLoader
    public final void loadAd(zzm adRequest) {
        try {
            this.$remoteService.loadAd(adRequest, new AdLoadCallback(this));
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override // unnamed.AdRequestLoader
    public final void release() {
    }
}
