/*
 * A cell-grid page for the horizontal app drawer that can be emptied through ClearableLayout,
 * losing both its children and its drawing layer.
 */
package launcher.novel.launcher.app.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import launcher.novel.launcher.app.CellLayout;

import unnamed.ClearableLayout;

public class AppsCustomizeCellLayout extends CellLayout implements ClearableLayout {

    public AppsCustomizeCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsCustomizeCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void clearLayout() {
        // Children are removed first, then the layer type is reset to none so an emptied page
        // keeps no offscreen layer.
        removeAllViews();
        setLayerType(LAYER_TYPE_NONE, null);
    }
}
