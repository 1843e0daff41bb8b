/*
 * Wraps a value together with a FlagSet builder and two flags. Equality and hash code depend only
 * on the wrapped value, so holders of equal values match in sets and maps whatever their flags or
 * builder hold.
 */
package unnamed;

import androidx.media3.common.FlagSet;

public final class ValueHolder4 {
    public final Object value;
    public FlagSet.Builder cache;
    public boolean enabled;
    public boolean pending;

    public ValueHolder4(Object value) {
        this.value = value;
        this.cache = new FlagSet.Builder();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> cls = o.getClass();
            if (ValueHolder4.class == cls) {
                Object oVal = ((ValueHolder4) o).value;
                // value is never checked, so a null value makes equals and hashCode throw
                // NullPointerException.
                return this.value.equals(oVal);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
