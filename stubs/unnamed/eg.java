// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * BillingClient: the stand-in never connects, so it is never ready (b), no feature is supported
 * (a), queries are not run (h answers null) and a purchase flow cannot start (c).
 */
public final class eg {
    /** Purchases a test puts in; the stand-in itself never adds one. */
    public static final ArrayList<z92> testPurchases = new ArrayList<>();

    public final Context context;
    /** Product details queries are supported. */
    public boolean t;
    public final ArrayList<u24> log = new ArrayList<>();

    public eg(Context context) {
        this.context = context;
    }

    /** isFeatureSupported. */
    public lg a(String feature) {
        return h44.k;
    }

    /** isReady. */
    public boolean b() {
        return false;
    }

    /** launchBillingFlow. */
    public lg c(Activity activity, gg params) {
        return h44.k;
    }

    /** The handler queries answer on. */
    public Handler e() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a query that could not run. */
    public lg g() {
        return h44.k;
    }

    /** Runs a query on the billing executor; null when it cannot run (never connected). */
    public Future h(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** Logs a billing event. */
    public void i(Object event) {
        if (event instanceof u24) {
            log.add((u24) event);
        }
    }
}
