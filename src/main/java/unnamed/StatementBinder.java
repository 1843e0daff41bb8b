package unnamed;

/**
 * Binds the arguments of a compiled statement; indices are 1-based. bindDouble takes the value
 * first.
 */
public interface StatementBinder {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    /**
     * With int arguments, a swapped value and index still compile here.
     */
    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
