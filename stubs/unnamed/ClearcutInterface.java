// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.os.IInterface;

/**
 * The ads SDK's remote logging service.
 */
public interface ClearcutInterface extends IInterface {
}
