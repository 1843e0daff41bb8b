// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Reads something the ads SDK needs on a background thread; kind picks what. Kind 5 reads the
 * signals of a request (arg) from the SDK's signals service, whose settings are owner. No such
 * service is bound in this build, so the read fails as the service does when it has no signals for
 * the request (InvalidCodeException 1), which hands the request to the fallback.
 */
public final class SignatureFetchTask implements Callable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public SignatureFetchTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object call() throws Exception {
        throw new InvalidCodeException(1);
    }
}
