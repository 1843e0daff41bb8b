/*
 * An AppCompat image view that reports no overlapping rendering, so a fade applies alpha straight
 * to its drawing without an offscreen layer.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AlphaOptimizedImageView extends AppCompatImageView {

    public AlphaOptimizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaOptimizedImageView(Context context, AttributeSet attrs, int defStyle) {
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
