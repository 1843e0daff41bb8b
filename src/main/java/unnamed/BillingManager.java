package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

/**
 * Talks to the billing client for the prime upgrade: connects, keeps the products and the user's
 * purchases, and tells its listener when the purchases are known. Work asked for before the client
 * is connected runs once it is ({@link #executeAfterConnect}).
 */
public final class BillingManager {
    public static final String PRIME_PRODUCT = "novel_prime_feature_key";

    public final Object activity;
    public final Object billingClient;
    public final BillingUpdatesListener listener;
    public final ArrayList inAppProducts = new ArrayList();
    public final ArrayList subsProducts = new ArrayList();
    public final ArrayList ownedPurchases = new ArrayList();
    public final ArrayList restoredPurchases = new ArrayList();
    public final ArrayList<Runnable> pendingRequests = new ArrayList<>();
    /** The client is connected. */
    public boolean ready;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.billingClient = new eg(activity.getApplicationContext());
        connect();
    }

    /** Connects the client; when it answers, the queued work runs and the purchases are read. */
    public final void connect() {
        eg client = (eg) billingClient;
        // ready reflects only this attempt; a failed attempt leaves the queue in place.
        ready = client.b();
        Log.i("BillingManager", "Setup finished. Connected: " + ready);
        // The listener is told, and purchases are read, even when the client did not connect.
        listener.onBillingSetupFinished();
        queryPurchases();
        if (ready) {
            // The queue is copied and cleared first, so a request that queues more work does not
            // change the list being iterated.
            ArrayList<Runnable> requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
            for (Runnable request : requests) {
                request.run();
            }
        }
    }

    /** Runs the work now when connected; otherwise after a new connection attempt. */
    public final void executeAfterConnect(Runnable request) {
        if (ready) {
            request.run();
            return;
        }
        // Queued before connect, because a successful connect runs the queue, including this
        // request.
        pendingRequests.add(request);
        connect();
        if (!ready) {
            // Still not connected (Google Play Billing is not available): the request fails.
            pendingRequests.remove(request);
            request.run();
        }
    }

    /** Reads the user's purchases and hands them to the listener. */
    public final void queryPurchases() {
        // The listener gets a copy, so a later clear of ownedPurchases does not change what it
        // holds.
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            ownedPurchases.addAll(eg.testPurchases);
        }
        handlePurchases(this, h44.a, new ArrayList(ownedPurchases));
    }

    /** Hands a purchases answer of the client to the listener. */
    public static void handlePurchases(BillingManager manager, Object result, java.util.List purchases) {
        // Any result other than an lg with code 0, or a null list, is dropped and the listener is
        // not told.
        if (!(result instanceof lg) || ((lg) result).b != 0 || purchases == null) {
            return;
        }
        ArrayList records = new ArrayList();
        for (Object purchase : purchases) {
            // Items that are not z92 are skipped.
            if (purchase instanceof z92) {
                records.add(new PurchaseRecord(((z92) purchase).b));
            }
        }
        manager.listener.onPurchasesUpdated(records);
    }
}
