/*
 * A ti5 subclass whose constructor only hands its vi5 message to the superclass.
 */
package unnamed;

public final class ProtoBuilderImpl extends ti5 {
    public ProtoBuilderImpl(vi5 message) {
        super(message);
    }

}
