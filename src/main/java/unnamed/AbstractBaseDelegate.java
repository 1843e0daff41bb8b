/*
 * Abstract subclass of ActionBarHelper that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseDelegate extends ActionBarHelper {
}
