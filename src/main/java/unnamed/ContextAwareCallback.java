package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzba;

public final class ContextAwareCallback implements ResultListener, ObjectProvider {
    public final Context ContextComponent;

    public ContextAwareCallback(Context context) {
        this.ContextComponent = context;
    }

    @Override
    public void onSuccess2(Object r) {
        AdLoadResult result = (AdLoadResult) r;
        if (((Boolean) FeatureFlags2.notifyOnSuccess.value()).booleanValue()) {
            AdUtils.notifyLoadFinished(ContextComponent);
        }
    }

    @Override
    public void onFailure2(Throwable th) {
        if (!((Boolean) FeatureFlags2.notifyOnFailure.value()).booleanValue() || !(th instanceof zzba)) {
            return;
        }
        AdUtils.notifyLoadFinished(ContextComponent);
    }

    @Override
    public Object createInstance() {
        return new ClientInstance(ContextComponent);
    }

}
