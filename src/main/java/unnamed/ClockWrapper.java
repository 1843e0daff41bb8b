package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around a clock widget's clock; the clock is its first child.
 */
public class ClockWrapper extends FrameLayout {

    public ClockWrapper(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; without it the wrapper cannot be declared in XML.
     */
    public ClockWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
