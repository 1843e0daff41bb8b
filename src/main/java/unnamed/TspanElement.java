package unnamed;

/**
 * Element with tag name "tspan" whose layout spec is its parent field.
 */
public final class TspanElement extends ItemListHolder implements DataProvider {
    public c22 parent;

    @Override
    public final c22 getLayoutSpec() {
        return this.parent;
    }

    @Override
    public final String getTagName() {
        return "tspan";
    }
}
