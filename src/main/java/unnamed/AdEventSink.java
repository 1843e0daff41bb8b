/*
 * Hands each ad app event to dispatchToAll as an AppEventAction holding both event strings and
 * kind 2, while holding this object's lock.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;

import java.util.Set;

public final class AdEventSink extends DrawableController implements AppEventListener {
    public AdEventSink(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onAppEvent(String first, String second) {
        dispatchToAll(new AppEventAction(first, second, 2));
    }
}
