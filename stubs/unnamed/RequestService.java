// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The ads SDK's service that takes requests and answers them later.
 */
public interface RequestService {
    ListenableFuture createRequest(Object request);
}
