// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

/** Runs when a billing query times out. */
public final class a81 implements Runnable {
    public final eg client;
    public final Object listener;
    public final int operation;

    public a81(eg client, Object listener, int operation, boolean unused) {
        this.client = client;
        this.listener = listener;
        this.operation = operation;
    }

    @Override
    public void run() {
        client.i(u24.a(24, operation, h44.k));
    }
}
