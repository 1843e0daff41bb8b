/*
 * A value key made of two ints. Two keys are equal only when both fields match, so equal keys
 * always hash alike.
 */
package unnamed;

public final class TypedKey {
    public final int first;
    public final int second;

    public TypedKey(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypedKey) {
            TypedKey intKey = (TypedKey) obj;
            if (intKey.first == this.first && intKey.second == this.second) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.first * 31;
        int secondValue = this.second;
        // Integer.hashCode returns its argument, so the result is first*31 + second: (2, 5) gives
        // 67, while (1, 0) and (0, 31) are unequal yet both give 31.
        return i + (secondValue != 0 ? Integer.hashCode(secondValue) : 0);
    }
}
