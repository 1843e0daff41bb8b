/*
 * Holds an enabled flag and an order for a child view, either read from XML style attributes or
 * passed in directly. apply writes them into a configuration as a newly built LayoutOptions, going
 * through copy-on-write builders.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class ChildLayoutParams implements LayoutParamsApplier {
    public final boolean enabled;
    public final int order;

    public ChildLayoutParams() {
        enabled = false;
        order = -1;
    }

    public ChildLayoutParams(int order, boolean enabled) {
        this.enabled = enabled;
        this.order = order;
    }

    public ChildLayoutParams(View view, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, StyleableAttrs.childLayout, defStyleAttr, 0);

        // Index 0 of the styled array is the enabled flag and index 2 is the order; their defaults
        // of false and -1 match the no-argument constructor.
        enabled = a.getBoolean(0, false);
        order = a.getInt(2, -1);

        // The TypedArray must be recycled once both values are read.
        a.recycle();
    }

    @Override
    public void apply(ConfigurationWrapper configuration) {
        BaseBuilder c = LayoutOptions.newBuilder();
        // The setter is skipped when the builder's default already equals enabled, while order is
        // always set.
        if (((LayoutOptions) c.instance).getEnabled() != enabled) {
            c.copyOnWrite();
            LayoutOptions.setEnabled((LayoutOptions) c.instance, enabled);
        }

        c.copyOnWrite();
        LayoutOptions.setOrder((LayoutOptions) c.instance, order);

        LayoutOptions options = (LayoutOptions) c.build();
        configuration.copyOnWrite();
        ArgumentBinder.setLayoutOptions((ArgumentBinder) configuration.instance, options);
    }
}
