/*
 * Completion node that relays cancellation in both directions. A cancelled child cancels this
 * node's job through cancelFromChild. On completion, that job is passed to the delegate's
 * onParentCancelled.
 */
package unnamed;

public final class ContinuationHandler extends CompletionNode implements ChildLink {
	public final ChildJobRef delegate;

	public ContinuationHandler(ChildJobRef delegate) {
		this.delegate = delegate;
	}

	@Override
	public final boolean onChildCancelled(Throwable cause) {
		return getJob().cancelFromChild(cause);
	}

	@Override
	public final boolean handlesCancelling() {
		return true;
	}

	@Override
	public final void onCompletion(Throwable cause) {
		this.delegate.onParentCancelled(getJob());
	}
}
