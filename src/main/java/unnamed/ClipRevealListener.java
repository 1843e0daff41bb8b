/*
 * Animates a rounded clip on the owner's root layout. On each frame the clip bounds stay at
 * endBounds while the corner radius moves from startRadius toward endRadius.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class ClipRevealListener implements ValueAnimator.AnimatorUpdateListener {
   public final SearchRevealHelper owner;
   public final float startRadius;
   public final float endRadius;
   public final Rect endBounds;

   public ClipRevealListener(SearchRevealHelper owner, float startRadius, float endRadius, Rect endBounds) {
      this.owner = owner;
      this.startRadius = startRadius;
      this.endRadius = endRadius;
      this.endBounds = endBounds;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float fraction = animator.getAnimatedFraction();
      // getAnimatedFraction already includes the animator's interpolator, so any easing of the
      // radius comes from the animator itself.
      float radius = Interpolators.lerp(this.startRadius, this.endRadius, fraction);
      ClippableRoundedCornerLayout layout = this.owner.rootView;
      Rect bounds = this.endBounds;
      layout.updateClipBoundsAndCornerRadius(bounds.left, bounds.top, bounds.right, bounds.bottom, radius);
   }
}
