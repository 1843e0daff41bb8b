package unnamed;

/**
 * Element of comparator role 2 of SwitchComparator (a name of another build of the app): ordered by its count, highest first.
 */
public interface e33 {
    int a();
}
