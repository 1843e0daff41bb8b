package unnamed;

/**
 * A value with the name it is shown under ("name:value", see LiveEffectUtils.describe).
 */
public final class NamedValue {
    /**
     * Both fields are fixed when the value is built.
     */
    public final String name;
    public final Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
