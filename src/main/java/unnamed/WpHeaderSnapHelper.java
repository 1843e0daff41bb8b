package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Stops the preview strip of the wallpaper detail screen with one preview in the middle.
 */
public final class WpHeaderSnapHelper extends LinearSnapHelper {
    /**
     * Adds nothing; LinearSnapHelper already settles on the child nearest the centre.
     */
    public WpHeaderSnapHelper() {
    }
}
