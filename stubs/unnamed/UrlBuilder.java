// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, and the report address is a placeholder.
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the address a report of the SDK goes to: its base address with each parameter added to
 * the query.
 */
public final class UrlBuilder {
    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String generateUrl(Map params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Object key : params.keySet()) {
            builder.appendQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
        }
        return builder.build().toString();
    }
}
