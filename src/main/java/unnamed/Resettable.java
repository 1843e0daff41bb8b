package unnamed;

/**
 * Something that can drop the state it has built up.
 */
public interface Resettable {
    void reset();
}
