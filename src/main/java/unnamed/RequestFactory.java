/*
 * Single-method interface that creates a PendingRequest from an int and a boolean.
 */
package unnamed;

public interface RequestFactory {

    PendingRequest create(int x, boolean y);
}
