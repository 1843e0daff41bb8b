/*
 * Adapter provider whose behaviour is chosen by an integer kind; only kind 0, the shared INSTANCE,
 * handles any class, and it serves message info for DataSource types.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements AdapterProvider {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory(0);
    public final int type;

    @Override
    public final boolean supportsType(Class cls) {
        // Kind 0 accepts DataSource and any of its subtypes; every other kind supports nothing.
        switch (this.type) {
            case 0:
                return DataSource.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }

    public ProtoMessageInfoFactory(int i) {
        this.type = i;
    }

    @Override
    public final MessageInfo getAdapter(Class cls) {
        // Build failures go to Assertions.fail and non-DataSource classes go to
        // Logger2.throwIllegalArgument; null is returned only if neither throws. Other kinds must
        // never be asked.
        switch (this.type) {
            case 0:
                if (DataSource.class.isAssignableFrom(cls)) {
                    try {
                        return (MessageInfo) DataSource.forType(cls.asSubclass(DataSource.class)).buildMessage(3);
                    } catch (Exception e) {
                        Assertions.fail("Unable to get message info for " + cls.getName(), e);
                    }
                } else {
                    Logger2.throwIllegalArgument("Unsupported message type: " + cls.getName());
                }
                return null;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }
}
