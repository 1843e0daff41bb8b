// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A node of the SDK's object graph that hands out keys; kind picks which.
 */
public final class KeyProvider {
    public final int kind;

    public KeyProvider(int kind) {
        this.kind = kind;
    }
}
