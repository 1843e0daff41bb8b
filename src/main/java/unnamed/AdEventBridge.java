/*
 * Forwards an event's position to the host as a scroll task on the default executor, but only when
 * the event-forwarding flag is on and the host has a listener.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbd;

public final class AdEventBridge extends EventCallback {
    public final AdEventHost owner;

    public AdEventBridge(AdEventHost host) {
        this.owner = host;
    }

    @Override
    public final void onEvent(int position, Bundle args) {
        AdEventHost owner = this.owner;
        // Throws NullPointerException at once if the bridge was built without a host.
        owner.getClass();
        if (((Boolean) zzbd.zzc().getFlag(AdFlags.EVENT_FORWARDING)).booleanValue() && owner.listener != null) {
            AdExecutors.DEFAULT.execute(new ScrollToPositionTask(position, 10, owner));
        }
    }
}
