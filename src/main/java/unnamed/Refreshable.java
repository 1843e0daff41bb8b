package unnamed;

/**
 * Something that reloads its content when told to.
 */
public interface Refreshable {
    void refresh();
}
