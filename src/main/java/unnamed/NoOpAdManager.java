package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.welrovan.theme.store.SimpleStoreActivity;

/**
 * The ad manager handed out before the real one is ready: it has no ad slots, so it loads and
 * shows nothing.
 */
public final class NoOpAdManager extends EventLogger {
    @Override
    public void attach(Activity activity) {
    }

    @Override
    public AdBean3 getInterstitial(SimpleStoreActivity activity) {
        // Null means no ad, so callers must handle null.
        return null;
    }

    @Override
    public AdBean3 pickAd(Activity activity) {
        return null;
    }

    @Override
    public void showAd(AdBean3 bean, Activity activity, ViewGroup viewGroup) {
    }
}
