/*
 * Overlay that is always enabled and invalidates the frame only when an overlay exists and it has
 * children.
 */
package unnamed;

import android.widget.FrameLayout;

public final class FrameInvalidator extends OverlayBase {
    @Override public final void applyTo(FrameLayout layout) {
        if (overlay != null && !children.isEmpty()) {
            layout.invalidate();
        }
    }

    @Override public final boolean isEnabled() {
        return true;
    }
}
