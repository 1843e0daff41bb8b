// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import org.json.JSONObject;

/**
 * Turns a value into the JSON an ads SDK script takes.
 */
public interface JsonResponseConverter {
    JSONObject toJson(Object value);
}
