// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.app.UiModeManager;

/**
 * The system services the ads SDK keeps from its start (MobileAds.initialize); null before.
 */
public final class DeviceServices {
    public static UiModeManager uiModeManager;

    private DeviceServices() {
    }
}
