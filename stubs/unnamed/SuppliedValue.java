// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A value the ads SDK's object graph supplies as it is; kind tells what the value is.
 */
public final class SuppliedValue {
    public final int kind;
    public final Object value;

    public SuppliedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
