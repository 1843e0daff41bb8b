/*
 * Adds one to the shared AnimatorBinder.drawCount on each draw pass it observes.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class DrawCounter implements ViewTreeObserver.OnDrawListener {
    @Override public final void onDraw() {
        AnimatorBinder.drawCount++;
    }
}
