package unnamed;

import com.google.android.gms.ads.internal.util.client.zzq;

/**
 * One class for several small roles; kind picks the role. Kind 28: the failure callback of a
 * reference to the ads SDK's JavaScript engine (a OneShotReleaser): the engine hears that the
 * reference is released.
 */
public final class ActionAdapter implements zzq {
    public final int kind;
    /** What the role acts on (a mediation adapter's listener for kind 25). */
    public Object target;

    public ActionAdapter(int kind) {
        this.kind = kind;
    }

    public ActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void zza() {
        // Only kind 28 does anything here; every other kind ignores the callback. For kind 28,
        // target must be a OneShotReleaser or the cast throws.
        if (kind == 28) {
            ((OneShotReleaser) target).listener.releaseReference();
        }
    }
}
