// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Talks to the SDK's logger in its dynamically delivered module.
 */
public abstract class ClearcutLoggerProxy implements ClearcutLogger {
    /** Starts the logger for the wrapped context; a call into the module, which can fail. */
    public abstract void init(WrappedObject context) throws android.os.RemoteException;
}
