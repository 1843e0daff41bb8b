package unnamed;

/**
 * The enum verifiers that the protobuf-lite messages name in their message info, one per enum
 * field (each message gives its own name). They tell which numbers are values of the enum; the
 * enums' values are not kept in these sources, so every number passes, as with ConfigItemKind.
 */
public final class FieldType {
    /**
     * Ten instances with the same behaviour; each message names its own.
     */
    public static final FieldType INSTANCE = new FieldType();
    public static final FieldType FORMAT_VERIFIER = new FieldType();
    public static final FieldType STATE_VERIFIER = new FieldType();
    public static final FieldType SAMPLE_RATE_VERIFIER = new FieldType();
    public static final FieldType STRING = new FieldType();
    public static final FieldType STRING_TYPE = new FieldType();
    public static final FieldType VERIFIER = new FieldType();
    public static final FieldType verifier = new FieldType();
    public static final FieldType fieldVerifier = new FieldType();
    public static final FieldType levelVerifier = new FieldType();

    private FieldType() {
    }

    /**
     * Accepts every number, so no enum field value is ever rejected as unknown.
     */
    public boolean isInRange(int number) {
        return true;
    }
}
