/*
 * Builds one component per call to create(), chosen by the integer type fixed at construction.
 * Cases 0, 1, 2, 3, 5, 6 and 8 build a new object on each call, while cases 4, 7, 9, 10 and 11
 * hand back shared static instances, and cases 7 and 11 yield the same Schedulers.defaultExecutor.
 * Any type outside 0 to 11 gets a new FallbackComponent(4).
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.Objects;

public final class ComponentFactory implements LazyHolder {
   /**
    * Selector read on every create() call; because it is final, one factory always builds the same
    * kind of component.
    */
   public final int type;

   public ComponentFactory(int type) {
      this.type = type;
   }

   @Override
   public final Object create() {
      switch(this.type) {
      case 0:
         return new AdInfoProvider();
      case 1:
         return new AdSignalsProvider();
      case 2:
         AeadHelper instance = new AeadHelper();

         // A registration failure is logged and reported but not rethrown, so the AeadHelper is
         // returned either way.
         try {
            AeadRegistry.register();
         } catch (GeneralSecurityException e) {
            zze.zza("Failed to Configure Aead. ".concat(e.toString()));
            zzv.zzp().reportException("CryptoUtils.registerAead", e);
         }

         return instance;
      case 3:
         return new AdClientProvider();
      case 4:
         return ConfigHolder.INSTANCE;
      case 5:
         ValueHolder holder = new ValueHolder();
         holder.value = null;
         return holder;
      case 6:
         return new AdStateProvider();
      case 7:
         Config defaultConfig = Schedulers.defaultExecutor;
         // Throws NullPointerException if the static executor has not been set yet, rather than
         // handing out null.
         Objects.requireNonNull(defaultConfig);
         return defaultConfig;
      case 8:
         ThreadFactory threadFactory = Executors.defaultThreadFactory();
         LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
         TimeUnit unit = TimeUnit.SECONDS;
         // One core thread and one maximum thread over an unbounded queue run tasks one at a time
         // in submission order, and core timeout lets the idle thread end after 60 seconds.
         ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, unit, queue, threadFactory);
         threadPoolExecutor.allowCoreThreadTimeOut(true);
         // The unconfigurable wrapper hides the pool's setters, so callers cannot resize it; the
         // checks below then adapt it to a ListeningExecutor according to its runtime type.
         ExecutorService executorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
         ListeningExecutor result;
         if (executorService instanceof ListeningExecutor) {
            result = (ListeningExecutor)executorService;
         } else if (executorService instanceof ScheduledExecutorService) {
            ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)executorService;
            result = new ScheduledListeningExecutor(scheduledExecutorService);
         } else {
            result = new Config(executorService);
         }

         return result;
      case 9:
         Config backgroundConfig = Schedulers.backgroundExecutor;
         Objects.requireNonNull(backgroundConfig);
         return backgroundConfig;
      case 10:
         ScheduledListeningExecutor scheduled = Schedulers.scheduledExecutor;
         Objects.requireNonNull(scheduled);
         return scheduled;
      case 11:
         Config config = Schedulers.defaultExecutor;
         Objects.requireNonNull(config);
         return config;
      default:
         return new FallbackComponent(4);
      }
   }
}
