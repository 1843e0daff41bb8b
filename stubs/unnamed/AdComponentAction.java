// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * An action the ads SDK runs with each of its registered listeners in turn.
 */
public interface AdComponentAction {
    void zza(Object listener);
}
