/*
 * Shows the home wallpaper feed, reusing the theme feed layout and binding with a
 * WallpaperFeedAdapter. onCreate and onResume each run a WallpaperLoadTask on the IO dispatcher.
 * When it completes, another WallpaperLoadTask runs on the main dispatcher. loadWallpapers parses
 * the wallpaper config into IconItems, picks up to 20 by ranking and shuffles them, then swaps
 * them into wallpaperList under that list's lock.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.welrovan.theme.store.TabView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.novel.launcher.app.v2.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ChooseItemComparator;
import unnamed.DataBindingUtil;
import unnamed.IconItem;
import unnamed.IntKeyHolder;
import unnamed.LiveEffectUtils;
import unnamed.ThemeFeedViewBinding;
import unnamed.ViewDataBinding;
import unnamed.WallpaperFeedAdapter;
import unnamed.WallpaperLoadTask;
import unnamed.WallpaperUtils;

/**
 * 首页壁纸分类现实瀑布流
 * The homepage wallpaper classification screen waterfall
 */
public final class WallpaperFeedView extends TabView implements CoroutineScope {
   public static final int DEFAULT_STATE = 0;
   public final CoroutineScope scope = CoroutineScopeKt.MainScope();
   /**
    * Guarded by its own monitor; loadWallpapers replaces the contents while holding it.
    */
   public final ArrayList wallpaperList = new ArrayList();
   public final WallpaperFeedAdapter scrollCallback = new WallpaperFeedAdapter(this);
   public final ThemeFeedViewBinding binding;
   public final int itemPadding;
   public final int spanCount;

   public static final void loadWallpapers(WallpaperFeedView view) {
      view.getContext();
      String json = WallpaperUtils.readConfig();
      ArrayList result = new ArrayList();
      if (json != null) {
         ArrayList parsed = WallpaperUtils.parseWallpapers(json);
         ArrayList topItems = new ArrayList();
         ArrayList secondaryItems = new ArrayList();
         ArrayList remainingItems = new ArrayList();
         for (IconItem item : (ArrayList<IconItem>) parsed) {
            topItems.add(item);
            if (topItems.size() > 6) {
               // Keep the six best items on top; the overflow goes to the next groups
               IntKeyHolder keyHolder = new IntKeyHolder(10);
               Collections.sort(topItems, new ChooseItemComparator(1, keyHolder));
               IconItem removed = (IconItem) topItems.remove(topItems.size() - 1);
               // The first six items evicted from the top group go to secondaryItems, in eviction
               // order rather than by rank; later ones go to remainingItems.
               if (secondaryItems.size() < 6) {
                  secondaryItems.add(removed);
                  continue;
               }
               remainingItems.add(removed);
            }
         }
         result.addAll(topItems);
         result.addAll(secondaryItems);
         // result holds at most 12 here, so at most 8 remaining items are added. For example, 30
         // parsed items give 6 top, 6 secondary and 18 remaining; min(max(1, 8), 18) = 8 are
         // added, for 20 in all. With 10 items there are no remaining, so nothing is added.
         result.addAll(remainingItems.subList(0, Math.min(Math.max(1, 20 - result.size()), remainingItems.size())));
         // Shuffling discards the ranked order; the ranking only decides which items are kept.
         Collections.shuffle(result);
      }
      // The new list is built outside the lock and swapped in one step, so code locking the same
      // list never sees it half-filled. A missing config leaves the list empty.
      synchronized (view.wallpaperList) {
         view.wallpaperList.clear();
         view.wallpaperList.addAll(result);
      }
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // invokeOnCompletion fires however the IO job ends, including failure or cancellation, so
      // the main-thread task runs in those cases too.
      BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WallpaperLoadTask(this, null, 0)).invokeOnCompletion(cause -> {
         // The feed is redrawn on the main thread once the list is loaded.
         BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WallpaperLoadTask(this, null, 1));
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onResume() {
      // Same as onCreate, but with a different variant for the IO task.
      BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WallpaperLoadTask(this, null, 2)).invokeOnCompletion(cause -> {
         BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WallpaperLoadTask(this, null, 1));
         return Unit.INSTANCE;
      });
   }

   public WallpaperFeedView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public WallpaperFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.spanCount = 2;
      // Reuses the theme feed layout and its binding class.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
      this.binding = (ThemeFeedViewBinding) inflated;
      this.itemPadding = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
      ThemeFeedViewBinding current = this.binding;
      if (current == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      }

      current.recyclerView.setAdapter(this.scrollCallback);
      current = this.binding;
      if (current == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      }

      // Note that gridSpan is the layout manager and layoutManager the spacing, the reverse of
      // the names used in ThemeFeedView.
      current.recyclerView.setLayoutManager(this.scrollCallback.gridSpan);
      current = this.binding;
      if (current == null) {
         LiveEffectUtils.throwUninitialized("binding");
         throw null;
      }

      current.recyclerView.addItemDecoration(this.scrollCallback.layoutManager);
   }
}
