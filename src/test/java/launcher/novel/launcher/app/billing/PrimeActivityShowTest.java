package launcher.novel.launcher.app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import launcher.novel.launcher.app.gesture.AppChooserActivity;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.v2.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BillingManager;
import unnamed.PrefsHelper;
import unnamed.eg;
import unnamed.z92;

/**
 * The prime upgrade: Google Play Billing is a stand-in that answers unpaid, so a prime row stays
 * closed and the prime screen's purchase fails; only this test's own purchase unlocks prime.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PrimeActivityShowTest {

    @After
    public void tearDown() {
        // The purchase list is static and outlives a test. Clearing it keeps one test's purchase
        // from making the next test's prime screen report a buyer.
        eg.testPurchases.clear();
    }

    @Test
    public void primeScreenAnswersUnpaid() {
        PrimeActivityShow prime = Robolectric.buildActivity(PrimeActivityShow.class).setup().get();
        assertEquals(prime.getString(R.string.prime_not_bought), prime.<TextView>findViewById(R.id.prime_status).getText().toString());

        prime.findViewById(R.id.prime_buy).performClick();
        // Runs the main looper's queued work so the failure dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertEquals(prime.getString(R.string.prime_fail_msg),
                failure.<TextView>findViewById(android.R.id.message).getText().toString());
        // A failed purchase must leave the prime flag unset and the buy button offered.
        assertFalse(PrefsHelper.isPrimeUser(prime));
        assertEquals(View.VISIBLE, prime.findViewById(R.id.prime_buy).getVisibility());
    }

    @Test
    public void gatedRowStaysGatedUntilPrimeIsBought() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.gestures);
        View gated = settings.findViewById(R.id.gesture_two_fingers_up);
        assertEquals(View.VISIBLE, gated.findViewById(R.id.prime_banner).getVisibility());
        // Empties the started-activity queue so the null check below sees only what the click on
        // the gated row starts.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // drained
        }
        gated.performClick();
        // Nothing started: without prime, the row stays shut.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // The test's own purchase: the prime screen reads it from the billing client.
        eg.testPurchases.add(new z92(new JSONObject()
                .put("productId", BillingManager.PRIME_PRODUCT).put("purchaseState", 0)));
        // Built only after the purchase is added, since the screen reads its status during setup.
        PrimeActivityShow prime = Robolectric.buildActivity(PrimeActivityShow.class).setup().get();
        assertEquals(prime.getString(R.string.prime_user), prime.<TextView>findViewById(R.id.prime_status).getText().toString());
        assertEquals(View.GONE, prime.findViewById(R.id.prime_buy).getVisibility());

        // The same settings screen, not reopened, now lets the row through to the app chooser.
        gated.performClick();
        SettingsActivityTest.nextStarted(settings, AppChooserActivity.class);
    }
}
