// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * The ads SDK's remote logging service: the version of its interface.
 */
public final class ClearcutStub {
    public static final int version = 1;

    private ClearcutStub() {
    }
}
