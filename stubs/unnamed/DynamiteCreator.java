// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Makes an object of a class of a dynamically delivered module, chosen by kind.
 */
public final class DynamiteCreator {
    public final int kind;

    public DynamiteCreator(int kind) {
        this.kind = kind;
    }
}
