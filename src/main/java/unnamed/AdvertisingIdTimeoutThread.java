/*
 * Starts its own thread as soon as it is constructed. The thread waits up to timeoutMillis on a
 * latch with a count of one. If nothing counts the latch down in time, or the wait is interrupted,
 * it calls zza on the AdvertisingIdClient, if that client is still reachable, and then sets
 * finished.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdTimeoutThread extends Thread {
    /**
     * The reference is weak, so a client whose owner drops it can still be collected, and in that
     * case run skips zza.
     */
    public final WeakReference clientRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean finished;

    public AdvertisingIdTimeoutThread(AdvertisingIdClient clientRef, long timeoutMillis) {
        this.clientRef = new WeakReference<AdvertisingIdClient>(clientRef);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.finished = false;
        this.start();
    }

    @Override
    public final void run() {
        WeakReference clientRef = this.clientRef;
        try {
            // await returns true when another thread counted the latch down before the timeout, so
            // the client is left alone.
            if (this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdvertisingIdClient client = (AdvertisingIdClient) clientRef.get();
            if (client != null) {
                client.zza();
                this.finished = true;
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient client = (AdvertisingIdClient) clientRef.get();
            if (client != null) {
                client.zza();
                this.finished = true;
            }
        }
    }
}
