// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.ArrayList;

/**
 * The parts (Entry) of an ad response that go to handlers.
 */
public final class AdResponseInfo {
    public final ArrayList items = new ArrayList();
}
