package unnamed;

/**
 * A text source for a parser; only its type is named.
 */
public final class ParserSource {
}
