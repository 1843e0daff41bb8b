package unnamed;

import com.welrovan.extra.lock.UnlockPatternActivity;

/**
 * What the unlock screen's fingerprint helper reports to: the screen itself, held weakly by the
 * helper (FingerprintAuthHelper.callbackRef). A good finger unlocks the screen
 * (FingerprintAuthCallback); a bad one shows a hint in the screen's context.
 */
public final class FingerprintUnlockCallback {
    /**
     * The screen to unlock or to show a hint in, held strongly here.
     */
    public final UnlockPatternActivity activity;

    public FingerprintUnlockCallback(UnlockPatternActivity activity) {
        this.activity = activity;
    }
}
