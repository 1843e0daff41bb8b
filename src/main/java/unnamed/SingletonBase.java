package unnamed;

/**
 * Base of shared single instances such as DefaultSingleton; it has no members of its own.
 */
public abstract class SingletonBase {
}
