/*
 * A Kotlin function reference that takes no arguments. invoke calls onCallback on the bound
 * receiver and returns Unit. The constructor passes its first six arguments to
 * FunctionReferenceImpl and keeps the last one as kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CallbackTask extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public CallbackTask(int int1, Object objectRef, Class kclass, String string1, String string2, int int2, int int3, int kind) {
        super(int1, objectRef, kclass, string1, string2, int2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object object = this.receiver;
        // Both branches make the same call, so kind does not change what invoke does.
        switch (i) {
            case 0:
                ((CallbackTarget) object).onCallback();
                return unit;
            default:
                ((CallbackTarget) object).onCallback();
                return unit;
        }
    }
}
