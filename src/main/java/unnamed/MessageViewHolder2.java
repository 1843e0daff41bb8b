package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of the feedback conversation (a view's tag): type is the sender the row
 * was made for (RecordInfo.id, 0 the user, 1 the server), so that a row is reused only for a
 * message of the same sender.
 */
public final class MessageViewHolder2 {
    /**
     * Holds the RecordInfo.id of the message the row was built for, and is checked before the row
     * is reused.
     */
    public int type;
    public TextView message;
    public TextView time;
    public LinearLayout background;
}
