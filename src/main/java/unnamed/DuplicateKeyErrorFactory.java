/*
 * Holds a key with its two conflicting values and builds the IllegalArgumentException describing
 * that duplicate.
 */
package unnamed;

public final class DuplicateKeyErrorFactory {
    public final Object existingValue;
    public final Object key;
    public final Object newValue;

    public DuplicateKeyErrorFactory(Object key, Object existingValue, Object newValue) {
        this.key = key;
        this.existingValue = existingValue;
        this.newValue = newValue;
    }

    /**
     * Returns the exception rather than throwing it. For key a, existing 1 and new 2 the message
     * reads "Multiple entries with same key: a=1 and a=2", and null parts print as "null".
     */
    public final IllegalArgumentException buildDuplicateKeyError() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.existingValue);
        String valueOf3 = String.valueOf(this.key);
        String valueOf4 = String.valueOf(this.newValue);
        return new IllegalArgumentException(new StringBuilder("Multiple entries with same key: ").append(valueOf).append("=").append(valueOf2).append(" and ").append(valueOf3).append("=").append(valueOf4).toString());
    }
}
