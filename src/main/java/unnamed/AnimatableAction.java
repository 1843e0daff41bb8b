/*
 * Starts or stops an Animatable: type 0 calls it directly, and every other type goes through a
 * CompatAnimatedDrawable cast.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableAction extends AnimationHook {
   /**
    * Any value other than 0 requires animatable to be a CompatAnimatedDrawable, or the cast throws
    * ClassCastException.
    */
   public final int type;
   public final Animatable animatable;

   public AnimatableAction(Animatable animatable, int type) {
      super();
      this.type = type;
      this.animatable = animatable;
   }

   @Override
   public final void startAnimation() {
      switch (this.type) {
      case 0:
         this.animatable.start();
         return;
      default:
         ((CompatAnimatedDrawable) this.animatable).start();
         return;
      }
   }

   @Override
   public final void stopAnimation() {
      switch (this.type) {
      case 0:
         this.animatable.stop();
         return;
      default:
         ((CompatAnimatedDrawable) this.animatable).stop();
         return;
      }
   }
}
