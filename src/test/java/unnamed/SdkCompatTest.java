/*
 * Checks that SdkCompat.isAtLeastSdk31 is false on a release build at SDK 30, by overwriting
 * Build.VERSION fields through reflection and restoring them afterwards.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The SDK checks of SdkCompat, on a device whose version fields the test sets. */
@RunWith(RobolectricTestRunner.class)
public class SdkCompatTest {
    @Test
    public void releaseSdk30IsNotSdk31() {
        // The real values are saved so the finally block puts them back; Build.VERSION is static
        // and shared with later tests in the same run.
        int sdk = Build.VERSION.SDK_INT;
        String codename = Build.VERSION.CODENAME;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // CODENAME REL marks a release build, so a preview codename cannot make the check pass.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", "REL");
        try {
            assertFalse(SdkCompat.isAtLeastSdk31());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", codename);
        }
    }
}
