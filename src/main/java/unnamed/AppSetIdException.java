package unnamed;

/**
 * The app set ID could not be read or stored.
 */
public final class AppSetIdException extends Exception {
    /**
     * A checked exception, so callers must handle a failed read or store.
     */
    public AppSetIdException(String message) {
        super(message);
    }
}
