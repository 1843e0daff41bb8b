package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.store.WallpaperTabActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * The buttons of the WallpaperTabActivity's title row: kind 0, the back button, closes the
 * screen; kind 1, the extra button, lets the user pick another app's wallpaper picker.
 */
public final class WallpaperTabClickListener implements View.OnClickListener {
    public final WallpaperTabActivity activity;
    public final int kind;

    public WallpaperTabClickListener(WallpaperTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes the screen. Any other kind opens the chooser.
        if (kind == 0) {
            activity.finish();
            return;
        }
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                activity.getString(R.string.wallpaper_mine_other));
        // If the chooser cannot be started, the user sees a toast instead of a crash.
        try {
            activity.startActivity(chooser);
        } catch (RuntimeException e) {
            Toast.makeText(activity, R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
