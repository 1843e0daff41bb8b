package unnamed;

import com.google.android.gms.ads.internal.client.zza;

/** {@link zza} implementation which forwards clicks to the listener of the given holder. */
public final class AdClickForwarder2 implements zza {

    /**
     * Clicks are forwarded to whatever listener the holder has when the click happens.
     */
    public final AdListenerHolder holder;

    public AdClickForwarder2(AdListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        // The listener is looked up on every click, not captured at construction.
        holder.listener.onAdClicked();
    }
}
