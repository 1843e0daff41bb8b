/*
 * Settable future that either completes with a plain value when run, or wraps a ConnectionHolder
 * whose cancellation is reported first.
 */
package unnamed;

public final class DelegatingFuture extends SettableListenableFuture {
	// 0 when wrapping a ConnectionHolder, 1 for a plain value
	public final int kind;
	public final Object value;

	public DelegatingFuture(Object value) {
		super();
		this.kind = 1;
		this.value = value;
	}

	public DelegatingFuture(ConnectionHolder holder) {
		super();
		this.kind = 0;
		this.value = holder;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		switch(this.kind) {
			case 0:
				// The holder is notified first; cancellation then goes to the delegate instead of
				// this future's own state.
				ConnectionHolder.onCancelled((ConnectionHolder)this.value);
				return this.delegate.cancel(mayInterruptIfRunning);
			default:
				return super.cancel(mayInterruptIfRunning);
		}
	}

	/**
	 * Completes with the stored value; for kind 0 that value is the holder itself.
	 */
	public void run() {
		this.set(this.value);
	}
}
