package unnamed;

/**
 * A reusable view of one entry table of the emoji metadata; {@link CodepointTable} points it at
 * the entry it reads.
 */
public final class TableAccessor extends Table {
}
