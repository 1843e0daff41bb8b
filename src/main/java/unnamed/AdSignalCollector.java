/*
 * Builds a signal bundle with "app", "slots" and "ads" entries, and keeps a record of the ads it
 * sent. buildSignalBundle drains the store's pending items under the store's lock and serialises
 * them. It then keeps that drained set in cachedIds through updateCache. If a later load fails,
 * onAdFailedToLoad passes the same set back to the store's restorePending.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AdSignalCollector implements AdFailureListener {
    /**
     * Holds the AdItem objects drained by the most recent buildSignalBundle, not ids. It is
     * replaced whole on each build.
     */
    public final HashSet cachedIds = new HashSet();
    public final Context context;
    public final SyncedPlacementStore adStore;

    public AdSignalCollector(Context context, SyncedPlacementStore syncedPlacementStore) {
        this.context = context;
        this.adStore = syncedPlacementStore;
    }

    @Override
    public final synchronized void onAdFailedToLoad(zze zze) {
        // Error code 3 leaves the store alone. Any other code passes the last drained set to
        // restorePending.
        if (zze.zza != 3) {
            this.adStore.restorePending(this.cachedIds);
        }
    }

    public final synchronized void updateCache(HashSet hashSet) {
        this.cachedIds.clear();
        this.cachedIds.addAll(hashSet);
    }

    public final Bundle buildSignalBundle() {
        SyncedPlacementStore syncedPlacementStore = this.adStore;
        Context context = this.context;
        // Acts as an explicit null check on the store, so a missing store fails here before the
        // lock is taken.
        syncedPlacementStore.getClass();
        HashSet hashSet = new HashSet();
        // Copying and clearing under the store's lock means an item added during the build goes
        // into the next bundle, not this one and not lost between the two.
        synchronized (syncedPlacementStore.lock) {
            hashSet.addAll(syncedPlacementStore.pendingListeners);
            syncedPlacementStore.pendingListeners.clear();
        }
        Bundle bundle = new Bundle();
        bundle.putBundle("app", syncedPlacementStore.entryStore.buildAppBundle(context, syncedPlacementStore.idCounter.snapshot()));
        Bundle bundle2 = new Bundle();
        Iterator it = syncedPlacementStore.pendingIds.iterator();
        if (it.hasNext()) {
            throw BinderUtil.unexpectedElement(it);
        }
        // "slots" is added as an empty bundle. A non-empty pendingIds ends in the exception built
        // by BinderUtil.unexpectedElement before this line.
        bundle.putBundle("slots", bundle2);
        ArrayList arrayList = new ArrayList();
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            AdItem adItem = (AdItem) it2.next();
            arrayList.add(adItem.toBundle());
        }
        bundle.putParcelableArrayList("ads", arrayList);
        // Recorded last, so cachedIds matches exactly what went into "ads".
        updateCache(hashSet);
        return bundle;
    }
}
