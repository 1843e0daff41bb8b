// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A provider of the ads SDK's object graph over the provider of its context.
 */
public final class ProviderFactoryH {
    public final ProviderAccess contextProvider;

    public ProviderFactoryH(ProviderAccess contextProvider) {
        this.contextProvider = contextProvider;
    }
}
