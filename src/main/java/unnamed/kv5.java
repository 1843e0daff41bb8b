package unnamed;

/**
 * Element of comparator role 11 of SwitchComparator (a name of another build of the app): ordered by its score, highest first.
 */
public final class kv5 {
    public int i;
}
