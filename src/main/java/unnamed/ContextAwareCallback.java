package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.ads.internal.util.zzba;

/**
 * Two roles on one context: told the outcome of a load through the ads SDK's remote ad request
 * service (RemoteServiceConnector.attachResultListener), and, as the media player builder's
 * supplier (ClientSettings), gives a new track selector for the context.
 */
public final class ContextAwareCallback implements ResultListener, ObjectProvider {
    public final Context ContextComponent;

    public ContextAwareCallback(Context context) {
        this.ContextComponent = context;
    }

    @Override
    public void onSuccess(Object r) {
        AdLoadResult result = (AdLoadResult) r;
        if (((Boolean) AdsFlags.primaryFlag.get()).booleanValue()) {
            AdUtils.notifyLoadFinished(ContextComponent);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        if (!((Boolean) AdsFlags.secondaryFlag.get()).booleanValue() || !(th instanceof zzba)) {
            return;
        }
        AdUtils.notifyLoadFinished(ContextComponent);
    }

    @Override
    public Object getSignalSource() {
        return new DefaultTrackSelector(ContextComponent);
    }

}
