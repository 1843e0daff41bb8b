// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code: its own
// copy of a dependency-injection provider), which no registry here serves.
package unnamed;

/**
 * Provides one object of the ads SDK's object graph.
 */
public interface LazyHolder extends ProviderAccess {
    @Override
    Object get();
}
