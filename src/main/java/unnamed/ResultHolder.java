package unnamed;

/**
 * Holds either a literal value (kind 1) or a source (kind 2) under a key; the field for the other
 * kind stays null.
 */
public final class ResultHolder {
    public final int kind;
    public final String key;
    public final ResultSource source;
    public final String value;

    public ResultHolder(String key, String value) {
        this.kind = 1;
        this.key = key;
        this.value = value;
        this.source = null;
    }

    public ResultHolder(String key, ResultSource source) {
        this.kind = 2;
        this.key = key;
        this.value = null;
        this.source = source;
    }
}
