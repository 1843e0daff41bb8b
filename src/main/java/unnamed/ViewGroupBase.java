package unnamed;

import android.view.ViewGroup;

/** base class for view groups */
public abstract class ViewGroupBase extends ViewGroup {
    protected ViewGroupBase() {
        // Passes a null context to the view super constructor.
        super(null);
    }
}
