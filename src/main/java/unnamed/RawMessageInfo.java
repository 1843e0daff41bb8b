package unnamed;

/**
 * The message info a generated protobuf-lite message gives for method 3 of its dynamicMethod:
 * its default instance, its info string and the objects the info refers to. Of the objects this
 * runtime reads the message classes, which give the element type of repeated message fields.
 */
public final class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        // The array is stored as given, not copied, so it must not change while this info is in
        // use.
        this.objects = objects;
    }
}
