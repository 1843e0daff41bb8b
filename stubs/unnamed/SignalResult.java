// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A signal of an ad request: its value (null when there is none), the status code of its source
 * and the kind of signal it is.
 */
public final class SignalResult {
    public final String value;
    public final int status;
    public final int kind;

    public SignalResult(String value, int status, int kind) {
        this.value = value;
        this.status = status;
        this.kind = kind;
    }
}
