package unnamed;

/**
 * Builds the targets the launcher's user event log records. A target is a ProtoMessageInts whose
 * field1 is the target type (3 = container) and field6 the container type.
 */
public final class ActionEvents {
    public static final int TARGET_TYPE_CONTAINER = 3;

    /**
     * A log target for the container of the given type (3 is a folder).
     */
    public static ProtoMessageInts newContainerTarget(int containerType) {
        // Each call returns a new message, so a caller may set more fields without changing any
        // other target.
        ProtoMessageInts target = new ProtoMessageInts();
        target.field1 = TARGET_TYPE_CONTAINER;
        target.field6 = containerType;
        return target;
    }
}
