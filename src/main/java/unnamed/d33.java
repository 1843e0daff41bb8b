package unnamed;

/**
 * Element of comparator role 1 of SwitchComparator (a name of another build of the app): ordered by its count, highest first.
 */
public interface d33 {
    int a();
}
