/*
 * Supplies a SuppliedResult on each call, or fails with ResultException.
 */
package unnamed;

public interface ResultSupplier {
    public SuppliedResult supply() throws ResultException;
}
