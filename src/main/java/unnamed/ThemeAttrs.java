package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import launcher.novel.launcher.app.v2.R;

/**
 * Attribute sets read with obtainStyledAttributes, and reading theme attributes.
 */
public final class ThemeAttrs {
    /**
     * The tab indicator's attributes: 0 color, 1 underline height, 2 indicator thickness.
     */
    public static final int[] TAB_INDICATOR_ATTRS = R.styleable.SlidingTabIndicatorScrollView;

    /**
     * The dialog attributes of the app theme: 0 background color, 1 corner radius, 2 dialog theme
     * (a style id; -1 when unset).
     */
    public static final int[] dialogAttrs = R.styleable.LibDialogTheme;

    /**
     * The color the context's theme gives the attribute, or 0 if it gives none.
     */
    public static int getColor(Context context, int attr) {
        // A one-entry array, so the attribute's value is read from index 0.
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // Gives 0 when the theme does not set the attribute.
        int color = ta.getColor(0, 0);
        // TypedArrays are pooled: recycle one once it has been read, and do not use ta after this
        // line.
        ta.recycle();
        return color;
    }
}
