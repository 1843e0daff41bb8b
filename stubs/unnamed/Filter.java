// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One way the ads SDK can turn an ad server answer into an ad: whether it handles the answer, and
 * the future ad.
 */
public interface Filter {
    boolean matches(RequestState chain, RequestContext ctx);

    ListenableFuture apply(RequestState chain, RequestContext ctx);
}
