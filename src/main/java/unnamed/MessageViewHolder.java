package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of an alert dialog and the messages each sends when clicked; after any click the
 * handler is told to dismiss the dialog (payload).
 */
public final class MessageViewHolder {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public Object payload;

    /**
     * Shows the up and down scroll indicators only while the content can scroll that way.
     */
    public static void bind(View content, View upIndicator, View downIndicator) {
        // Either indicator may be null, and is then skipped.
        if (upIndicator != null) {
            // -1 asks about scrolling up and 1 about scrolling down. INVISIBLE keeps the
            // indicator's space, so the layout does not shift.
            upIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
