/*
 * A LinearLayout that reports no overlapping rendering, so alpha is applied to each drawing call
 * directly rather than through an offscreen buffer.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AlphaOptimizedLinearLayout extends LinearLayout {

    public AlphaOptimizedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaOptimizedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so subclasses keep this alpha shortcut.
     */
    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Also accepts a default style resource, passed on to the LinearLayout constructor of the same
     * shape.
     */
    public AlphaOptimizedLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
