/*
 * Listens to a LayoutTransition on a paged container. Once the transition has stopped running, it
 * detaches itself and recomputes the container's maxScrollX. transitionType 0 casts the container
 * to the launcher PagedView; any other value casts it to the hideapp PagedView and runs the same
 * steps. startTransition does nothing apart from null checks in the non-zero case.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.PagedView;

public final class TransitionEndListener implements LayoutTransition.TransitionListener {

    public final int transitionType;
    public final ViewGroup container;

    public TransitionEndListener(ViewGroup container, int i) {
        transitionType = i;
        this.container = container;
    }

    private final void onTransitionHook(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
    }

    @Override
    public final void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
        int j = 0;
        switch (transitionType) {
            case 0: {
                // The isRunning check defers the work until no animation of this transition is
                // still running, and removing the listener then stops later callbacks.
                if (!layoutTransition.isRunning()) {
                    layoutTransition.removeTransitionListener(this);
                    // The cast throws ClassCastException if the container is not this PagedView
                    // type.
                    PagedView localPagedView = (PagedView) container;
                    int childCount = localPagedView.getChildCount();
                    // An empty container gets maxScrollX 0. Otherwise the scroll of the last page
                    // is used in left-to-right layout and that of page 0 in RTL; for example 3
                    // children in left-to-right layout use getScrollForPage(2).
                    if (childCount > 0) {
                        if (!localPagedView.isRtl) {
                            j = childCount - 1;
                        }
                        j = localPagedView.getScrollForPage(j);
                    }
                    localPagedView.maxScrollX = j;
                }
                break;
            }
            default: {
                // These getClass calls throw NullPointerException for null arguments before any
                // other step runs.
                layoutTransition.getClass();
                viewGroup.getClass();
                view.getClass();
                if (!layoutTransition.isRunning()) {
                    layoutTransition.removeTransitionListener(this);
                    com.welrovan.extra.hideapp.views.PagedView localPagedView = (com.welrovan.extra.hideapp.views.PagedView) container;
                    int childCount = localPagedView.getChildCount();
                    if (childCount > 0) {
                        if (!localPagedView.isRtl) {
                            j = childCount - 1;
                        }
                        j = localPagedView.getScrollForPage(j);
                    }
                    localPagedView.maxScrollX = j;
                }
                break;
            }
        }
    }

    @Override
    public final void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
        switch (transitionType) {
            case 0: {
                break;
            }
            default: {
                layoutTransition.getClass();
                viewGroup.getClass();
                view.getClass();
                break;
            }
        }

    }
}
