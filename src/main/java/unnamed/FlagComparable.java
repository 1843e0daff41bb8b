/*
 * Wraps two booleans so that instances sort by isSupported first and, only on a tie, by isDefault.
 * isDefault comes from the lowest bit of the format's selectionFlags, and isSupported from the int
 * passed in.
 */
package unnamed;

public final class FlagComparable implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public FlagComparable(Format2 format2, int i) {
        this.isDefault = (format2.selectionFlags & 1) != 0;
        this.isSupported = ReceiverCompat.isSupported(i, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return CompareChain.START.compareFalseFirst(this.isSupported, ((FlagComparable) obj).isSupported).compareFalseFirst(this.isDefault, ((FlagComparable) obj).isDefault).result();
    }
}
