package unnamed;

/**
 * Element of comparator role 9 of SwitchComparator (a name of another build of the app): a box with left (a), top (b), right (c) and bottom (d), ordered top to bottom, left to right, larger first.
 */
public final class wk3 {
    /**
     * The fields are public and mutable, so changing one while the box sits in a sorted collection
     * breaks that order.
     */
    public float a;
    public float b;
    public float c;
    public float d;
}
