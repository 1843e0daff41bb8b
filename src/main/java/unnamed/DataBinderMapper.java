package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding of a layout of one module from its inflated views; a mapper answers null for
 * a layout it does not know. A mapper may name the mappers of the modules it depends on.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /**
     * For layouts that put several views into the parent; the views come in layout order.
     */
    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    /** The mappers of the modules this one depends on. */
    public List collectDependencies() {
        // No dependencies by default.
        return Collections.emptyList();
    }
}
