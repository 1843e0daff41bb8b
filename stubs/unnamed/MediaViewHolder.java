// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.HashMap;

/**
 * The views a native ad's media is shown in, by name.
 */
public final class MediaViewHolder {
    public final HashMap views = new HashMap();
}
