package unnamed;

/**
 * The object a holder acts for.
 */
public interface TargetDelegate {
}
