/*
 * Runs one of two background jobs for an AdIdHolder, chosen by mode. Mode 0 lazily creates and
 * starts an AdvertisingIdClient and stores it on the holder. Any other mode initializes AdsFlags
 * with the holder's context.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdIdTask implements Runnable {
    public final AdIdHolder owner;
    public final int mode;

    public AdIdTask(AdIdHolder holder, int number) {
        this.mode = number;
        this.owner = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    AdIdHolder holder = this.owner;
                    // A client is created only while none exists and the holder is enabled, so
                    // repeated runs reuse the first one.
                    if (holder.client == null && holder.enabled) {
                        AdvertisingIdClient client = new AdvertisingIdClient(holder.context);
                        client.start();
                        holder.client = client;
                    }
                } catch (AdLookupException | IOException | AdIdUnavailableException e) {
                    // On any lookup or I/O failure the holder's client is set back to null, so a
                    // later mode-0 run can try again.
                    this.owner.client = null;
                }
                break;
            default:
                AdsFlags.initialize(this.owner.context);
        }
    }
}
