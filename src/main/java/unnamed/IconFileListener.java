package unnamed;

/**
 * Told when a watched folder changes; kind 1: the icon studio's set of pictures is read again.
 */
public final class IconFileListener {
    public final Object target;
    public final int kind;
    public final String path;

    public IconFileListener(Object target, int kind, String path) {
        this.target = target;
        this.kind = kind;
        this.path = path;
    }

    public final void onChanged() {
        // Only kind 1 is handled. The target must be an IconStudioViewModel, otherwise the cast
        // throws ClassCastException.
        if (this.kind != 1) {
            throw new IllegalStateException("IconFileListener kind " + this.kind);
        }
        ((IconStudioViewModel) this.target).loadIcons(this.path);
    }
}
