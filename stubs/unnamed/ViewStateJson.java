// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of the state of an ad's view that the SDK sends to the ad's page.
 */
public final class ViewStateJson {
    private ViewStateJson() {
    }

    /** The view's position and size. */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // put only fails for non-finite numbers, which ints are not.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
