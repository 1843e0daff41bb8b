/*
 * Builder that only passes its message up to BaseBuilder and adds no behaviour.
 */
package unnamed;

public final class ProxyWrapper2 extends BaseBuilder {
    public ProxyWrapper2(GeneratedMessageLite msg) {
        super(msg);
    }
}
