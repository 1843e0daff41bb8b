package unnamed;

/**
 * Base of the SVG container elements whose children are kept in lists (see ItemListHolder).
 */
public abstract class ListBase {
}
