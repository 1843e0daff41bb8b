package unnamed;

/**
 * Groups two Class objects with a PrimitiveFactory handler; all three are final fields set
 * together in the constructor.
 */
public final class TypedHolder {
    public final PrimitiveFactory handler;
    public final Class firstClass;
    public final Class secondClass;

    public TypedHolder(Class cls, Class cls2, PrimitiveFactory proPrimitiveFactory) {
        this.handler = proPrimitiveFactory;
        this.firstClass = cls;
        this.secondClass = cls2;
    }
}
