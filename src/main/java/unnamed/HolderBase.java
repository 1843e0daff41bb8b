package unnamed;

/**
 * Base of AbstractHolder; it has no members of its own.
 */
public abstract class HolderBase {
}
