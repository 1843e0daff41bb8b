// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.concurrent.Callable;

/** The query a billing client runs on its executor: product details (mode 1) or SKU details (mode 0). */
public final class c63 implements Callable<Object> {
    public final eg client;
    public final Object request;
    public final Object listener;
    public final int mode;

    public c63(eg client, Object request, Object listener, int mode) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() {
        return client.g();
    }
}
