package unnamed;

/**
 * A message being built by several threads: the builder, and the lock each change is made
 * under.
 */
public final class ProtoHolder {
    /**
     * Take this lock around every change to the builder.
     */
    public final Object lock = new Object();
    public final BaseBuilder builder;

    public ProtoHolder(BaseBuilder builder) {
        this.builder = builder;
    }
}
