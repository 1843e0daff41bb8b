/*
 * Passes a frame content velocity to a NestedScrollView. A LinkageError from the call, such as a
 * missing method, is caught and dropped, so scrolling goes on without it.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollHelper {
    public static void setContentVelocity(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }
}
