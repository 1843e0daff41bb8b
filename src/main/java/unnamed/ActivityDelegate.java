package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The window state of an activity's action mode that WallpaperHelper2 (type 3) keeps in line
 * with the window insets: the context, the action mode bar, the content root (subDecor), the
 * status bar guard view drawn under a translucent status bar, whether the action mode overlays the
 * content, and two rects reused for the inset sums.
 */
public final class ActivityDelegate {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    /**
     * When true, the action mode bar overlays the content instead of pushing it down.
     */
    public boolean overlayActionMode;
    /**
     * Scratch rects for the inset sums. They are reused rather than made on each pass and stay
     * null until first assigned.
     */
    public Rect tempRect1;
    public Rect tempRect2;

    public ActivityDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
