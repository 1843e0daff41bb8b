/*
 * A ContextHolder whose get reads the AppComponent held in an InstanceHolder's value and passes it
 * through PrefsUtil.checkNotNull before returning it.
 */
package unnamed;

public final class NonNullSupplier implements ContextHolder {
    public final InstanceHolder source;

    public NonNullSupplier(InstanceHolder source) {
        this.source = source;
    }

    @Override // unnamed.ContextHolder
    public final Object get() {
        AppComponent appComponent = (AppComponent) this.source.value;
        PrefsUtil.checkNotNull(appComponent);
        return appComponent;
    }
}
