// Stand-in for an interface of the Google Mobile Ads SDK (play-services-ads, renamed in this code):
// the web view that shows a loaded ad. No registry here serves the SDK and ads never load in this
// build, so nothing implements it.
package unnamed;

import com.google.android.gms.ads.internal.client.zzed;

import org.json.JSONObject;

/**
 * A loaded ad's web view.
 */
public interface AdResponse {
    /** Marks the ad's page as shown. */
    void zzab();

    /** The client that follows the ad's page. */
    AdResponseTracker zzN();

    /** Sends an event with its data to the ad's page. */
    void sendEvent(JSONObject data, String event);

    /** The info of the response the ad came with. */
    zzed getResponseInfo();
}
