// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * The ads SDK's application-wide object graph: the providers that the graphs of single ads are
 * built from.
 */
public final class AppComponent {
    public final LazyProvider sourceProvider;
    public final LazyProvider auxiliaryProvider;
    public final LazyProvider coreProvider;
    public final InstanceProvider instanceProvider;
    public final ActivityHolder moduleFactory;
    public final LazyProvider configProvider;
    public final LazyProvider backgroundProvider;

    public AppComponent(LazyProvider sourceProvider, LazyProvider auxiliaryProvider, LazyProvider coreProvider, InstanceProvider instanceProvider, ActivityHolder moduleFactory, LazyProvider configProvider, LazyProvider backgroundProvider) {
        this.sourceProvider = sourceProvider;
        this.auxiliaryProvider = auxiliaryProvider;
        this.coreProvider = coreProvider;
        this.instanceProvider = instanceProvider;
        this.moduleFactory = moduleFactory;
        this.configProvider = configProvider;
        this.backgroundProvider = backgroundProvider;
    }
}
