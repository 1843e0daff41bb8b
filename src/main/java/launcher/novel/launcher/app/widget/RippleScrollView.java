/*
 * A ScrollView that adds no behavior; its three constructors pass straight to ScrollView, so it
 * can be inflated from layouts or built in code.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RippleScrollView extends ScrollView {

    public RippleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RippleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleScrollView(Context context) {
        super(context);
    }
}
