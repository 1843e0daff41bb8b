package unnamed;

/**
 * A key of a type no parser is registered for: it is kept in its serialized form.
 */
public final class LegacyParsedKey extends ParsedKey {
    public final SerializationRecord record;

    public LegacyParsedKey(SerializationRecord record) {
        this.record = record;
    }

    @Override
    public String getTypeUrl() {
        return record.proto.getTypeUrl();
    }
}
