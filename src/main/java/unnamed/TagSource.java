package unnamed;

/**
 * A SQL query: its text and the binding of its arguments.
 */
public interface TagSource {
    String getTag();

    void bindArgs(StatementBinder binder);
}
