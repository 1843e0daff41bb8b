/*
 * Drives fingerprint unlock through the platform FingerprintManager. The constructor looks up the
 * service and its hardware once, turning lookup failures into a null manager or a false
 * hardwareDetected. authenticate creates a cancellation signal and auth callback on first use,
 * reuses them later, starts a scan and reports the outcome through notifyResult. The unlock
 * callback is held through a WeakReference, so both notify methods check it is still reachable
 * before using it.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class FingerprintAuthHelper {
    private static final int STATE_AUTHENTICATING = 2;
    private static final int STATE_IDLE = 0;

    public final PostCallback resetRunnable;

    public RetryController retryController;
    public WeakReference callbackRef;
    public FingerprintManager fingerprintManager;
    /**
     * Starts at STATE_IDLE and becomes STATE_AUTHENTICATING when authenticate is called.
     */
    public int state;
    public int failedAttempts;

    public boolean hardwareDetected;
    public Handler handler;
    public CancellationSignal cancellationSignal;
    public FingerprintAuthCallback authCallback;

    public FingerprintAuthHelper(Context context) {
        this.state = STATE_IDLE;
        this.failedAttempts = 0;
        this.hardwareDetected = false;
        // Main-looper handler, so anything posted through it runs on the UI thread whichever
        // thread built the helper.
        this.handler = new Handler(Looper.getMainLooper());
        this.resetRunnable = new PostCallback(26, this);

        FingerprintManager manager = null;
        try {
            manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable ignored) {
        }
        this.fingerprintManager = manager;

        boolean hardwareAvailable;
        // hardwareDetected is true only when the manager exists and isHardwareDetected returned
        // true; a throw counts as no hardware.
        if (this.fingerprintManager != null) {
            boolean detected = false;

            try {
                detected = this.fingerprintManager.isHardwareDetected();
            } catch (Throwable ignored) {
            }

            hardwareAvailable = detected;
        } else {
            hardwareAvailable = false;
        }
        this.hardwareDetected = hardwareAvailable;

        try {
            // A failure building the retry controller is ignored, leaving retryController null.
            this.retryController = new RetryController(new TaggedCallback(9, this));
        } catch (Throwable ignored) {
        }
    }

    public static void notifyError(FingerprintAuthHelper helper, int retryCount) {
        if (helper.callbackRef != null && helper.callbackRef.get() != null) {
            FingerprintUnlockCallback callback = (FingerprintUnlockCallback) helper.callbackRef.get();
            // Only a zero retryCount shows the toast, and only while the weakly held callback is
            // alive.
            if (retryCount == 0) {
                Toast.makeText(callback.activity, "Try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void authenticate(FingerprintAuthHelper helper, FingerprintManager.CryptoObject cryptoObject) {
        try {
            if (helper.cancellationSignal == null) {
                helper.cancellationSignal = new CancellationSignal();
            }
            if (helper.authCallback == null) {
                helper.authCallback = new FingerprintAuthCallback(helper);
            }
        } catch (Error e) {
            e.printStackTrace();
        }

        helper.state = STATE_AUTHENTICATING;

        SecurityException error;
        try {
            try {
                helper.fingerprintManager.authenticate(cryptoObject, helper.cancellationSignal, 0, helper.authCallback, null);
                helper.notifyResult(true);
                return;
            } catch (SecurityException e) {
                // Retry once without a crypto object.
                try {
                    helper.fingerprintManager.authenticate((FingerprintManager.CryptoObject) null, helper.cancellationSignal, 0, helper.authCallback, null);
                    helper.notifyResult(true);
                    return;
                } catch (SecurityException e2) {
                    error = e2;
                }
            }
        } catch (Throwable ignored) {
            return;
        }
        Log.getStackTraceString(error);
        // Reached only when both attempts threw SecurityException.
        helper.notifyResult(false);
    }

    /**
     * callbackRef must be set before this is called; both outcomes read the callback only after
     * checking it is still reachable.
     */
    public final void notifyResult(boolean success) {
        if (!success) {
            if (this.callbackRef.get() != null) {
                FingerprintUnlockCallback callback = (FingerprintUnlockCallback) this.callbackRef.get();
            }
            return;
        }

        if (this.callbackRef.get() != null) {
            FingerprintUnlockCallback callback = (FingerprintUnlockCallback) this.callbackRef.get();
        }
    }
}
