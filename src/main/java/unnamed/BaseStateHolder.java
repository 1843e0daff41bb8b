/*
 * Abstract StateContract base that builds its BinderStub2 parent with null; DEFAULT_STATE is fixed
 * at 0.
 */
package unnamed;

public abstract class BaseStateHolder extends BinderStub2 implements StateContract {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    protected BaseStateHolder() {
        super(null);
    }
}
