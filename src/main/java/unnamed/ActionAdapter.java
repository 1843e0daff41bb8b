package unnamed;

/**
 * One class for several small roles; kind picks the role.
 */
public final class ActionAdapter {
    public final int kind;
    /** What the role acts on (a mediation adapter's listener for kind 25). */
    public Object target;

    public ActionAdapter(int kind) {
        this.kind = kind;
    }

    public ActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
