/*
 * A widget host view that stores the scale and centring offset fitting it into its cells and into
 * page previews. As a long-click listener for its children, it turns their long press into its
 * own.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.weather.widget.LauncherLOWidgetHostView;

import launcher.novel.launcher.app.Launcher;

/**
 * The view of a widget on the desktop. It is scaled to fit its cells (scaleToFit, with
 * translationForCentering keeping it centred), and a long press anywhere on it picks it up.
 */
public class LongPressListener extends LauncherLOWidgetHostView implements View.OnLongClickListener {
    /** The scale the cell layout gives the widget, and the translation that centres it then. */
    public float scaleToFit = 1f;
    public final PointF translationForCentering = new PointF(0, 0);
    /** The scale and offset the widget has while its page is previewed. */
    public float previewScale = 1f;
    public final PointF previewOffset = new PointF(0, 0);

    public LongPressListener(Context context) {
        super(context);
    }

    /**
     * The long press comes from the child views too: the drag layer may take the touch from a
     * scrolling widget again, and the view's own long-click listener (the launcher's) runs.
     */
    @Override
    public boolean onLongClick(View view) {
        Launcher launcher = Launcher.getLauncher(getContext());
        if (launcher != null && launcher.dragLayer != null) {
            // A scrolling child may have told the drag layer not to intercept; allowing it again
            // lets the drag that follows the pick-up reach the drag layer.
            launcher.dragLayer.requestDisallowInterceptTouchEvent(false);
        }
        performLongClick();
        // true consumes the child's long press, so nothing else handles it.
        return true;
    }
}
