/*
 * A LoadState that carries the Throwable behind a failure. toString shows FAILURE followed by the
 * throwable's message in parentheses.
 */
package unnamed;

public final class FailureResult extends LoadState {
    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return ProtoUtil.concat("FAILURE (", this.throwable.getMessage(), ")");
    }
}
