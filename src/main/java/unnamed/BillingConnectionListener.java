/*
 * Listener with two roles chosen by constructor: forwarding connection failures to a pending
 * request held by a BillingHost, or registering purchase-update broadcast receivers through two
 * ReceiverRegistrar objects. Fields are typed Object because the constructors store different
 * types in them, and each method casts to the types of one role.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.common.ConnectionResult;

public final class BillingConnectionListener implements ConnectionFailedHandler {
    public final Object context;
    public final Object host;
    public final Object key;
    public Object localReceiver;
    public boolean registered;
    public Object purchasesReceiver;

    /**
     * Failure role: onConnectionFailed and notifyFailure read host, context and key.
     */
    public BillingConnectionListener(BillingHost host, ContextHolder context, KeyHolder key) {
        this.host = host;
        this.purchasesReceiver = null;
        this.localReceiver = null;
        this.registered = false;
        this.context = context;
        this.key = key;
    }

    /**
     * Receiver role: localReceiver and host become registrars built with true and false.
     */
    public BillingConnectionListener(Context context, BillingManager billingManager, KindHolder kindHolder) {
        this.context = context;
        this.key = billingManager;
        this.purchasesReceiver = kindHolder;
        this.localReceiver = new ReceiverRegistrar(this, true);
        this.host = new ReceiverRegistrar(this, false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        BillingHost billingHost = (BillingHost) this.host;
        // Delivery is deferred to the host's handler thread as a DispatchTask tagged 13.
        billingHost.handler.post(new DispatchTask(this, 13, result));
    }

    public void notifyFailure(ConnectionResult result) {
        BillingHost billingHost = (BillingHost) this.host;
        PendingRequest pendingRequest = (PendingRequest) billingHost.pendingRequests.get((KeyHolder) this.key);
        // With no request stored under this key, the failure is dropped.
        if (pendingRequest != null) {
            pendingRequest.deliverResult(result);
        }
    }

    public void updateRegistration(boolean isRequested) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        registered = isRequested;

        ((ReceiverRegistrar) host).register((Context) context, intentFilter2);
        if (registered) {
            ((ReceiverRegistrar) localReceiver).registerLocal((Context) context, intentFilter);
        } else {
            ((ReceiverRegistrar) localReceiver).register((Context) context, intentFilter);
        }
    }
}
