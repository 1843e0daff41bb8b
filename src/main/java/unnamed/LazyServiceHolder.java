/*
 * Holds an owner plus two volatile slots, visible across threads, that start null.
 */
package unnamed;

public final class LazyServiceHolder {
    public volatile dz3 cachedSecondary;
    public volatile wo5 cachedPrimary;
    public final e80 owner;

    public LazyServiceHolder(e80 owner) {
        this.owner = owner;
    }
}
