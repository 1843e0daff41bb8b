package unnamed;

/**
 * Element of comparator role 15 of SwitchComparator (a name of another build of the app): lists of these are ordered by their best element.
 */
public abstract class vu5 implements Comparable<vu5> {
    /** Compares this element with another. */
    public abstract int c(vu5 other);

    /**
     * Sorting follows c, so c must give opposite signs for swapped arguments.
     */
    @Override
    public int compareTo(vu5 other) {
        return c(other);
    }
}
