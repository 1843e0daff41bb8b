/*
 * Node tagged "tref" whose layout spec is simply its parent TextDrawable field, which may be null.
 */
package unnamed;

public final class TrefNode extends ListBase implements DataProvider {
    public String label;
    public TextDrawable parent;

    @Override
    public final TextDrawable getLayoutSpec() {
        return this.parent;
    }

    public final String getTag() {
        return "tref";
    }
}
