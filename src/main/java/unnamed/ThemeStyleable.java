package unnamed;

import launcher.novel.launcher.app.v2.R;

/**
 * Attribute arrays the store's views read with obtainStyledAttributes; each view reads an
 * attribute by its position in the array, so the order of every array is fixed.
 */
public final class ThemeStyleable {

    /**
     * RippleView: 2 start alpha, 3 ripple from the centre, 4 colour, 5 frame interval, 6 ripple
     * duration, 7 inset, 8 ripple style, 9 zoom on press, 10 zoom duration, 11 zoom scale.
     */
    public static final int[] RippleView = new int[]{
            android.R.attr.clickable,
            android.R.attr.focusable,
            R.attr.rv_alpha,
            R.attr.rv_centered,
            R.attr.rv_color,
            R.attr.rv_framerate,
            R.attr.rv_rippleDuration,
            R.attr.rv_ripplePadding,
            R.attr.rv_type,
            R.attr.rv_zoom,
            R.attr.rv_zoomDuration,
            R.attr.rv_zoomScale
    };

    /** DownLoadButton: 0 complete, 1 downloaded, 2 normal background, 3 text colour. */
    public static final int[] downLoadButton = new int[]{
            R.attr.dlb_completeBackground,
            R.attr.dlb_downloadedBackground,
            R.attr.dlb_normalBackground,
            R.attr.dlb_textColor
    };

    /** CircleProgressBar: 0 max, 1 background colour, 2 progress colour, 5 stroke width. */
    public static final int[] circleProgressBar = new int[]{
            R.attr.cpb_max,
            R.attr.cpb_backgroundColor,
            R.attr.cpb_color,
            R.attr.cpb_startAngle,
            R.attr.cpb_sweepSpeed,
            R.attr.cpb_strokeWidth
    };

    /** RoundRectImageView: 0 corner radius. */
    public static final int[] roundRectImageView = new int[]{
            R.attr.rrivCornerRadius
    };

    /** ThemeAppBarLayout: 0 background, 1 elevation, 2 expanded. */
    public static final int[] appBarLayout = new int[]{
            android.R.attr.background,
            R.attr.elevation,
            R.attr.expanded
    };

    /** Layout parameters of ThemeAppBarLayout's children: 0 scroll interpolator, 1 scroll flags. */
    public static final int[] appBarLayoutParams = new int[]{
            R.attr.layout_scrollInterpolator,
            R.attr.layout_scrollFlags
    };

    /**
     * No instances; the arrays are read statically. Each view reads an attribute by its index, so
     * inserting one shifts every later index: RippleView's 2 to 11 sit behind the two platform
     * attributes, and circleProgressBar's stroke width is 5 because of the unlisted 3 and 4.
     */
    private ThemeStyleable() {
    }
}
