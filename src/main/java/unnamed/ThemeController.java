package unnamed;

/**
 * Runs resource loads and recycles the resources they release.
 */
public class ThemeController {
}
