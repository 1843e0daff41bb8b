// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A splitter of texts (the SDK's copy of Guava's Splitter): the strategy that finds the separators.
 */
public final class AppSignatureConfig {
    public final SplitStrategy strategy;

    public AppSignatureConfig(SplitStrategy strategy) {
        this.strategy = strategy;
    }
}
