// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A provider of the ads SDK's object graph that asks its delegate once and then hands out the same
 * object (the SDK's copy of the dependency-injection double check).
 */
public final class LazyProvider implements LazyHolder {
    private static final Object UNSET = new Object();

    private volatile ProviderAccess delegate;
    private volatile Object instance = UNSET;

    private LazyProvider(ProviderAccess delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps delegate so that it is asked only once; a delegate that already memoizes is returned as
     * it is.
     */
    public static LazyProvider memoize(ProviderAccess delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        if (delegate instanceof LazyProvider) {
            return (LazyProvider) delegate;
        }
        return new LazyProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is not needed any more once the object exists.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
