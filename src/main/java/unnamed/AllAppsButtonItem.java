/*
 * A launcher state for the all-apps view. It reports zero scale, fixed system UI flags, a shared
 * scale transition and a tint derived from the all-apps shift range. On entry it records the first
 * showing, closes floating views and announces the window change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

public final class AllAppsButtonItem extends LauncherState {
   /**
    * One transition instance is shared by every AllAppsButtonItem and returned by each
    * getTransition call.
    */
   public static final ScaleTransition controller = new ScaleTransition(0, AnimationCurves.DEFAULT_CURVE);

   public AllAppsButtonItem(int first, int second, int third, int fourth) {
      super(first, second, third, fourth);
   }

   @Override
   public final float getScale() {
      return 0.0F;
   }

   @Override
   public final int getSystemUiFlags(Launcher launcher) {
      return 20;
   }

   @Override
   public final ScaleTransition getTransition(Launcher launcher) {
      return controller;
   }

   @Override
   public final float[] getRgbTint(Launcher launcher) {
      // The third entry scales with the controller's shift range; a range of 800 gives -100.
      float[] tint = new float[]{1.0F, 0.0F, -launcher.allAppsController.shiftRange * 0.125F};
      return tint;
   }

   @Override
   public final void announceAccessibility(Launcher launcher) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
      // The flag is checked in the default shared preferences and is written only while it is
      // still unset.
      if (!prefs.getBoolean("launcher.apps_view_shown", false)) {
         PreferenceHelper.getInstance(launcher).putBoolean(PreferenceHelper.getPrefsName(launcher), "launcher.apps_view_shown", true);
      }

      // Floating views are closed with animation before the accessibility event is sent.
      AbstractFloatingView.closeAllOpenViews(launcher, true);
      Window window = launcher.getWindow();
      View decorView = window.getDecorView();
      decorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
   }

   @Override
   public final String getHintText(Launcher launcher) {
      return launcher.getString(R.string.all_apps_button_label);
   }
}
