/*
 * Shows the store's Latest themes in a staggered grid. addNewDataFromConfig reads the theme config
 * file and builds a ThemeItem for each JSON entry. It keeps only the items whose first category is
 * Latest and passes them to sortThemes, which orders them by the sort type saved in preferences.
 * The adapter is built on the same themes list, so each reload refills that list in place and then
 * notifies the adapter. The host must call onCreate before setUpRecycler, because the RecyclerView
 * is looked up there. refresh reloads on demand and shows a spinner while the list is still empty,
 * and onDetach empties the list and recycles the adapter.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LoadingDialog;
import unnamed.ThemeItem;
import unnamed.Preconditions;
import unnamed.TaskRunnable;
import unnamed.ThemeAdapter;
import unnamed.FileUtils2;
import unnamed.DepthComparator;
import unnamed.CollectionUtils;

public class ThemeLatestView extends TabView {
    public static final int DEFAULT_SORT = 0;
    public RecyclerView recyclerView;
    public ThemeAdapter adapter;
    /**
     * List shared with the adapter. It stays null until the first addNewDataFromConfig call, and
     * refresh reads its size, so a load such as setUpRecycler has to run first.
     */
    public ArrayList themes;
    /**
     * Starts true so that the first setUpRecycler call builds the adapter.
     */
    public boolean needsRefresh = true;
    /**
     * Running position counter given to each parsed item. It is never reset, so positions keep
     * rising across reloads: a first load of 10 entries gets 0 to 9, and the next load starts at
     * 10. Entries later filtered out still use up a number.
     */
    public int nextItemIndex = 0;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this view.
     */
    public final Handler handler = new Handler();
    /**
     * Set once refresh has shown the spinner; while it is non-null, refresh never creates a second
     * one.
     */
    public LoadingDialog loadingDialog;
    public final Activity activity;

    public ThemeLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Throws ClassCastException unless the view is created with an Activity context. The
        // Activity is used for the adapter, preferences, toasts and the dialog.
        this.activity = (Activity) context;
        LayoutInflater.from(this.activity).inflate(R.layout.theme_latest_view, this, true);
    }

    public ThemeLatestView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setUpRecycler, which uses recyclerView without a null check.
        recyclerView = findViewById(R.id.rv);
    }

    @Override
    public final void onDetach() {
        // Cleared first so a setUpRecycler call after onDetach does not rebuild the adapter.
        needsRefresh = false;
        ArrayList arrayList = themes;
        if (arrayList != null) {
            // Clearing the shared list also empties what the adapter shows.
            arrayList.clear();
        }
        ThemeAdapter themeAdapter = adapter;
        if (themeAdapter != null) {
            themeAdapter.recycle();
        }
    }

    public final void setUpRecycler() {
        // needsRefresh makes this a one-shot setup; onDetach() clears it so a later call after
        // teardown does nothing.
        if (needsRefresh) {
            // Loads the data first, so the new adapter starts with the filled list.
            addNewDataFromConfig();
            ThemeAdapter themeAdapter = adapter;
            if (themeAdapter != null) {
                themeAdapter.recycle();
            }

            adapter = new ThemeAdapter(activity, themes);
            adapter.fixedHeight = true;
            // The column count comes from an integer resource, so it can differ by screen
            // configuration.
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(getResources().getInteger(R.integer.theme_grid_columns_latest),
                            StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.invalidateSpanAssignments();
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            // The decoration is added only once, because the needsRefresh gate keeps this block
            // from running a second time.
            recyclerView.addItemDecoration(adapter.itemDecoration);
            recyclerView.setAdapter(adapter);
            needsRefresh = false;
        }
    }

    @Override
    public final void refresh() {
        // The spinner and the delayed task are set up only on a refresh that finds no dialog yet
        // and an empty list. Any other call goes straight to reloading.
        if (loadingDialog == null && themes.size() == 0) {
            if (!ThemeLoader.isNetworkConnected(activity)) {
                // With no network, only a toast is shown; the reload below is still attempted.
                Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog = new LoadingDialog(activity, R.style.ThemeCustomDialog);
                loadingDialog.progressMax = -1;

            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The back key can cancel the dialog, but touching outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();

                // Posted to run on the handler 5000 ms later. The spinner stays up until then
                // unless the reload below dismisses it.
                TaskRunnable taskRunnable = new TaskRunnable(7, this);
                handler.postDelayed(taskRunnable, 5000L);
            }
        }

        // Runs whether or not the spinner was shown. If the config can already be read,
        // addNewDataFromConfig dismisses the spinner that was just shown.
        addNewDataFromConfig();
        ThemeAdapter themeAdapter = adapter;
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    public final void addNewDataFromConfig() {
        // Reuses the same list object so the adapter built on it keeps seeing the data.
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList();
        }

        String jsonString;
        try {
            jsonString = ThemeConfigService.readThemeConfigFile();
        } catch (Exception e) {
            // A read failure is treated like a missing file: nothing is parsed and themes stays
            // empty.
            jsonString = null;
        }
        Log.i("ThemeLatestView", "addNewDataFromConfig: json=" + jsonString);
        if (jsonString != null) {
            // Any readable config dismisses the spinner, even if parsing fails below.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Items are collected here and copied into themes only after the whole array parses.
            // An exception anywhere in the loop therefore leaves themes empty.
            ArrayList arrayList = new ArrayList();

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // getJSONArray throws when "themes" is missing or is not an array, which ends
                // parsing through the catch below.
                JSONArray themesJsonArray = jsonObject.getJSONArray("themes");

                for (int i = 0; i < themesJsonArray.length(); i++) {
                    JSONObject themeJsonObject = themesJsonArray.getJSONObject(i);
                    ThemeItem themeItem = new ThemeItem();
                    ArrayList tags = themeItem.tags;
                    ArrayList categories = themeItem.categories;
                    ArrayList previews = themeItem.previewUrls;
                    ArrayList previewsHd = themeItem.longPreviewUrls;
                    // The opt getters fall back to defaults when a key is missing: an empty string
                    // for text, 0 for ints and NaN for zip_size.
                    themeItem.name = themeJsonObject.optString("theme_name");
                    themeItem.path = FileUtils2.themePlayDir;
                    themeItem.id = themeJsonObject.optInt("theme_id");
                    themeItem.likeCount = themeJsonObject.optInt("theme_like");
                    themeItem.zipSize = themeJsonObject.optDouble("zip_size");
                    // Only a prime_tag equal to 1 marks the item prime.
                    themeItem.isPrime = themeJsonObject.optInt("prime_tag") == 1;
                    // In this package every theme is flagged prime, whatever "prime_tag" says.
                    if ("com.welrovan.os.launcher".equals(getContext().getPackageName())) {
                        themeItem.isPrime = true;
                    }
                    previews.clear();
                    JSONArray previewsJsonArray = themeJsonObject.optJSONArray("theme_preview");
                    String s;
                    if (previewsJsonArray != null) {
                        for(int j = 0; j < previewsJsonArray.length(); j++) {
                            s = previewsJsonArray.getString(j);
                            // Uri.encode escapes characters outside its unreserved set and the
                            // listed allowed characters. URL separators such as : / ? & = and
                            // existing % escapes are kept, while a space, for example, becomes
                            // %20.
                            String cleanPreviewUrl = Uri.encode(s, "-![.:/,%?&=]");
                            previews.add(cleanPreviewUrl);
                        }
                    }

                    previewsJsonArray = themeJsonObject.optJSONArray("theme_preview_9-19");
                    // The HD list is replaced only when the array is present and non-empty;
                    // otherwise the item keeps whatever previewsHd already held.
                    if (previewsJsonArray != null && previewsJsonArray.length() > 0) {
                        previewsHd.clear();

                        for(int j = 0; j < previewsJsonArray.length(); j++) {
                            s = previewsJsonArray.getString(j);
                            String cleanPreviewUrl = Uri.encode(s, "-![.:/,%?&=]");
                            previewsHd.add(cleanPreviewUrl);
                        }
                    }
                    // The cover uses the first HD preview, then the first regular preview. If
                    // there is neither, coverUrl is left unset.
                    if (CollectionUtils.isNotEmpty(previewsHd)) {
                        themeItem.coverUrl = (String) previewsHd.get(0);
                    } else if (CollectionUtils.isNotEmpty(previews)) {
                        themeItem.coverUrl = (String) previews.get(0);
                    }

                    categories.clear();
                    // Unlike the opt lookups, a missing category_name or tag_category array throws
                    // and aborts the whole parse, which leaves themes empty.
                    JSONArray categoriesJsonArray = themeJsonObject.getJSONArray("category_name");
                    for (int j = 0; j < categoriesJsonArray.length(); ++j) {
                        categories.add(categoriesJsonArray.getString(j));
                    }
                    // categories is never null here; if "category_name" is an empty array, the
                    // item keeps no category and is left out of the Latest list below.
                    if (!categories.isEmpty()) {
                        themeItem.category = (String)categories.get(0);
                    }
                    tags.clear();
                    JSONArray tagsJsonArray = themeJsonObject.getJSONArray("tag_category");
                    for (int j = 0; j < tagsJsonArray.length(); j++) {
                        tags.add(tagsJsonArray.getString(j));
                    }

                    String s1 = themeJsonObject.optString("zip_url");
                    // An absent zip_url gives an empty string, which stays empty after encoding.
                    themeItem.zipUrl = Uri.encode(s1, "-![.:/,%?&=]");
                    themeItem.remote = true;
                    // For example, a theme named Ocean gets the package name
                    // com.welrovan.theme.Ocean.
                    themeItem.packageName = "com.welrovan.theme." + themeItem.name;
                    // strip the "com.welrovan.theme." prefix to get the local file name
                    s = themeItem.packageName.substring(19);
                    // The item counts as downloaded when a file named after the theme exists at
                    // themePlayDir plus the name. The two are joined by plain concatenation, with
                    // no separator added.
                    if ((new File(themeItem.path + s)).exists()) {
                        themeItem.downloaded = true;
                    }
                    themeItem.position = nextItemIndex++;
                    arrayList.add(themeItem);
                }

                Iterator itr = arrayList.iterator();
                while (itr.hasNext()) {
                    ThemeItem themeItemObj = (ThemeItem) itr.next();
                    // Keeps only items whose first category equals Latest, ignoring case; the rest
                    // were parsed but are discarded.
                    if ("Latest".equalsIgnoreCase(themeItemObj.category)) {
                        themes.add(themeItemObj);
                    }
                }

                // Sorting runs inside the try, so an exception while sorting is only logged as
                // well.
                sortThemes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void sortThemes() {
        if (CollectionUtils.isNotEmpty(themes)) {
            // The sort choice is stored as theme_latest_sort in store_pref_file and defaults to 0.
            // Any value other than 0, 1 or 2 leaves the order as loaded.
            SharedPreferences preferences = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
            int sortType = preferences.getInt("theme_latest_sort", DEFAULT_SORT);
            if (sortType == 0) {
                ArrayList tabSortedThemes = new ArrayList();

                // Walks backwards because matched items are removed from themes inside the loop.
                // Going down the index keeps every item not yet visited at its position.
                for (int i = themes.size() - 1; i >= 0; --i) {
                    ThemeItem themeItem = (ThemeItem) themes.get(i);

                    String tabName;
                    // An item moves to tabSortedThemes when any tab name in
                    // KKStoreTabHostActivity.items appears among its tags or categories. The
                    // contains check stops it being added twice when several tab names match.
                    Iterator itr = (KKStoreTabHostActivity.items).iterator();
                    while (itr.hasNext()) {
                        tabName = (String) itr.next();
                        if (tabSortedThemes.contains(themeItem)) {
                            continue;
                        }
                        if (themeItem.tags.contains(tabName)) {
                            tabSortedThemes.add(themeItem);
                            themes.remove(themeItem);
                        } else if (themeItem.categories.contains(tabName)) {
                            tabSortedThemes.add(themeItem);
                            themes.remove(themeItem);
                        }
                    }
                }

                // Matched items go first in random order, and the rest follow sorted by
                // DepthComparator(24). For example, themes A, B, C with only B tagged by a tab
                // name end as B, then A and C in comparator order.
                Collections.shuffle(tabSortedThemes);
                Collections.sort(themes, new DepthComparator(24));
                tabSortedThemes.addAll(themes);
                themes.clear();
                themes.addAll(tabSortedThemes);
            } else if (sortType == 1) {
                // Type 1 gives a fresh random order on each load.
                Collections.shuffle(themes);
            } else if (sortType == 2) {
                Collections.sort(themes, new DepthComparator(25));
            }
        }

        // The adapter is notified even when the list is empty, so it redraws the cleared state.
        ThemeAdapter themeAdapter = adapter;
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }
}
