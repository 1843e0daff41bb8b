package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout parameters of the children of MDMatchLinearLayout, read from the child's XML attributes
 * (size, weight, gravity and margins).
 */
public final class MatchLayoutParams extends LinearLayout.LayoutParams {
    public MatchLayoutParams(Context context, AttributeSet attrs) {
        // The superclass reads width, height, weight, gravity and margins from the attributes.
        super(context, attrs);
    }
}
