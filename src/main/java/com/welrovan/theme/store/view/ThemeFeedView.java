/*
 * Shows the theme store's home feed and fills it from the saved theme configuration JSON. The
 * constructor connects the RecyclerView to a ThemeFeedAdapter, which also supplies the layout
 * manager and item decoration, and then adds a floating button. onStart and onResume each launch a
 * ThemeLoadTask in the view's main-thread coroutine scope and attach a ThemeLoadCallback for when
 * it completes; refresh reruns the onResume path, and onDetach cancels the scope. loadThemeData
 * rebuilds themeDataList, turning each JSON entry into a ThemeItem.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.DataBindingUtil;
import unnamed.FileUtils2;
import unnamed.FloatingClickListener;
import unnamed.ThemeFeedAdapter;
import unnamed.ThemeFeedViewBinding;
import unnamed.ThemeFeedScrollListener;
import unnamed.ThemeItem;
import unnamed.ThemeLoadCallback;
import unnamed.ThemeLoadTask;
import unnamed.ViewDataBinding;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 主题瀑布流
 * Homepage theme waterfall
 */
public final class ThemeFeedView extends TabView implements CoroutineScope {
   public static final int DEFAULT_STATE = 0;
   public final int spanCount;
   /**
    * MainScope, so coroutines launched through this view run on the main dispatcher unless another
    * dispatcher is passed.
    */
   public final CoroutineScope scope = CoroutineScopeKt.MainScope();
   /**
    * Theme entries shown by the feed; loadThemeData clears and refills this list in place and caps
    * it at 20 items.
    */
   public final ArrayList<ThemeItem> themeDataList = new ArrayList<>();
   /**
    * Serves as the RecyclerView adapter and also provides the layoutManager and callback item
    * decoration that the constructor installs.
    */
   public final ThemeFeedAdapter scrollCallback = new ThemeFeedAdapter(this);
   public final ThemeFeedViewBinding binding;
   public final int itemPadding;
   public final ImageView floatingButton;
   public int selectedPosition;

