package unnamed;

/**
 * The state object of the role that DrawableController builds with id 13; that role's work
 * synchronizes on it.
 */
public final class SharedState {
}
