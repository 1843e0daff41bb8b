// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.Set;

/**
 * The listeners of an ad's slot (its place on screen), each on its own executor.
 */
public final class AdSlotProvider extends DrawableController {
    public AdSlotProvider(Set set) {
        super(set);
    }
}
