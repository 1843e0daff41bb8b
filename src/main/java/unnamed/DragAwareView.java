/*
 * DrawableController built with 0 whose createHelper returns a FirstDragHelper for variant 0 and a
 * SecondDragHelper for any other variant.
 */
package unnamed;

public final class DragAwareView extends DrawableController {
    public final int variant;

    public DragAwareView(int variant) {
        super(0);
        this.variant = variant;
    }

    public final DragHelper createHelper() {
        switch (this.variant) {
            case 0:
                return new FirstDragHelper(this);
            default:
                return new SecondDragHelper(this);
        }
    }
}
