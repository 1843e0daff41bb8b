package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;

/**
 * Told when a piece of work it waits for is ready. Kind 9: the fingerprint helper's crypto object
 * is made (RetryController), so the helper starts listening for a finger, on its main-thread
 * handler (a helper already released has none).
 */
public final class TaggedCallback {
    public final int kind;
    public final Object owner;

    public TaggedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onDataPrepared(FingerprintManager.CryptoObject cryptoObject) {
        if (kind == 9) {
            FingerprintAuthHelper helper = (FingerprintAuthHelper) owner;
            Handler handler = helper.handler;
            if (handler != null) {
                handler.post(helper.resetRunnable);
            }
        }
    }
}
