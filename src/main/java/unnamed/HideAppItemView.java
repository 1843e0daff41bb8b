package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One app on a page of the hidden-apps screen: its label with its icon above it. The screen sets
 * the text, icon and listeners; the app info is the view's tag.
 */
public final class HideAppItemView extends TextView {

    /**
     * This is the constructor that layout inflation calls; the view is only built from XML.
     */
    public HideAppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
