package unnamed;

/**
 * Makes subtitle parsers for the formats it supports.
 */
public interface SubtitleParserFactory {
    boolean supportsFormat(Format2 format);

    int getReplacementBehavior(Format2 format);

    Callback2 create(Format2 format);
}
