/*
 * Comparable key ordered by primary, then secondary; name and label play no part in the order.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int primary;
    public final int secondary;
    public final String name;
    public final String label;

    public SortKey(String name, int primary, String label, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.name = name;
        this.label = label;
    }

    @Override
    public final int compareTo(Object other) {
        SortKey key = (SortKey) other;
        // Subtraction gives the sign: (3,7) against (3,2) ties on primary, then 7-2=5, so the
        // first key sorts after the second.
        int diff = primary - key.primary;
        return diff == 0 ? secondary - key.secondary : diff;
    }
}
