/*
 * equals returns true for the same instance and false for objects of other types; loading the
 * class runs the static setup calls.
 */
package unnamed;

public final class EmptyKey {
    static {
        EnumUtils.setOf(0, 1, 2, 3, 4);
        ConstantUtils.forValue(5);
        ConstantUtils.forValue(6);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EmptyKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
