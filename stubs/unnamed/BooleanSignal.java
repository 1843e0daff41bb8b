// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A yes/no signal of an ad request; kind tells which signal it is.
 */
public final class BooleanSignal {
    public final int kind;
    public final boolean value;

    public BooleanSignal(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
