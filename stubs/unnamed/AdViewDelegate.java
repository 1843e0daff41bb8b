// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import org.json.JSONObject;

/**
 * The side of a native ad's view that the SDK asks for the ad's extras and metadata and tells to
 * pause the ad's video.
 */
public interface AdViewDelegate {
    JSONObject getExtras();

    JSONObject getMetadata();

    void pauseVideo();
}
