package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state that lives as long as its view: the property animators running on each view.
 */
public final class ViewHelper {
    /** The state kept for each view; an entry goes away with its view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    /**
     * WeakHashMap has no locking of its own, so use the map from one thread.
     */
    private ViewHelper() {
    }
}
