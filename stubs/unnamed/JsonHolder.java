// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import org.json.JSONObject;

/**
 * An ad server response with its body read as JSON; json is null when it was not read yet.
 */
public final class JsonHolder {
    public final AdServerResponse response;
    public JSONObject json;

    public JsonHolder(AdServerResponse response) {
        this.response = response;
    }
}
