// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Turns a binder into the interface of the remote service behind it.
 */
public interface BinderConverter {
    Object zza_2(Object binder);
}
