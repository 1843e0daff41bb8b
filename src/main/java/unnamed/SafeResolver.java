package unnamed;

/**
 * A resolver that already hands on each value once only when it changes (a state holder), so
 * BootStateHelper.ensureSafe does not wrap it again.
 */
public interface SafeResolver extends Resolver {
}
