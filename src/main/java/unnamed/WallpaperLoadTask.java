package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.welrovan.theme.store.config.StoreServer;
import com.welrovan.theme.store.view.WallpaperFeedView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads wallpapers in the background, in two roles.
 * <ul>
 * <li>As a coroutine body (launched with a WallpaperFeedView): kind 0 and 2 read the catalog
 * into the feed's list (the first load and the reload on resume), kind 1 redraws the feed.</li>
 * <li>As a task of a WallpaperAdapter3 row: downloads one picture (the address given to
 * execute), keeps it in the adapter's cache and shows it in the row's image, unless the row was
 * given to another picture meanwhile.</li>
 * </ul>
 */
public final class WallpaperLoadTask extends AsyncTask<String, Void, Bitmap> implements Function2<Object, Object, Object> {
    public final WallpaperFeedView feedView;
    public final int kind;
    public final WallpaperAdapter3 adapter;
    public WeakReference target;
    public String url;

    /**
     * Feed role. The completion is not kept, and adapter stays null, so onPostExecute caches
     * nothing for this task.
     */
    public WallpaperLoadTask(WallpaperFeedView feedView, Continuation completion, int kind) {
        this.feedView = feedView;
        this.kind = kind;
        this.adapter = null;
    }

    /**
     * Row role. kind is -1, and feedView is null, so invoke is not meant for this task.
     */
    public WallpaperLoadTask(WallpaperAdapter3 adapter) {
        this.feedView = null;
        this.kind = -1;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Kind 1 only redraws. Every other kind, 0 and 2 alike, reloads the catalog.
        switch (kind) {
            case 1:
                feedView.scrollCallback.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                WallpaperFeedView.loadWallpapers(feedView);
                return Unit.INSTANCE;
        }
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        // The address is kept as given, not as resolved, so the cache key matches what the row
        // asked for.
        url = urls[0];
        // The stream is closed even when decoding throws.
        try (InputStream in = new URL(StoreServer.resolve(url)).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap == null || isCancelled()) {
            return;
        }
        // Only a row-role task has an adapter.
        if (adapter != null && adapter.bitmapCache != null) {
            adapter.bitmapCache.put(url, bitmap);
        }
        // The weak reference stops a pending download from keeping the row's view alive. target
        // may never have been set.
        ImageView imageView = target != null ? (ImageView) target.get() : null;
        // A reused row carries another task as its tag. The bitmap is then only cached.
        if (imageView != null && imageView.getTag() == this) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
