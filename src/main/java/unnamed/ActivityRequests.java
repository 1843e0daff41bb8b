package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A search box of the desktop: a tap on it starts the launcher's search.
 */
public class ActivityRequests extends FrameLayout {
    /** Request code of the search started from the box; it waits for no result. */
    public static int requestCode = -1;

    /**
     * Layout inflation calls this two-argument constructor, so the box can be declared in XML.
     */
    public ActivityRequests(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickHandler(19, this));
    }
}
