package unnamed;

/** supplies a layout spec */
public interface DataProvider {

    /**
     * Returns the layout spec.
     */
    TextDrawable getLayoutSpec();

}
