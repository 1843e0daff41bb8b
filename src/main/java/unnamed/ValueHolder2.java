/*
 * Wraps one fixed object, which getValue returns unchanged on every call.
 */
package unnamed;

public final class ValueHolder2 extends ContextUtils {

    public final Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
