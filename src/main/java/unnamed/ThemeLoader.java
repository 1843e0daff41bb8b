package unnamed;

/**
 * Loads the resources that a job asks for.
 */
public class ThemeLoader {
}
