package unnamed;

/**
 * Attribute sets read with obtainStyledAttributes; each array is sorted by attribute id, as that
 * method needs.
 */
public final class Styleables {

    /**
     * No instances are made. The class only holds the arrays.
     */
    private Styleables() {
    }

    /**
     * The text look of the app chooser's side ruler (RulerView): index 0 the text size, 1 the
     * typeface, 2 the text style, 3 the text colour.
     */
    public static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
    };
}
