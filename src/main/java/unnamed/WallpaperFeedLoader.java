package unnamed;

import android.util.Log;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Coroutine body with two modes in one class. g builds a fresh copy with the same view and mode
 * for each run.
 */
public final class WallpaperFeedLoader extends re2 implements xj0 {
    // 0 loads the wallpaper list, any other value refreshes the view.
    public final int mode;
    public final LiveWallpaperFeedView feedView;

    public WallpaperFeedLoader(LiveWallpaperFeedView liveWallpaperFeedView, lv continuation, int i) {
        super(continuation);
        this.mode = i;
        this.feedView = liveWallpaperFeedView;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.mode;
        fo2 unit = fo2.a;
        rw coroutineScope = (rw) obj;
        lv continuation = (lv) obj2;
        switch (i) {
            case 0:
                return ((WallpaperFeedLoader) g(continuation, coroutineScope)).h(unit);
            default:
                return ((WallpaperFeedLoader) g(continuation, coroutineScope)).h(unit);
        }
    }

    @Override
    public final lv g(lv continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new WallpaperFeedLoader(this.feedView, continuation, 0);
            default:
                return new WallpaperFeedLoader(this.feedView, continuation, 1);
        }
    }

    @Override
    public final Object h(Object obj) {
        int i = this.mode;
        fo2 unit = fo2.a;
        LiveWallpaperFeedView liveWallpaperFeedView = this.feedView;
        switch (i) {
            case 0:
                zn1.Q(obj);
                Log.i("LiveWallpaper", "onStart: 1");
                // Reading the field makes sure the view class is initialized.
                int classInit = LiveWallpaperFeedView.classInit;
                // Parsed entries go into a separate list, so items is emptied before any new data
                // arrives.
                ArrayList loaded = new ArrayList();
                ArrayList items = liveWallpaperFeedView.items;
                items.clear();
                try {
                    WallpaperJsonTask.parseJson(new JSONObject(WallpaperJsonTask.loadJson(liveWallpaperFeedView.getContext())), loaded, liveWallpaperFeedView.pendingItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If parsing yields nothing, including after an exception, a background task is
                // started with a callback, and this run adds no items.
                if (loaded.isEmpty()) {
                    WallpaperJsonTask task = new WallpaperJsonTask(liveWallpaperFeedView.getContext());
                    task.callback = new TaskCallback(12, liveWallpaperFeedView);
                    task.execute(new Void[0]);
                }
                // Shuffling a copy leaves loaded in its parsed order.
                List shuffled = gq.E0(loaded);
                Collections.shuffle(shuffled);
                // At most 20 items are shown. With 7 parsed entries, all 7 appear in random order.
                int min = Math.min(20, loaded.size());
                items.addAll(((ArrayList) shuffled).subList(0, min));
                return unit;
            default:
                zn1.Q(obj);
                ArrayList shownItems = liveWallpaperFeedView.items;
                Log.i("LiveWallpaper", "onStart: 2 size=" + shownItems.size());
                // The placeholder stays visible while the list is empty. 8 is View.GONE.
                if (shownItems.size() > 0) {
                    liveWallpaperFeedView.binding.placeholderView.setVisibility(8);
                }
                // The adapter refresh runs even when there are no items.
                liveWallpaperFeedView.adapter.f();
                return unit;
        }
    }
}
