package unnamed;

/**
 * Takes a text result (such as fetched weather data or a clock text).
 */
public interface Dispatcher {
    /**
     * The result arrives as text only.
     */
    void dispatch(String text);
}
