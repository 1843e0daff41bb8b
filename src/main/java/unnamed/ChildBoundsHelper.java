/*
 * Finds a view's rectangle in the coordinates of a given root ViewGroup. accumulateOffset adds up
 * positions along the parent chain, and computeBounds then corrects the origin and size for the
 * view's own scale.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.PagedView;

public final class ChildBoundsHelper extends BoundsHelper {
    public final ViewGroup root;

    public ChildBoundsHelper(ViewGroup viewGroup) {
        super(viewGroup);
        this.root = viewGroup;
    }

    // Bounds of the view relative to the root, adjusted for its scale
    @Override // unnamed.BoundsHelper
    public final void computeBounds(Rect rect, View view) {
        // Starts at zero because accumulateOffset adds into the rectangle instead of overwriting
        // it.
        rect.left = 0;
        rect.top = 0;
        accumulateOffset(rect, view);
        rect.left = (int) BinderUtil.scaleAndOffset(1.0f - view.getScaleX(), view.getWidth(), 2.0f, rect.left);
        rect.top = (int) BinderUtil.scaleAndOffset(1.0f - view.getScaleY(), view.getHeight(), 2.0f, rect.top);
        rect.right = rect.left + ((int) (view.getScaleX() * view.getWidth()));
        rect.bottom = rect.top + ((int) (view.getScaleY() * view.getHeight()));
    }

    /**
     * Recurses until a parent equals root, so the view must lie under root. Each PagedView parent
     * has its page scroll subtracted from the horizontal offset.
     */
    public final void accumulateOffset(Rect rect, View view) {
        View view2 = (View) view.getParent();
        rect.left = (int) (view.getX() + rect.left);
        rect.top = (int) (view.getY() + rect.top);
        if (view2 != this.root) {
            if (view2 instanceof PagedView) {
                PagedView pagedView = (PagedView) view2;
                rect.left -= pagedView.getScrollForPage(pagedView.indexOfChild(view));
            }
            accumulateOffset(rect, view2);
        }
    }
}
