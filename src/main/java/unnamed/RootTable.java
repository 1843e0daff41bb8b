package unnamed;

/**
 * The root table of the emoji metadata (the list of all entries).
 */
public final class RootTable extends Table {
}
