/*
 * Predicate over arbitrary objects that reports whether a given object matches.
 */
package unnamed;

public interface ObjectMatcher {
    boolean matches(Object obj);
}
