/*
 * Implements h95 with an empty body, adding no state or methods.
 */
package unnamed;

public final class EmptyComponent implements h95 {
}
