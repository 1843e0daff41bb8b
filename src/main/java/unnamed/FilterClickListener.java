package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A label of the theme tab's filter popup; kind 1: the labels of one group (container) are a
 * single choice, so a tap selects this label (white text) and clears the others (grey text), and a
 * tap on the selected label clears it.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final ViewGroup container;

    public FilterClickListener(int index, int kind, ViewGroup container) {
        this.index = index;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // Other kinds ignore the tap.
        if (kind != 1) {
            return;
        }
        // Read before the loop changes it: the tapped label's state before the tap decides between
        // selecting and clearing.
        boolean select = !view.isSelected();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // At most the child at index ends up selected. Clearing leaves every label in the
            // group unselected.
            boolean selected = select && i == index;
            child.setSelected(selected);
            // Children that are not text only get the selected state.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? Color.WHITE : Color.rgb(66, 66, 66));
            }
        }
    }
}
