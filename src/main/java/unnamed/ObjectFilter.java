/*
 * A single test of whether an item matches a given context object.
 */
package unnamed;

public interface ObjectFilter {
    boolean matches(Object item, MatchContext reference);
}
