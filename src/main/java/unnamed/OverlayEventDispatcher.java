/*
 * Relays each overlay callback to every listener in the set handed to the superclass, building one
 * small callback object per event and passing it to dispatchToAll. Each method is synchronized, so
 * events go out one at a time.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.Set;

// Forwards each overlay callback to all registered listeners.
public final class OverlayEventDispatcher extends DrawableController implements zzr {
    @Override
    public final synchronized void zzd() {
        dispatchToAll(new MultiCallback(22)::zza);
    }

    @Override
    public final synchronized void zzdk() {
        dispatchToAll(new ViewEventCallback(21));
    }

    @Override
    public final synchronized void zzds() {
        dispatchToAll(new ViewUtilsBase(21));
    }

    @Override
    public final synchronized void zzdt() {
        dispatchToAll(new MultiCallback(21)::zza);
    }

    @Override
    public final synchronized void zzdv() {
        dispatchToAll(new ViewEventCallback(22));
    }

    @Override
    public final synchronized void zzdw(int i) {
        // The event's int argument travels inside the callback together with the constant 4.
        dispatchToAll(new LogUtils(i, 4));
    }

    public OverlayEventDispatcher(Set set) {
        super(set);
    }
}
