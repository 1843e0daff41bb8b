/*
 * Runs one view action chosen by taskType when posted: relayout, focus then keyboard, show,
 * unhighlight, a press flash, or a centred press flash followed by a delayed DispatchRunnable. Any
 * other type shows the soft keyboard for the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import launcher.novel.launcher.app.allapps.PersonalWorkSlidingTabStrip;
import launcher.novel.launcher.app.dragndrop.DragLayer;

public final class ViewRunnable implements Runnable {
    public final int taskType;
    public final View target;

    public ViewRunnable(View target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    public ViewRunnable(ListHighlighter highlighter, View target) {
        // This constructor always yields type 3, which unhighlights the target.
        this.taskType = 3;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        View view = this.target;
        switch (type) {
            case 0: {
                view.requestLayout();
                return;
            }
            case 1: {
                view.requestFocus();
                // Showing the keyboard is posted as type 6, which falls to the default branch, so
                // it runs after the focus request, on a later pass of the view's queue.
                view.post(new ViewRunnable(view, 6));
                return;
            }
            case 2: {
                int unused = DragLayer.DEFAULT_STATE;
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                ListHighlighter.unhighlight(view);
                return;
            }
            case 4: {
                int unused = PersonalWorkSlidingTabStrip.DEFAULT_STATE;
                view.setPressed(true);
                view.setPressed(false);
                return;
            }
            case 5: {
                Drawable drawable = view.getBackground();
                // Centring the hotspot starts the press feedback from the middle of the view; the
                // view must have a background here.
                drawable.setHotspot(view.getWidth() / 2.0F, view.getHeight() / 2.0F);
                view.setPressed(true);
                view.setPressed(false);
                view.postDelayed(new DispatchRunnable(drawable, 20, view), 300L);
                return;
            }
            default: {
                ((InputMethodManager)ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)).showSoftInput(view, 1);
            }
        }
    }
}
