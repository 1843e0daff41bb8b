package unnamed;

/**
 * Element of comparator role 0 of SwitchComparator (a name of another build of the app): ordered by its long key.
 */
public final class u23 {
    public long a;
}
