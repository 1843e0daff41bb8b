/*
 * Scroll listener that forwards to a weakly held delegate so the delegate can be
 * garbage-collected; once it is gone, the next scroll event removes this wrapper from the view's
 * tree observer. register must be called to attach it, and the view is read from the superclass's
 * state as a WeakReference.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends DrawableController implements ViewTreeObserver.OnScrollChangedListener {

    public final WeakReference listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        super(view);
        this.listenerRef = new WeakReference<>(onScrollChangedListener);
    }

    public final void register(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = (ViewTreeObserver.OnScrollChangedListener) this.listenerRef.get();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
            return;
        }
        // The listener is gone: unregister from the view's live observer.
        View view = (View) ((WeakReference) this.state).get();
        ViewTreeObserver observer = null;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // A dead ViewTreeObserver throws on use, so removal is skipped when the view is gone
            // or its observer is no longer alive.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                observer = viewTreeObserver;
            }
        }
        if (observer != null) {
            observer.removeOnScrollChangedListener(this);
        }
    }
}
