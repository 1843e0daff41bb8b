package unnamed;

/**
 * Keeps the loaded resources that are in use.
 */
public class ThemeStore {
}
