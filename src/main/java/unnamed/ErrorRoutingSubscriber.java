/*
 * A coroutine whose error handling depends on a type code. Type 1 hands the throwable to
 * AdIdHelper.handleException and reports it handled, while every other type defers to
 * BaseCoroutine.
 */
package unnamed;

public class ErrorRoutingSubscriber extends BaseCoroutine {
    public final int type;

    public ErrorRoutingSubscriber(ExecContext execContext, boolean active, int type) {
        super(execContext, active);
        this.type = type;
    }

    @Override
    public boolean onError(Throwable th) {
        switch (this.type) {
            case 1:
                AdIdHelper.handleException(this.context, th);
                return true;
            default:
                return super.onError(th);
        }
    }
}
