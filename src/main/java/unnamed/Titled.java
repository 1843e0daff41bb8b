package unnamed;

/**
 * Has a title shown to the user; the launcher's own widgets give their name in the widget list
 * through it.
 */
public interface Titled {

    String getTitle();
}
