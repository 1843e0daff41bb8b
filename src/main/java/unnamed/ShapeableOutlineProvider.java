/*
 * Supplies the outline of one ShapeableImageView from that view's own fields, not from the view
 * passed to getOutline. When the view's v is set, a jb1 is built from v the first time and kept in
 * the view's u, given the view's o rounded into bounds, and asked for the outline; when v is null
 * the outline is left as it is.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {
    /**
     * Reused on every call, so getOutline allocates no new Rect.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeableOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        if (shapeableImageView.v != null) {
            if (shapeableImageView.u == null) {
                shapeableImageView.u = new jb1(shapeableImageView.v);
            }
            shapeableImageView.o.round(bounds);
            shapeableImageView.u.setBounds(this.bounds);
            shapeableImageView.u.getOutline(outline);
        }
    }
}
