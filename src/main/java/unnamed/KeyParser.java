package unnamed;

import java.security.GeneralSecurityException;

/**
 * Turns a serialized key of one type into a key.
 */
public interface KeyParser {
    /**
     * Throws when record is not a valid key of this parser's type.
     */
    ParsedKey parse(SerializationRecord record) throws GeneralSecurityException;
}
