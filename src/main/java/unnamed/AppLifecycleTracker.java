/*
 * A single process-wide LifecycleOwner that counts activity resumes in resumeCount and drives
 * lifecycleRegistry from that count.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleTracker implements LifecycleOwner
{
   public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
   public int startedCount;
   public int resumeCount;
   public Handler handler;
   public boolean firstResume = true;
   public boolean firstPause = true;
   public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
   public final TaskDispatcher delayedPauseRunnable = new TaskDispatcher(2, this);
   public final SharedStateHelper initializationListener = new SharedStateHelper(this);

   public final void activityResumed()
   {
      // Only the step from zero to one resumed activity acts: the first resume ever emits
      // ON_RESUME, and any later one cancels a pending delayedPauseRunnable.
      if (++resumeCount == 1)
      {
         if (firstResume)
         {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            firstResume = false;
            return;
         }
         final Handler handler = this.handler;
         // The handler must be set before any resume after the first, or this throws
         // NullPointerException.
         handler.getClass();
         handler.removeCallbacks(delayedPauseRunnable);
      }
   }

   @Override
   public final Lifecycle getLifecycle()
   {
      return lifecycleRegistry;
   }
}
