/*
 * Completes at most once: the value is set only if the slot is still null. A null value is stored
 * as the NULL marker, so it stays distinguishable from not done. A second call returns false.
 */
package unnamed;

public final class ValueFuture extends AbstractFuture {
    public ValueFuture() {
    }

    public final boolean complete(Object value) {
        Object valueToSet = value == null ? AbstractFuture.NULL : value;
        if (AbstractFuture.helper.casValue(this, (Object)null, valueToSet)) {
            AbstractFuture.postComplete(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setException(Throwable throwable) {
        throw null;
    }
}
