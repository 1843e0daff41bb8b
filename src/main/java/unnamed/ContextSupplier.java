/*
 * Each get() wraps the ConfigProvider's current context in a new ContextEntry of kind 0; the
 * delegate is stored as ProviderAccess and cast back.
 */
package unnamed;

public final class ContextSupplier implements LazyHolder {
    public final ProviderAccess delegate;

    public ContextSupplier(final ConfigProvider configProvider) {
        super();
        this.delegate = configProvider;
    }

    @Override
    public final Object get() {
        return new ContextEntry(0, ((ConfigProvider) this.delegate).getContext());
    }
}
