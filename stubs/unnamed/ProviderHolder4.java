// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Builds one object of the ads SDK's object graph.
 */
public interface ProviderHolder4 {
    Object build();
}
