/*
 * Holds a data binding for a layout with negative and positive buttons, a constraint container and
 * a recycler view, keeping each view in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerViewHolder extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public static final int DEFAULT_FLAGS = 0;
    public PickerViewHolder(ComponentParent parent, View root,
                            Button negativeButton, ConstraintLayout container, Button positiveButton, RecyclerView recyclerView) {
        // Passes 0 as the third argument, the same value as DEFAULT_FLAGS.
        super(parent, root, 0);
        this.negativeButton = negativeButton;
        this.container = container;
        this.positiveButton = positiveButton;
        this.recyclerView = recyclerView;
    }

}
