package unnamed;

/**
 * Base of the item types such as DefaultItem; it has no members of its own.
 */
public abstract class BaseItem {
}
