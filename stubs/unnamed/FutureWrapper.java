// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * An ad response handed on for one of the ads SDK's later steps; kind tells which step.
 */
public final class FutureWrapper {
    public final int kind;
    public final AdResponse response;

    public FutureWrapper(int kind, AdResponse response) {
        this.kind = kind;
        this.response = response;
    }
}
