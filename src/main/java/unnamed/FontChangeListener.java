package unnamed;

/**
 * Holder of the object a kind-specific callback works on; kind 18 is the look and feel settings
 * page, whose font scan the "find fonts" dialog starts.
 */
public final class FontChangeListener {
    public final int kind;
    public final Object owner;

    public FontChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** As the wrap-content size of an extended floating action button (owner): its measured width. */
    public int getWidth() {
        return ((android.view.View) this.owner).getMeasuredWidth();
    }
}
