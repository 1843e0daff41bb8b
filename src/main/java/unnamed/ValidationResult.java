package unnamed;

/**
 * The outcome of checking a config: SharedInstanceHolder.INSTANCE when it passed, a
 * ValidationFailure with the problems otherwise.
 */
public abstract class ValidationResult {
}
