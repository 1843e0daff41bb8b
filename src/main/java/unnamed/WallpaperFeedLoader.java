/*
 * Coroutine body that runs in two modes against a LiveWallpaperFeedView. Mode 0 clears the view's
 * items, parses the stored wallpaper JSON into a fresh list, and starts a background
 * WallpaperJsonTask when nothing was parsed. It then adds up to twenty shuffled entries. Any other
 * mode logs the item count, hides the placeholder once items exist and tells the adapter the data
 * changed. Both modes return Unit.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Coroutine body with two modes in one class, run in the feed view's scope.
 */
public final class WallpaperFeedLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // 0 loads the wallpaper list, any other value refreshes the view.
    public final int mode;
    public final LiveWallpaperFeedView feedView;
    public final Continuation continuation;

    public WallpaperFeedLoader(LiveWallpaperFeedView liveWallpaperFeedView, Continuation continuation, int i) {
        this.mode = i;
        this.feedView = liveWallpaperFeedView;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        LiveWallpaperFeedView liveWallpaperFeedView = this.feedView;
        switch (i) {
            case 0:
                Log.i("LiveWallpaper", "onStart: 1");
                // Reading the field makes sure the view class is initialized.
                int classInit = LiveWallpaperFeedView.classInit;
                ArrayList loaded = new ArrayList();
                ArrayList items = liveWallpaperFeedView.items;
                items.clear();
                // A failure while loading or parsing is only printed, and loaded keeps whatever
                // was added before the failure.
                try {
                    WallpaperJsonTask.parseJson(new JSONObject(WallpaperJsonTask.loadJson(liveWallpaperFeedView.getContext())), loaded, liveWallpaperFeedView.pendingItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When nothing was parsed, a task is started with a TaskCallback of kind 12 on
                // this view, and this pass adds no items because min is 0.
                if (loaded.isEmpty()) {
                    WallpaperJsonTask task = new WallpaperJsonTask(liveWallpaperFeedView.getContext());
                    task.callback = new TaskCallback(12, liveWallpaperFeedView);
                    task.execute(new Void[0]);
                }
                List shuffled = new ArrayList(loaded);
                Collections.shuffle(shuffled);
                // Caps the shown list at 20: with 35 loaded entries, 20 random ones are added;
                // with 7, all 7 are added in shuffled order.
                int min = Math.min(20, loaded.size());
                items.addAll(((ArrayList) shuffled).subList(0, min));
                return unit;
            default:
                ArrayList shownItems = liveWallpaperFeedView.items;
                Log.i("LiveWallpaper", "onStart: 2 size=" + shownItems.size());
                // The placeholder stays visible while the list is empty.
                if (shownItems.size() > 0) {
                    liveWallpaperFeedView.binding.placeholderView.setVisibility(View.GONE);
                }
                liveWallpaperFeedView.adapter.notifyDataSetChanged();
                return unit;
        }
    }
}
