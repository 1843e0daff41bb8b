package unnamed;

/**
 * Builder of a protobuf-lite message. The generated setters are static methods of the message
 * that change {@link #instance}; callers call {@link #copyOnWrite} first, so that a message
 * already handed out by {@link #build} is never changed.
 */
public class BaseBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public BaseBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Every mutable copy starts from the default, so a changeable default would leak one
        // builder's edits into all the others.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Makes {@link #instance} a changeable copy when the current one is built. */
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            // The copy starts from the default and takes the built message's fields, so the
            // message already handed out stays unchanged.
            GeneratedMessageLite copy = defaultInstance.newMutableInstance();
            GeneratedMessageLite.mergeFromInstance(copy, instance);
            instance = copy;
        }
    }

    /** The message as it stands, made read-only; a later setter works on a copy. */
    public final GeneratedMessageLite buildPartial() {
        if (instance.isMutable()) {
            // Freezing instance makes the next copyOnWrite copy it instead of editing the returned
            // message.
            instance.makeImmutable();
        }
        return instance;
    }

    /** The message as it stands; it must be initialized. */
    public final GeneratedMessageLite build() {
        GeneratedMessageLite result = buildPartial();
        // The check runs after freezing, so a failed build still leaves instance read-only.
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }
}
