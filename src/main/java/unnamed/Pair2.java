/*
 * Pair of two possibly null objects with final fields, value-based equality and a readable form.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        // Objects.equals treats two nulls as equal, so Pair2(null, null) equals another
        // Pair2(null, null).
        return Objects.equals(pair.first, first) && Objects.equals(pair.second, second);
    }

    @Override
    public final int hashCode() {
        int i;
        Object obj = this.first;
        int i2 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        Object obj2 = this.second;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        }
        // A null counts as 0. XOR makes the hash symmetric: (a, b) and (b, a) hash alike, and
        // hashes 5 and 3 give 6.
        return i ^ i2;
    }

    @Override
    public final String toString() {
        // For example "Pair{a b}"; a null member prints as "null".
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}
