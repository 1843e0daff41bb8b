package unnamed;

/**
 * Makes the state objects of its owner.
 */
public interface StateFactory {
}
