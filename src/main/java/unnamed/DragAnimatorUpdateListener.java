/*
 * Drives each frame of a drop animation. From the animator's value it derives separate alpha and
 * motion fractions, then scales and fades the drag layer's drop view. It moves that view from a
 * scale-adjusted start toward endRect while following any anchor view's scroll. The drag shadow
 * view supplies only its measured size.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import launcher.novel.launcher.app.dragndrop.DragLayer;

public final class DragAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final DragLayer dragLayer;
   /**
    * Read only for its measured width and height; the drop view is what moves.
    */
   public final DragShadowView view;
   /**
    * Eases the fraction used for alpha; null leaves it linear.
    */
   public final Interpolator xInterpolator;
   /**
    * Eases the fraction used for position; null leaves it linear.
    */
   public final Interpolator yInterpolator;
   public final float startScale;
   public final float scaleDiff;
   public final float targetScale;
   public final float startAlpha;
   public final float endAlpha;
   public final Rect startRect;
   public final Rect endRect;

   public DragAnimatorUpdateListener(DragLayer dragLayer, DragShadowView view, Interpolator xInterpolator, Interpolator yInterpolator, float startScale, float scaleDiff, float targetScale, float startAlpha, float endAlpha, Rect startRect, Rect endRect) {
      this.dragLayer = dragLayer;
      this.view = view;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startScale = startScale;
      this.scaleDiff = scaleDiff;
      this.targetScale = targetScale;
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
      this.startRect = startRect;
      this.endRect = endRect;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animator must produce Float values, or this cast throws.
      float percent = (Float) animator.getAnimatedValue();
      View view = this.view;
      int width = view.getMeasuredWidth();
      int height = view.getMeasuredHeight();
      float alphaPercent;
      if (this.xInterpolator == null) {
         alphaPercent = percent;
      } else {
         alphaPercent = this.xInterpolator.getInterpolation(percent);
      }

      float motionPercent;
      if (this.yInterpolator == null) {
         motionPercent = percent;
      } else {
         motionPercent = this.yInterpolator.getInterpolation(percent);
      }

      float initialScale = this.startScale * 1.0F;
      // Scales blend linearly on the raw fraction, unaffected by either interpolator. With
      // startScale 1.2, scaleDiff 1.0 and percent 0.5, scaleX is 0.5 + 0.6 = 1.1.
      float remaining = (1.0F - percent) * initialScale;
      float scaleX = this.scaleDiff * percent + remaining;
      float scaleY = this.targetScale * percent + remaining;
      // The alpha is blended from the start to the end alpha by the eased fraction.
      float alpha = this.endAlpha * alphaPercent + this.startAlpha * (1.0F - alphaPercent);
      Rect startRect = this.startRect;
      float scaleOverflow = initialScale - 1.0F;
      float fromLeft = BinderUtil.scaleAndOffset(scaleOverflow, width, 2.0F, startRect.left);
      float fromTop = BinderUtil.scaleAndOffset(scaleOverflow, height, 2.0F, startRect.top);
      Rect endRect = this.endRect;
      // Position moves from the adjusted start toward endRect. With fromLeft 100, endRect.left 300
      // and motionPercent 0.25, x is 100 + 50 = 150.
      int x = (int) (fromLeft + Math.round((endRect.left - fromLeft) * motionPercent));
      int y = (int) (fromTop + Math.round((endRect.top - fromTop) * motionPercent));
      DragLayer dragLayer = this.dragLayer;
      View anchor = dragLayer.anchorView;
      // With an anchor view, its horizontal scroll since the drag began, times its x scale, shifts
      // the drop view so it tracks the anchor; without an anchor the shift is 0.
      int anchorAdjust = anchor == null ? 0 : (int) (anchor.getScaleX() * (dragLayer.anchorViewInitialScrollX - dragLayer.anchorView.getScrollX()));
      // The drop view's own scroll is subtracted, so the view lands at x and y whatever its scroll
      // offset.
      int translationX = x - dragLayer.dropView.getScrollX() + anchorAdjust;
      int translationY = y - dragLayer.dropView.getScrollY();
      dragLayer.dropView.setTranslationX(translationX);
      dragLayer.dropView.setTranslationY(translationY);
      // A NaN scale falls back to 1 so the view never receives an undefined scale.
      float finalScaleX = Float.isNaN(scaleX) ? 1.0F : scaleX;
      float finalScaleY = Float.isNaN(scaleY) ? 1.0F : scaleY;
      dragLayer.dropView.setScaleX(finalScaleX);
      dragLayer.dropView.setScaleY(finalScaleY);
      dragLayer.dropView.setAlpha(alpha);
   }
}
