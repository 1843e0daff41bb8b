/*
 * Wraps a CipherFactory in one of three KeyTypeLookup implementations, picked at construction from
 * the runtime. Two instances are kept as the constants sInstanceA and sInstanceB.
 */
package unnamed;

public final class PlatformFactory {
    public static final PlatformFactory sInstanceA = new PlatformFactory(new TypedEngineFactory(5));
    public static final PlatformFactory sInstanceB = new PlatformFactory(new IndexedEngineFactory(6));
    public final KeyTypeLookup impl;

    static {
        new PlatformFactory(new TypedEngineFactory(7));
        new PlatformFactory(new ModeEngineFactory(7));
        new PlatformFactory(new IndexedEngineFactory(5));
        new PlatformFactory(new TypedEngineFactory(6));
        new PlatformFactory(new ModeEngineFactory(6));
    }

    public PlatformFactory(CipherFactory factory) {
        // A restricted policy wins over the vendor test, so even on an Android runtime it yields
        // the EventHandler.
        boolean restricted = PolicyCheck.isRestricted();
        if (restricted) {
            this.impl = new EventHandler(13, factory);
        } else {
            boolean android = "The Android Project".equals(System.getProperty("java.vendor"));
            if (android) {
                this.impl = new DelegateHandler(16, factory);
            } else {
                this.impl = new CallbackAdapter(19, factory);
            }
        }
    }
}
