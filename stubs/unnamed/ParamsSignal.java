// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A signal of an ad request made of its parameters; kind tells which signal it is.
 */
public final class ParamsSignal {
    public final int kind;
    public final SignalParams params;

    public ParamsSignal(int kind, SignalParams params) {
        this.kind = kind;
        this.params = params;
    }
}
