package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** base class for view groups */
public abstract class ViewGroupBase extends ViewGroup {
    protected ViewGroupBase(Context context) {
        // Passes the subclass's context to the view super constructor.
        super(context);
    }
}
