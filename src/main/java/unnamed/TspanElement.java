/*
 * Represents a "tspan" text element whose layout spec is the TextDrawable stored in parent.
 */
package unnamed;

public final class TspanElement extends ItemListHolder implements DataProvider {
    public TextDrawable parent;

    @Override
    public final TextDrawable getLayoutSpec() {
        return this.parent;
    }

    public final String getTagName() {
        return "tspan";
    }
}
