// Stand-in for androidx.slice.widget.RowView (androidx.slice:slice-view, renamed in this code),
// which no registry here serves. Only the members the app's code uses are here.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.slice.SliceItem;

/**
 * One row of a slice: its primary action (sliceAction), and the flags of a pending action send
 * (pending) and a pending rebuild (rebuildPending).
 */
public class SliceRowView extends FrameLayout {
    public RowAction sliceAction;
    public boolean pending;
    public boolean rebuildPending;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SliceRowView(Context context) {
        super(context);
    }

    /** Shows the row's current state again. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** Builds the row's views again from its slice. */
    public void rebuild() {
        refresh();
    }

    /** The action of a row: the slice item that holds its PendingIntent. */
    public static final class RowAction {
        public SliceItem action;
    }
}
