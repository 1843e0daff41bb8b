// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A provider of the ads SDK's object graph over two other providers (first and second). What it
 * provides, and the signal source it makes, depend on the kind of pair; the SDK's kinds are not in
 * this build.
 */
public abstract class ProviderFactoryN implements LazyHolder {
    public final ProviderAccess first;
    public final ProviderAccess second;

    public ProviderFactoryN(ProviderAccess first, ProviderAccess second) {
        this.first = first;
        this.second = second;
    }

    public abstract SignalSource createSignalSource();
}
