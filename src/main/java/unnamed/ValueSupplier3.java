/*
 * Interface for a source that hands out one value on request through get.
 */
package unnamed;

public interface ValueSupplier3 {
    Object get();
}
