package unnamed;

/**
 * Element of comparator role 8 of SwitchComparator (a name of another build of the app): ordered by priority, then by id.
 */
public final class yk3 {
    public long a;
    public int c;
}