   /**
    * Clears themeDataList first, then parses into a separate list and copies it in only after
    * every entry has parsed. A missing file, a missing "themes" array or any exception therefore
    * leaves the feed empty. Exceptions, including JSON errors, reach the caller unchanged through
    * sneakyThrow.
    */
   public static final void loadThemeData(ThemeFeedView view) {
      try {
         ArrayList<ThemeItem> themes = view.themeDataList;
         themes.clear();
         String json = ThemeConfigService.readThemeConfigFile();
         ArrayList<ThemeItem> listData = new ArrayList<>();
         if (json != null) {
            JSONArray themeArray = new JSONObject(json).optJSONArray("themes");
            if (themeArray != null) {
               int themeCount = themeArray.length();
               for (int i = 0; i < themeCount; i++) {
                  // Each element must be a JSON object; any other type throws ClassCastException
                  // and stops the whole load.
                  JSONObject themeObject = (JSONObject) themeArray.get(i);
                  ThemeItem it = new ThemeItem();
                  it.name = themeObject.optString("theme_name");
                  // Every item gets the same install directory; the theme's folder name is
                  // appended below to check whether it is downloaded.
                  it.path = FileUtils2.themePlayDir;
                  it.id = themeObject.optInt("theme_id");
                  it.likeCount = themeObject.optInt("theme_like");
                  it.zipSize = themeObject.optDouble("zip_size");
                  // Only a prime_tag of exactly 1 marks a prime theme; a missing key reads as 0.
                  it.isPrime = themeObject.optInt("prime_tag") == 1;

                  JSONArray previewArray = themeObject.optJSONArray("theme_preview");
                  ArrayList previewUrls = it.previewUrls;
                  if (previewArray != null) {
                     int previewCount = previewArray.length();
                     for (int j = 0; j < previewCount; j++) {
                        String picUrl = previewArray.getString(j);
                        // Uri.encode keeps letters, digits, the unreserved marks and the listed
                        // characters such as : / ? & = % and percent-encodes everything else. For
                        // example, "a b.jpg" becomes "a%20b.jpg", while the URL structure and any
                        // existing %XX escapes are left intact.
                        previewUrls.add(Uri.encode(picUrl, "-![.:/,%?&=]"));
                     }
                  }

                  JSONArray preview919Array = themeObject.optJSONArray("theme_preview_9-19");
                  ArrayList previewUrls919 = it.longPreviewUrls;
                  // The long previews replace the list's contents only when the array exists and
                  // is non-empty; otherwise the list keeps whatever the new ThemeItem started
                  // with.
                  if (preview919Array != null && preview919Array.length() > 0) {
                     previewUrls919.clear();
                     int previewCount = preview919Array.length();
                     for (int j = 0; j < previewCount; j++) {
                        String url = preview919Array.getString(j);
                        previewUrls919.add(Uri.encode(url, "-![.:/,%?&=]"));
                     }
                  }

                  // coverUrl stays unset when there are no preview images, so readers must
                  // handle that case.
                  if (CollectionUtils.isNotEmpty(previewUrls)) {
                     it.coverUrl = (String) previewUrls.get(0);
                  }

                  JSONArray tagArray = themeObject.optJSONArray("tag_category");
                  ArrayList tags = it.tags;
                  if (tagArray != null) {
                     int tagCount = tagArray.length();
                     for (int j = 0; j < tagCount; j++) {
                        // Tag entries are cast to String, so a non-string tag throws and stops the
                        // load.
                        tags.add((String) tagArray.get(j));
                     }
                  }

                  // Category names are appended to tags as well, and only the first becomes
                  // category.
                  JSONArray categoryArray = themeObject.optJSONArray("category_name");
                  if (categoryArray != null) {
                     int categoryCount = categoryArray.length();
                     for (int j = 0; j < categoryCount; j++) {
                        tags.add((String) categoryArray.get(j));
                        if (j == 0) {
                           it.category = (String) categoryArray.get(j);
                        }
                     }
                  }

                  String zipUrl = themeObject.optString("zip_url");
                  // The zip URL gets the same encoding as the preview URLs.
                  it.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
                  // Marks the item as one of the store's online themes.
                  it.remote = true;
                  it.packageName = AppUtils.concatBuilder("com.welrovan.theme.", it.name);
                  // Drops the 19-character "com.welrovan.theme." prefix, leaving the theme name as
                  // the folder name, e.g. "Ocean" -> "Ocean".
                  String themeFolder = it.packageName.substring(19);
                  // A theme counts as downloaded when a file or directory named after it exists
                  // under the shared path; otherwise downloaded keeps its initial value.
                  if (new File(AppUtils.concatStrings(it.path, themeFolder)).exists()) {
                     it.downloaded = true;
                  }

                  Log.i("测试", "initThemeData: " + it.name + " " + previewUrls919 + " ");
                  listData.add(it);
               }

               // themes was cleared above and is still empty here, so the bound works out to
               // min(20, n). For example, 35 parsed themes keep the first 20, 5 keep all 5, and 0
               // keep none.
               themes.addAll(listData.subList(0, Math.min(Math.max(1, 20 - themes.size()), listData.size())));
               Log.i("测试", "initThemeData themeDataList " + themes.size());
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ThemeFeedView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Order matters here: the binding must be inflated before getBinding is used, and the floating
    * button layout must be inflated into this view before findViewById can find floating_button.
    */
   public ThemeFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.spanCount = 2;
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
      this.binding = (ThemeFeedViewBinding) inflated;
      // Padding is read from dimens in pixels and truncated to int.
      this.itemPadding = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
      this.getBinding().recyclerView.setAdapter(this.scrollCallback);
      this.getBinding().recyclerView.setLayoutManager(this.scrollCallback.layoutManager);
      this.getBinding().recyclerView.addItemDecoration(this.scrollCallback.callback);
      LayoutInflater.from(context).inflate(R.layout.floating_theme_click_button, this, true);
      View button = this.findViewById(R.id.floating_button);
      this.floatingButton = (ImageView) button;
      this.getBinding().recyclerView.addOnScrollListener(new ThemeFeedScrollListener(this));
      this.floatingButton.setOnClickListener(new FloatingClickListener(context, 1));
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

   @Override
   public final void onDetach() {
      // Cancels every load still running in this view's scope.
      CoroutineScopeKt.cancel(this, null);
   }

   @Override
   public final void onStart() {
      // Uses the scope's main dispatcher with default start. The ints passed to ThemeLoadTask and
      // ThemeLoadCallback differ from onResume's, so the two entry points run different variants
      // of the load. Once onDetach has cancelled the scope, launches here are cancelled at once,
      // because the scope's job is never recreated.
      BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeLoadTask(this, null, 0))
              .invokeOnCompletion(new ThemeLoadCallback(this, 1));
   }

   @Override
   public final void onResume() {
      BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeLoadTask(this, null, 1))
              .invokeOnCompletion(new ThemeLoadCallback(this, 0));
   }

   /** Reloads the feed, as when it resumes (a theme was installed or uninstalled). */
   @Override
   public final void refresh() {
      onResume();
   }

   /**
    * binding is assigned once in the constructor, so the throwing branch is reached only if the
    * inflated binding was null.
    */
   public final ThemeFeedViewBinding getBinding() {
      ThemeFeedViewBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return current;
   }

   // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is. The method never
      // returns, and callers write "throw sneakyThrow(...)" so the compiler sees the path end.
      throw (T) thrown;
   }
}
