/*
 * Drawable whose shape rectangle lives in a RoundedShapeState; mutate() swaps in a new state built
 * from the current one before any edits.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundedShapeDrawable extends ShapedDrawable {
   public static final int FLAG_NONE;
   public RoundedShapeState shapeState;

   @Override
   public final Drawable mutate() {
      this.shapeState = new RoundedShapeState(this.shapeState);
      return this;
   }

   public final void setShapeBounds(float left, float top, float right, float bottom) {
      RectF rect = this.shapeState.rect;
      // The rect is updated and the drawable invalidated only when at least one edge changes, so
      // setting the same bounds again causes no redraw.
      if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
         rect.set(left, top, right, bottom);
         this.invalidateSelf();
      }

   }

   public RoundedShapeDrawable(ShapedDrawableState state) {
      super(state);
   }

   static {
      FLAG_NONE = 0;
   }
}
