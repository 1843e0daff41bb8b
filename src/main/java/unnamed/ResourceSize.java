package unnamed;

/**
 * A loaded resource: the value and its size in bytes.
 */
public interface ResourceSize {
    Object get();

    int size();
}
