package unnamed;

/**
 * One class for several small roles; kind picks the role. In the ads SDK's object graph, target is
 * the views of a rendered ad (an AdViewHolder) that a provider hands out.
 */
public final class SignalFunction {
    public final int kind;
    public final Object target;

    public SignalFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
