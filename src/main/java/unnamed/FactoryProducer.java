package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the factory of a fragment's view models (kind 0): the owner's default factory, or the
 * fragment's when the owner has none.
 */
public final class FactoryProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public FactoryProducer(Fragment fragment, int kind, Lazy owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // getValue creates the lazy owner on its first call.
        Object storeOwner = this.owner.getValue();
        // A null owner fails this check, so it also falls back to the fragment's factory.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        // The owner has no default factory, so the fragment's own is used.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
