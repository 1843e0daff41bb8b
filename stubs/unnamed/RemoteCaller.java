// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A step of the SDK that sends its request to a remote service through proxy.
 */
public interface RemoteCaller {
    BinderProxy getProxy();
}
