package launcher.novel.launcher.app.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The strip of drawer tabs (personal and work apps). DEFAULT_STATE is the tab a strip starts on.
 */
public class PersonalWorkSlidingTabStrip extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    /**
     * The constructor a layout inflater calls; the strip has no behaviour of its own.
     */
    public PersonalWorkSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
