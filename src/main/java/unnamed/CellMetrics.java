package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Size and label look of one cell inside an open folder. The device profile owns one and updates
 * it whenever its own sizes change; the folder reads cellWidth and cellHeight to lay out its
 * grid and labelColor once its window style has picked a readable color.
 */
public final class CellMetrics {
    /**
     * Label text size of a folder cell, in sp.
     */
    public static final float LABEL_TEXT_SIZE_SP = 12.0f;

    public LabelStyle labelStyle;
    public int highlightColor;
    public int iconSizePx;
    public int iconPaddingPx;
    public int cellWidth;
    public int cellHeight;
    /**
     * The label color in use, set by the folder when it applies its window style.
     */
    public int labelColor;

    /**
     * Sizes the cell for an icon of iconSizePx with iconPaddingPx between icon and label: the
     * width adds 8 dp on each side, the height adds the label line and 4 dp above and below.
     */
    public final void update(Context context, DisplayMetrics dm, int iconSizePx, int iconPaddingPx) {
        this.iconSizePx = iconSizePx;
        this.iconPaddingPx = iconPaddingPx;
        int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, dm);
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, dm);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE_SP, dm);
        // A missing style counts the label; only a style with the label turned off drops its
        // height.
        int textHeight = labelStyle != null && !labelStyle.enabled ? 0 : DensityUtils.calculateTextHeight(textSize);
        cellWidth = iconSizePx + sidePadding * 2;
        // Example: 48 px icon, 8 px padding, label off, density 2: width 48+32=80, height
        // 48+8+0+16=72.
        cellHeight = iconSizePx + iconPaddingPx + textHeight + verticalPadding * 2;
        // A color already set is kept; 0 counts as unset, so a transparent label color gets
        // replaced.
        if (labelStyle != null && labelColor == 0) {
            labelColor = labelStyle.textColor;
        }
    }
}
