/*
 * Animator listener that sets the visibility and alpha of two views around a cross-fade, with
 * fadeIn choosing whether it acts when the animation starts or when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CrossFadeListener extends AnimatorListenerAdapter {
    public final View incomingView;
    public final View outgoingView;
    public final boolean fadeIn;

    public CrossFadeListener(boolean z, View view, View view2) {
        this.fadeIn = z;
        this.outgoingView = view;
        this.incomingView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only a fade-out acts at the end: it hides the outgoing view, then restores the incoming
        // view to full opacity and shows it.
        if (!this.fadeIn) {
            this.outgoingView.setVisibility(View.INVISIBLE);
            View view = this.incomingView;
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // A fade-in acts at the start instead: it shows the outgoing view and leaves the incoming
        // one transparent and invisible.
        if (this.fadeIn) {
            this.outgoingView.setVisibility(View.VISIBLE);
            View view = this.incomingView;
            view.setAlpha(0.0f);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
