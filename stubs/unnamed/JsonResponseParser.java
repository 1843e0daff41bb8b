// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import org.json.JSONObject;

/**
 * Makes a result out of the JSON an ads SDK script returned.
 */
public interface JsonResponseParser {
    Object zza(JSONObject json);
}
