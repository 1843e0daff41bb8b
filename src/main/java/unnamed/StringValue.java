package unnamed;

/**
 * A value that is one string, given at construction (TextValue).
 */
public class StringValue {
    /**
     * No null check is made, so the value is kept exactly as given.
     */
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
