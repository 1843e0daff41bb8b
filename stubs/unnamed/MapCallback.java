// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.Map;

/**
 * Receives one part of an ad response as a map of strings.
 */
public interface MapCallback {
    void apply(Map values);
}
