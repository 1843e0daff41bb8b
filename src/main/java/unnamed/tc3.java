package unnamed;

/**
 * Element of comparator role 5 of SwitchComparator (a name of another build of the app): ordered by the rank of the entry it holds.
 */
public final class tc3 {
    public Entry a;

    /** The ranked entry. */
    public static final class Entry {
        public int b;
    }
}
