/*
 * Receives fingerprint results for a FingerprintAuthHelper and writes the outcome back into the
 * helper's shared fields. Each callback first sets the helper's state to 0. Failures count
 * attempts and, up to five, cancel the current scan and post the helper's reset runnable 300 ms
 * later. Success clears the count and, if the weakly held unlock callback is still alive, finishes
 * its activity with an OK result.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;

import com.welrovan.extra.lock.UnlockPatternActivity;

import java.lang.ref.Reference;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintAuthHelper owner;

    public FingerprintAuthCallback(FingerprintAuthHelper fingerprintAuthHelper) {
        this.owner = fingerprintAuthHelper;
    }

    public final void onAuthenticationError(int i, CharSequence charSequence) {
        FingerprintAuthHelper fingerprintAuthHelper = this.owner;
        fingerprintAuthHelper.state = 0;
        Reference callbackRef = fingerprintAuthHelper.callbackRef;
        if (!(callbackRef == null || callbackRef.get() == null)) {
            // the listener takes no action on errors
            ((FingerprintUnlockCallback) this.owner.callbackRef.get()).getClass();
        }
        Log.d("unlock", "onAuthenticateError");
    }

    public final void onAuthenticationFailed() {
        FingerprintAuthHelper fingerprintAuthHelper = this.owner;
        fingerprintAuthHelper.state = 0;
        FingerprintAuthHelper.notifyError(fingerprintAuthHelper, 0);
        FingerprintAuthHelper fingerprintAuthHelper2 = this.owner;
        PostCallback resetRunnable = fingerprintAuthHelper2.resetRunnable;
        // The counter persists across attempts until a success resets it; e.g. the sixth failure
        // makes it 6 and skips the cancel-and-retry block.
        int i = fingerprintAuthHelper2.failedAttempts + 1;
        fingerprintAuthHelper2.failedAttempts = i;
        if (i <= 5) {
            CancellationSignal cancellationSignal = fingerprintAuthHelper2.cancellationSignal;
            if (cancellationSignal != null) {
                // State 1 marks a scan already cancelled, so the signal is cancelled only once
                // before being dropped.
                if (fingerprintAuthHelper2.state != 1) {
                    fingerprintAuthHelper2.state = 1;
                    cancellationSignal.cancel();
                    fingerprintAuthHelper2.cancellationSignal = null;
                }
            }
            // Removing before posting keeps a single pending reset even after rapid repeated
            // failures.
            fingerprintAuthHelper2.handler.removeCallbacks(resetRunnable);
            fingerprintAuthHelper2.handler.postDelayed(resetRunnable, 300);
        }
        Log.d("unlock", "onAuthenticateFailed");
    }

    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        FingerprintAuthHelper fingerprintAuthHelper = this.owner;
        fingerprintAuthHelper.state = 0;
        charSequence.toString();
        FingerprintAuthHelper.notifyError(fingerprintAuthHelper, i);
        Log.d("unlock", "onAuthenticationHelp");
    }

    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        FingerprintAuthHelper fingerprintAuthHelper = this.owner;
        fingerprintAuthHelper.state = 0;
        // Clearing the count here gives the next session five fresh retries.
        fingerprintAuthHelper.failedAttempts = 0;
        Reference callbackRef = fingerprintAuthHelper.callbackRef;
        if (!(callbackRef == null || callbackRef.get() == null)) {
            UnlockPatternActivity activity = ((FingerprintUnlockCallback) this.owner.callbackRef.get()).activity;
            // -1 is Activity.RESULT_OK, telling the launching screen that unlocking succeeded.
            activity.setResult(-1);
            activity.finish();
        }
        Log.d("unlock", "onAuthenticateSuccess");
    }
}
