/*
 * Tracks whether the owner's lifecycle is started: ON_START sets owner.started, ON_STOP clears it,
 * and every other event leaves it unchanged.
 */
package unnamed;

public final class LifecycleObserverImpl implements StateChangeObserver {
   public final LifecycleTracker owner;

   public LifecycleObserverImpl(LifecycleTracker owner) {
      this.owner = owner;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      LifecycleTracker owner = this.owner;
      if (event == LifecycleEvent.ON_START) {
         owner.started = true;
         return;
      }

      if (event == LifecycleEvent.ON_STOP) {
         owner.started = false;
      }
   }
}
