package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import launcher.novel.launcher.app.v2.R;

/**
 * Long presses on the grid of WallpaperLocalView: a stored wallpaper (any cell but the first,
 * "add" one) can be deleted, with its thumbnail, after the user confirms.
 */
public final class LongClickDispatcher implements AdapterView.OnItemLongClickListener {
    public final WallpaperLocalView localView;

    public LongClickDispatcher(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Id 0 is the "add" cell, which cannot be deleted. Returning false leaves the press
        // unconsumed.
        if (id == 0) {
            return false;
        }
        // The list has no entry for the add cell, hence position - 1.
        final String thumbPath = (String) localView.wallpapers.get(position - 1);
        new AlertDialog.Builder(localView.activity)
                .setMessage(R.string.wallpaper_delete_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only ".png" is stripped, so "sunset.png" becomes "sunset".
                    String name = new File(thumbPath).getName().replace(".png", "");
                    // The stored picture keeps the thumbnail's name with its own extension.
                    File[] stored = new File(WallpaperUtils.baseDir).listFiles();
                    if (stored != null) {
                        for (File file : stored) {
                            String fileName = file.getName();
                            int dot = fileName.lastIndexOf('.');
                            // Files match by the name before the last dot, so "sunset.jpg" and
                            // "sunset.webp" both go. dot > 0 skips names such as ".nomedia".
                            if (file.isFile() && dot > 0 && fileName.substring(0, dot).equals(name)) {
                                file.delete();
                            }
                        }
                    }
                    // The thumbnail goes last, and only once the user has confirmed.
                    new File(thumbPath).delete();
                    // thumbPath is a String, so remove(Object) is called, not remove(int).
                    localView.wallpapers.remove(thumbPath);
                    localView.adapter.notifyDataSetChanged();
                })
                .show();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
