/*
 * Checks the unlock screen that stands between the hidden apps and both the launcher and the safe
 * settings page. setUp writes a saved pattern and the lock flag straight into the default
 * SharedPreferences, so each test starts with the lock on. The caller starts UnlockPatternActivity
 * for result 1101, and the test builds that activity from the same intent. It drives the activity
 * with ChooseLockPatternTest.draw or with Robolectric's fingerprint shadow, then hands RESULT_OK
 * back to the caller, which must then start HideAppsShowActivity.
 */
package com.welrovan.extra.lock;

import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.drawerMenu;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.openSafePage;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.startLauncher;
import static com.welrovan.extra.lock.ChooseLockPatternTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;

import com.welrovan.extra.hideapp.HideAppsShowActivity;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.eg;

/**
 * Unlocking the hidden apps: with the lock on, the drawer menu and the safe
 * settings page show the unlock screen first; a wrong pattern is refused, the right pattern or a
 * recognised finger opens the hidden apps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class UnlockPatternActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        // A pattern set and the lock switched on earlier (ChooseLockPatternTest shows how).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_unlock_pattern", "12369").putBoolean("pref_lock_hidden_apps", true).commit();
    }

    @After
    public void tearDown() {
        // Empties eg.testPurchases so entries added during this test do not reach the next.
        eg.testPurchases.clear();
    }

    @Test
    public void hiddenAppsOpenOnlyAfterRightPattern() throws Exception {
        Launcher launcher = startLauncher();
        // With the lock on, opening hidden apps from the drawer menu starts the unlock screen for
        // result 1101. The same start is also taken from the plain started-activity queue, which
        // leaves that queue empty for the check after the wrong pattern.
        drawerMenu(launcher).getContentView().findViewById(R.id.hide_apps_item).performClick();
        IntentForResult unlockIntent = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1101, unlockIntent.requestCode);
        assertEquals(UnlockPatternActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class, unlockIntent.intent).setup().get();
        assertEquals(unlock.getString(R.string.unlock_draw_pattern), ((TextView) unlock.findViewById(R.id.titleText)).getText().toString());

        // Dots 0, 1, 2, 5 do not match the stored pattern, so a toast and the wrong display mode
        // appear; the screen stays open and the launcher starts nothing.
        draw(unlock.patternView, 0, 1, 2, 5);
        assertEquals(unlock.getString(R.string.unlock_false_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(LockPatternView.DISPLAY_MODE_WRONG, unlock.patternView.displayMode);
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Dots 0, 1, 2, 5, 8 give "12369", the stored pattern, so the screen finishes with
        // RESULT_OK.
        draw(unlock.patternView, 0, 1, 2, 5, 8);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        // The result reaches the launcher only through receiveResult. After the main looper runs,
        // the launcher's next start must be HideAppsShowActivity.
        shadowOf(launcher).receiveResult(unlockIntent.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void fingerprintOpensHiddenAppsFromSafePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fingerprint unlock needs the system feature, detected hardware and at least one enrolled
        // finger. All three are set before the safe page opens, so its fingerprint switch is
        // enabled.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SettingsActivity settings = openSafePage(startLauncher());

        // The fingerprint switch of the safe page turns fingerprint unlock on.
        assertTrue(settings.findViewById(R.id.pref_unlock_by_fingerprint).isEnabled());
        settings.findViewById(R.id.pref_unlock_by_fingerprint).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_unlock_by_fingerprint", false));

        // With fingerprint unlock on, the unlock screen opens with the fingerprint title instead
        // of the pattern one.
        settings.findViewById(R.id.pref_safe_hidden_apps).performClick();
        IntentForResult unlockIntent = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1101, unlockIntent.requestCode);
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class, unlockIntent.intent).setup().get();
        assertEquals(unlock.getString(R.string.unlock_by_fingerprint), ((TextView) unlock.findViewById(R.id.titleText)).getText().toString());
        // The reader is armed once its key is ready (on a thread of its own).
        for (int i = 0; i < 40 && unlock.fingerprintHelper.authCallback == null; i++) {
            // Each of at most 40 rounds sleeps 25 ms of real time and idles the main looper, about
            // one second in all, until authCallback has been set.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A failed read only shows a toast, and the screen keeps waiting.
        fingerprints.authenticationFails();
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        // The reader is armed again after a short pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A recognised finger finishes the screen with RESULT_OK. Given that result, the settings
        // page starts HideAppsShowActivity with extra_request_code 1001.
        fingerprints.authenticationSucceeds();
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        shadowOf(settings).receiveResult(unlockIntent.intent, Activity.RESULT_OK, null);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, open.getIntExtra("extra_request_code", 0));
    }
}
