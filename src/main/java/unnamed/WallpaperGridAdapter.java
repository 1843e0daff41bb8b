package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welrovan.theme.store.WallpaperLocalView;

import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

/**
 * The grid of WallpaperLocalView: first the "add from gallery" cell (row id 0), then one cell per
 * stored wallpaper thumbnail (the view's wallpapers, paths of thumb/*.png).
 */
public final class WallpaperGridAdapter extends BaseAdapter {
    public final WallpaperLocalView localView;
    public final HashMap<String, Bitmap> thumbnails = new HashMap<>();

    public WallpaperGridAdapter(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public final int getCount() {
        // Always at least 1: the add cell stays even when there are no paths.
        return (localView.wallpapers != null ? localView.wallpapers.size() : 0) + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Position 0 has no item; the other positions shift down by one into the path list.
        return position == 0 ? null : localView.wallpapers.get(position - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Recycled views are reused, so every branch below sets the image again.
            view = LayoutInflater.from(localView.activity).inflate(R.layout.play_wallpaper_item, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.wallpaperitem);
        imageView.setMinimumHeight(localView.getResources().getDimensionPixelSize(R.dimen.wallpaper_local_cell_height));
        if (position == 0) {
            imageView.setImageResource(R.drawable.ic_wallpaper_add);
            return view;
        }
        String path = (String) localView.wallpapers.get(position - 1);
        // Thumbnails are cached by path for the adapter's life, so scrolling back does not decode
        // again.
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            try {
                // A missing or unreadable file gives null. Out of memory is caught and treated the
                // same way.
                bitmap = BitmapFactory.decodeFile(path);
            } catch (OutOfMemoryError e) {
                bitmap = null;
            }
            if (bitmap != null) {
                // Failures are not cached, so a later call tries that file again.
                thumbnails.put(path, bitmap);
            }
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(localView.placeholderDrawable);
        }
        return view;
    }
}
