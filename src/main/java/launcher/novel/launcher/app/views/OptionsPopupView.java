package launcher.novel.launcher.app.views;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

/**
 * The options of the desktop's edit mode: the wallpaper button opens the wallpaper picker.
 */
public class OptionsPopupView {

    /**
     * Which option was started last: 0 none, 1 the wallpaper picker.
     */
    public static int popupState = 0;

    /**
     * Opens the system's wallpaper picker, when wallpapers can be changed at all.
     */
    public static boolean startOption(View v) {
        Launcher launcher = Launcher.getLauncher(v.getContext());
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(launcher);
        // Checked first so that a device or policy forbidding wallpaper changes shows a message
        // instead of the picker.
        if (!wallpaperManager.isWallpaperSupported() || !wallpaperManager.isSetWallpaperAllowed()) {
            Toast.makeText(launcher, R.string.msg_disabled_by_admin, Toast.LENGTH_SHORT).show();
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
        try {
            // The user picks among the apps handling ACTION_SET_WALLPAPER; having none, or being
            // refused, ends in the catch.
            launcher.startActivity(Intent.createChooser(intent, launcher.getString(R.string.wallpaper_button_text)));
            // Set only after the start succeeds, and never reset here.
            popupState = 1;
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
