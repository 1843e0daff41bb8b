package unnamed;

/**
 * Element of comparator role 16 of SwitchComparator (a name of another build of the app): lists of these are ordered by their first element.
 */
public abstract class cv5 {
    /** Compares this element with another. */
    public abstract int c(cv5 other);
}
