/*
 * Wraps a drawable with zero inset and clips its drawing to a rounded rectangle. onBoundsChange
 * rebuilds the clip path whenever the bounds move, and draw applies that path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class RoundedInsetDrawable extends InsetDrawable {
   public final float cornerRadius;
   public final Path clipPath = new Path();

   public RoundedInsetDrawable(Drawable drawable, float cornerRadius) {
      // An inset of 0 lets the wrapped drawable fill the whole bounds.
      super(drawable, 0);
      this.cornerRadius = cornerRadius;
   }

   @Override
   public final void draw(Canvas canvas) {
      // Restoring to the saved count keeps the clip from affecting later drawing on the same
      // canvas.
      int save = canvas.save();
      canvas.clipPath(this.clipPath);
      super.draw(canvas);
      canvas.restoreToCount(save);
   }

   @Override
   public final void onBoundsChange(Rect rect) {
      Path path = this.clipPath;
      // May be called from the superclass constructor before the path is created
      if (path != null) {
         path.reset();
         // With bounds 0,0,100,50 and a radius of 8, the path is a 100 by 50 rectangle with 8
         // pixel corners.
         RectF bounds = new RectF(rect);
         float radius = this.cornerRadius;
         path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
      }

      super.onBoundsChange(rect);
   }
}
