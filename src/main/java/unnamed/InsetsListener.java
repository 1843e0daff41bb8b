package unnamed;

import android.graphics.Rect;

/**
 * A view that places itself clear of the system bars: it is handed the window insets.
 */
public interface InsetsListener {
    /**
     * Each edge of the Rect holds the inset on that side.
     */
    void applyInsets(Rect insets);
}
