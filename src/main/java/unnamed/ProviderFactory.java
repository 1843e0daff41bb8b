/*
 * Lazy provider whose get() builds a new object around the factory's AdViewHolder on every call:
 * an AdViewBinding in mode 0, an AdViewController in any other mode.
 */
package unnamed;

public final class ProviderFactory implements LazyHolder {
    public final int mode;
    public final ProviderFactoryI factory;

    public ProviderFactory(ProviderFactoryI factory, int mode) {
        this.mode = mode;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        ProviderFactoryI factory = this.factory;
        // getAdViewHolder is called at each get rather than at construction, so each result wraps
        // whatever the factory returns at that moment.
        if (mode == 0) {
            AdViewHolder holder = factory.getAdViewHolder();
            return new AdViewBinding(holder);
        }
        AdViewHolder holder = factory.getAdViewHolder();
        return new AdViewController(holder);
    }
}
