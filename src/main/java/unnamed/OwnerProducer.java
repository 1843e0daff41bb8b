package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the owner of a fragment's view models (fragment-ktx's viewModels): kind 1 the fragment
 * itself, kind 2 what another producer supplies.
 */
public final class OwnerProducer implements Function0 {
    public final int kind;
    public final Object target;

    public OwnerProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return this.target;
            default:
                // Any kind other than 1 treats target as a Function0 and asks it again on every
                // call.
                return ((Function0) this.target).invoke();
        }
    }
}
