/*
 * Runnable that fetches advertising ID info for the stored context and completes the future with
 * it, or with the exception if one of the four caught failures occurs, logging that failure too.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.io.IOException;

public final class AdIdFetchTask implements Runnable {
    public final Context context;
    public final SettableListenableFuture future;

    public AdIdFetchTask(AdIdService adIdService, Context context, SettableListenableFuture future) {
        this.context = context;
        this.future = future;
    }

    @Override
    public final void run() {
        SettableListenableFuture future = this.future;
        try {
            // getAdvertisingIdInfo blocks, so this task must run off the main thread.
            future.set(AdvertisingIdClient.getAdvertisingIdInfo(this.context));
        } catch (IOException | IllegalStateException | AdLookupException | AdIdUnavailableException e) {
            future.setException(e);
            zzo.zzh("Exception while getting advertising Id info", e);
        }
    }
}
