package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.config.StoreServer;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The grid of one section of the wallpaper store's Latest tab (a row of MultiTypeAdapter): a
 * square tile per wallpaper (IconItem) of the section. A tile shows the stored picture when it is
 * on the device, kept in cache by address, else the picture loaded from the store; a tap opens
 * the wallpaper in WallpaperSetActivity.
 */
public final class LatestWallpaperAdapter extends BaseAdapter implements View.OnClickListener {
    public Context context;
    /** Decoded stored pictures by the wallpaper's address. */
    public LruCache cache;
    public ArrayList wallpapers;
    public LayoutInflater inflater;
    /** The category data of the section (WallpaperCategory.categoryData). */
    public Object categoryData;

    @Override
    public final int getCount() {
        // A null list shows an empty grid.
        return wallpapers != null ? wallpapers.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so ids change whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Only a new view gets its height and listener. Recycled views keep both.
            view = inflater.inflate(R.layout.play_wallpaper_item, parent, false);
            int columns = context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
            // Tile height is the screen width less 6 pixels, shared by the columns. For example,
            // (1080 - 6) / 3 = 358 pixels.
            view.getLayoutParams().height = (PrefsHelper.screenWidth - 6) / columns;
            view.setOnClickListener(this);
        }
        IconItem item = (IconItem) wallpapers.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);
        // The cache is keyed by url, so a wallpaper without a url is decoded again every time.
        Bitmap bitmap = item.url != null && cache != null ? (Bitmap) cache.get(item.url) : null;
        if (bitmap == null && item.localPath != null && WallpaperUtils.deleteIfTooSmall(item.localPath)) {
            // Decoded near the tile height, so a large file does not take its full size in memory.
            bitmap = decode(item.localPath, view.getLayoutParams().height);
            if (bitmap != null && item.url != null && cache != null) {
                cache.put(item.url, bitmap);
            }
        }
        if (bitmap != null) {
            // Clearing Glide first stops an earlier request for this reused view from replacing
            // the bitmap.
            Glide.with(context).clear(imageView);
            imageView.setImageBitmap(bitmap);
        } else if (item.url != null) {
            Glide.with(context).load(StoreServer.resolve(item.url)).placeholder(R.drawable.ic_wallpaper_default_images).centerCrop().into(imageView);
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
        }
        // The tile's tag holds its wallpaper, for the tap.
        view.setTag(item);
        return view;
    }

    /** The stored picture, decoded at no less than about size pixels a side; null when it fails. */
    private static Bitmap decode(String path, int size) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // inSampleSize doubles while both halved sides stay at least size. For example,
            // 4000x3000 at size 358 gives 8, which is 500x375.
            options.inSampleSize = 1;
            while (size > 0 && options.outWidth / (options.inSampleSize * 2) >= size
                    && options.outHeight / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    public final void onClick(View view) {
        // context must be an Activity, or the cast throws. The result comes back with request code
        // 1.
        Intent intent = new Intent(context, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", (IconItem) view.getTag());
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
