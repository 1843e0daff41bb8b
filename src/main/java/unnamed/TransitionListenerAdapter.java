package unnamed;

import androidx.transition.Transition;

/**
 * A {@link TransitionListener} whose callbacks do nothing by default. The final dispatch methods
 * forward to {@link #onStartInternal} and {@link #onEndInternal}.
 */
public abstract class TransitionListenerAdapter implements TransitionListener {

  @Override
  public void onTransitionPause() {}

  @Override
  public void onTransitionCancel(Transition transition) {}

  @Override
  public final void onStartDispatch(Transition transition) {
    onStartInternal(transition);
  }

  @Override
  public void onStartInternal(Transition transition) {}

  @Override
  public final void onEndDispatch(Transition transition) {
    onEndInternal(transition);
  }

  @Override
  public void onEndInternal(Transition transition) {}

  @Override
  public void onTransitionResume() {}
}
