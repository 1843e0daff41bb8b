// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A source of one signal of an ad request: load gives the signal, getDelay the signal's number in
 * the SDK's list of signals.
 */
public interface SignalSource {
    ListenableFuture load();

    int getDelay();
}
