// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A value of a signal as its source gave it, with the source's status code.
 */
public final class SignalValue {
    public final String value;
    public final int status;

    public SignalValue(String value, int status) {
        this.value = value;
        this.status = status;
    }
}
