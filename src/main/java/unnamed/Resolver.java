package unnamed;

/**
 * Single-method interface that resolves a value from a ResultMapper and SuspendContinuation.
 */
public interface Resolver {
    Object resolve(ResultMapper mapper, SuspendContinuation continuation);
}
