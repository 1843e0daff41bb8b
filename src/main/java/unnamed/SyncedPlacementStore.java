/*
 * Guards a PlacementEntryStore with one lock for listener additions, pause, resume, stop and
 * record calls. zza(boolean) moves the session stamp between the entry store and the persistent
 * clock object. When called with true, the stamp is restored from the clock, or reset to -1 once
 * the configured session timeout has elapsed. When called with false, the current time and stamp
 * are written back. loaded becomes true after the first restore.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzv;

import java.math.BigInteger;
import java.util.HashSet;

public final class SyncedPlacementStore implements AppStateListener {
    public final IdCounter idCounter;
    public final HashSet pendingIds;
    public final HashSet pendingListeners;
    public final zzj clock;
    public boolean loaded;
    public final Object lock = new Object();
    public final PlacementEntryStore entryStore;

    public SyncedPlacementStore(String name, zzj clock) {
        this.pendingListeners = new HashSet();
        this.pendingIds = new HashSet();
        this.loaded = false;
        this.entryStore = new PlacementEntryStore(name, clock);
        this.clock = clock;
        IdCounter counter = new IdCounter(24, false);
        // The counter starts with value 1 and text "0".
        counter.value = BigInteger.ONE;
        counter.text = "0";
        this.idCounter = counter;
    }

    public final void addAllListeners(HashSet others) {
        synchronized (this.lock) {
            this.pendingListeners.addAll(others);
        }
    }

    public final void addListener(PlacementListener listener) {
        synchronized (this.lock) {
            this.pendingListeners.add(listener);
        }
    }

    public final void pauseRefresh() {
        synchronized (this.lock) {
            this.entryStore.pause();
        }
    }

    public final void resumeRefresh() {
        synchronized (this.lock) {
            this.entryStore.resume();
        }
    }

    @Override
    public final void zza(boolean z) {
        ((WallClock) zzv.zzD()).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            long d = this.clock.zzd();
            AdFlag timeoutFlag = AdsFlags.SESSION_TIMEOUT;
            // Time since the last saved timestamp above the flag's value starts a fresh session.
            // For example, a timeout of 1000 with the last save 1500 ms ago sets -1.
            if (currentTimeMillis - d > ((Long) zzbd.zzc().get(timeoutFlag)).longValue()) {
                this.entryStore.sessionStamp = -1;
            } else {
                this.entryStore.sessionStamp = this.clock.zzc();
            }
            this.loaded = true;
            return;
        }
        // Saves the current time so the next true call can measure the gap.
        this.clock.zzr(currentTimeMillis);
        this.clock.zzG(this.entryStore.sessionStamp);
    }

    public final void stopRefresh() {
        synchronized (this.lock) {
            this.entryStore.stop();
        }
    }

    public final void stopRefresh2() {
        synchronized (this.lock) {
            this.entryStore.stop();
        }
    }

    public final void recordEntry(zzm zzm, long j) {
        synchronized (this.lock) {
            this.entryStore.record(zzm, j);
        }
    }
}
