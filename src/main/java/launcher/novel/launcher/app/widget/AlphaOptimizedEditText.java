/*
 * An AppCompat edit text that reports no overlapping rendering, so a fade applies alpha straight
 * to its drawing without an offscreen layer.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AlphaOptimizedEditText extends AppCompatEditText {

    public AlphaOptimizedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaOptimizedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so subclasses cannot bring the offscreen layer back.
     */
    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

}
