package unnamed;

/**
 * An object to synchronize on; Coroutines keeps one instance that its users share.
 */
public final class SharedLock {
}
