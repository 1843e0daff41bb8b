package unnamed;

import android.animation.ValueAnimator;

import launcher.novel.launcher.app.allapps.AllAppsContainerView;

/**
 * Swaps to the final reveal animation partway through an outer animation, once per listener.
 */
public final class AllAppsRevealListener implements ValueAnimator.AnimatorUpdateListener {

  public final AllAppsContainerView container;
  /**
   * Stays true until the threshold is first crossed, so later frames do nothing.
   */
  public boolean pending;
  public final float scale;

  public AllAppsRevealListener(AllAppsContainerView allAppsContainerView, float f) {
    this.container = allAppsContainerView;
    this.scale = f;
    this.pending = true;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Runs once, as soon as the animation has passed 55% of its duration.
    if (this.pending && valueAnimator.getAnimatedFraction() >= 0.55f) {
      AllAppsContainerView allAppsContainerView = this.container;
      int id = allAppsContainerView.targetView.getId();
      // Marks this target as revealed before the follow-up animation starts.
      allAppsContainerView.revealedIds.put(id, true);
      // The end position scales 135 units by the given factor; a scale of 2 gives 270.
      float f = this.scale * 135.0f;
      DeferredIdTask deferredIdTask = new DeferredIdTask(this, id);
      allAppsContainerView.setStartValue(1.0f);
      // The spring adds an end task only once, so the same task is never queued twice.
      allAppsContainerView.animation.addEndListener(deferredIdTask);
      allAppsContainerView.animateToFinalPosition(f);
      this.pending = false;
    }
  }
}
