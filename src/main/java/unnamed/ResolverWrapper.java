package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Wraps a resolver so that a value equal to the one handed on just before is dropped.
 */
public final class ResolverWrapper implements Resolver {
    /**
     * A private marker, so that even a first value of null is handed on.
     */
    private static final Object NONE = new Object();
    public final Resolver upstream;

    public ResolverWrapper(Resolver upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object resolve(final ResultMapper mapper, SuspendContinuation continuation) {
        return this.upstream.resolve(new ResultMapper() {
            // One per resolve call, so each collection compares only with its own previous value.
            private Object previous = NONE;

            @Override
            public Object transform(Object value, Continuation next) {
                // Compared with Objects.equals, so null equals null. A dropped value returns Unit
                // without calling mapper.
                if (this.previous != NONE && Objects.equals(this.previous, value)) {
                    return Unit.INSTANCE;
                }
                // Stored before handing on, so a value that fails in mapper still counts as the
                // previous one.
                this.previous = value;
                return mapper.transform(value, next);
            }
        }, continuation);
    }
}
