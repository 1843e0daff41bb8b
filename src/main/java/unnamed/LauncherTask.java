/*
 * A Runnable that performs one launcher chore picked by type. The chores are closing floating
 * views, logging and restarting a user event session, refreshing wallpaper colours and setting up
 * the event logger. Any other type flushes a deferred workspace update. Type and launcher are
 * fixed at construction, so an instance always does the same chore.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;

public final class LauncherTask implements Runnable {
   /**
    * Values 0 to 3 select a specific chore; every other value runs the default branch.
    */
   public final int type;
   public final Launcher launcher;

   public LauncherTask(int type, Launcher launcher) {
      this.type = type;
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      int type = this.type;
      Launcher launcher = this.launcher;
      switch (type) {
      case 0:
         // Closes the open floating views (folders, popups, sheets) without animation.
         AbstractFloatingView.closeAllOpenViews(launcher, false);
         return;
      case 1: {
         boolean flag = Launcher.sStateFlag;
         // Logging and the new session happen only when bit 2 of the activity flags is set;
         // otherwise this case does nothing.
         if ((launcher.activityFlags & 2) != 0) {
            launcher.getUserEventDispatcher().logActionCommand(7, ((LauncherState) launcher.stateManager.state).flags, -1);
            launcher.getUserEventDispatcher().startSession();
         }
         return;
      }
      case 2: {
         boolean flag = Launcher.sStateFlag;
         // Drops the cached wallpaper colours, so they are read again.
         WallpaperUtils2.markWallpaperChanged(launcher);
         return;
      }
      case 3: {
         boolean flag = Launcher.sStateFlag;
         // Runs only while ads are not removed, so the ad logger stays off once prime is bought.
         if (!AdUtils.isAdRemoved(launcher)) {
            InputStream stream = null;
            InputStreamReader streamReader = null;
            BufferedReader reader = null;
            try {
               // Checks whether the bundled asset lists this package name
               stream = launcher.getAssets().open("z");
               streamReader = new InputStreamReader(stream, "UTF-8");
               reader = new BufferedReader(streamReader);
               StringBuffer buffer = new StringBuffer();
               String line;
               while ((line = reader.readLine()) != null) {
                  buffer.append(line);
               }
               // Lines are joined without separators and searched for the package name with its
               // dots removed; com.example.app is looked for as comexampleapp.
               EventLogger.sPackageListed = new String(buffer).contains(launcher.getPackageName().replace(".", ""));
            } catch (Exception e) {
            } finally {
               // Each close has its own try, so a failure on one still lets the others run. Errors
               // while reading are ignored, leaving sPackageListed unchanged.
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (Exception e) {
                  }
               }

               if (streamReader != null) {
                  try {
                     streamReader.close();
                  } catch (Exception e) {
                  }
               }

               if (reader != null) {
                  try {
                     reader.close();
                  } catch (Exception e) {
                  }
               }
            }

            // The logger is created only when none exists; a failed construction is ignored and
            // the attach call below still runs.
            if (EventLogger.instance == null) {
               try {
                  EventLogger.instance = new EventLogger(launcher, 2);
                  EventLogger.sCreated = true;
               } catch (Exception e) {
               }
            }

            EventLogger.getInstance(launcher).attach(launcher);
         }
         return;
      }
      default: {
         DeferredUpdater updater = launcher.workspace.updater;
         // A pending update runs only when deferral is lifted. pending is cleared after update()
         // returns, so an exception there leaves it set.
         if (updater.deferred) {
            updater.deferred = false;
            if (updater.pending) {
               updater.update();
               updater.pending = false;
            }
         }
         return;
      }
      }
   }
}
