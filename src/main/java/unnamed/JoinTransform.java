package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The do-nothing callbacks that stand in until a real one is set: kind 1 the download dialog's
 * progress observer (it only keeps the progress live), kinds 4 and 5 the all-icons sheet's pick
 * callbacks.
 */
public final class JoinTransform implements Function1 {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind ignores value and returns Unit, so callers can invoke it before a real
        // callback exists.
        return Unit.INSTANCE;
    }
}
