package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the bindings of a list item made of an icon and a name under it.
 */
public abstract class IconNameItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;

    public IconNameItemBinding(Object bindingComponent, View root, ImageView icon, TextView name) {
        // Passes 0 observable fields, so nothing is watched for changes. icon and name are views
        // of the inflated root.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.name = name;
    }
}
