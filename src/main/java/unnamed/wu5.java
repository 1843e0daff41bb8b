package unnamed;

/**
 * Element of comparator role 13 of SwitchComparator (a name of another build of the app): lists of these are ordered by the score of their first element.
 */
public final class wu5 {
    public int p;
}
