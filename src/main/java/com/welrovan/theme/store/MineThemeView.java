/*
 * Shows the downloaded themes in a two-column staggered grid. loadThemes reads the theme config
 * JSON, builds one item per entry whose folder exists under the theme directory, sorts the items,
 * and records each package's list index in mPkgPos. onResume and notifyThemesChanged copy that
 * result into mThemes, the list passed to the adapter. applyTheme marks the chosen theme applied,
 * broadcasts the apply action within this app, and hands a wallpaper.jpg to a background task when
 * one exists; otherwise it finishes at once. The receiver registered in onCreate feeds uninstall
 * and apply events back in, and onDetach unregisters it.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.DepthComparator;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.FileUtils2;
import unnamed.ReceiverCompat;
import unnamed.StringUtils;
import unnamed.ThemeItem;
import unnamed.ThemePreviewAdapter;
import unnamed.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

public class MineThemeView extends TabView {

    /**
     * The context given to the constructor; it is used for inflating, dialogs, toasts, broadcasts
     * and registering the receiver.
     */
    public final Context mContext;
    /**
     * Cleared and refilled in place rather than replaced, and handed to each adapter that
     * createAdapter builds.
     */
    public final ArrayList<ThemeItem> mThemes = new ArrayList<>();
    public ThemePreviewAdapter mAdapter;
    /**
     * Maps a package name to its index in the list loadThemes returns; applyTheme uses it to find
     * the item to unmark.
     */
    public final HashMap<String, Integer> mPkgPos = new HashMap<>();
    public RecyclerView mRecyclerView;
    public ProgressDialog mDialog;
    /**
     * Package of the current theme; it is compared against each item's package to set isApplied.
     */
    public String mThemePkg;
    /**
     * Starts true so that the first onResume builds the adapter and the grid; onResume and
     * onDetach set it back to false.
     */
    public boolean mThemeChanged = true;
    public boolean mClicked;
    /** Set while the wallpaper of a theme package is being applied, before the theme itself. */
    public boolean wallpaperApplied;
    public MineThemeView$registerBroadcastReceiver$1 mReceiver;

    public MineThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.mine_theme_view, this, true);
    }

    @Override
    public final void setThemePackage(String pkg) {
        mThemePkg = pkg;
        // A null package means this app's own package is the current theme.
        if (pkg == null) {
            mThemePkg = mContext.getPackageName();
        }
    }

    /**
     * Reloads from the config into mThemes and redraws, but keeps the existing adapter, unlike
     * onResume.
     */
    public final void notifyThemesChanged() {
        ArrayList<ThemeItem> list = loadThemes();
        mThemes.clear();
        mThemes.addAll(list);
        RecyclerView.Adapter adapter = mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Context context;

        context = this.mContext;

        mRecyclerView = (RecyclerView) findViewById(R.id.rv);

        // The receiver is created before registration so onDetach has an instance to unregister.
        // Registration errors are swallowed, so the view still works, just without live updates.
        mReceiver = new MineThemeView$registerBroadcastReceiver$1(this);

        try {
            IntentFilter filter = new IntentFilter("uninstall_theme");
            filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
            ReceiverCompat.registerReceiver(context, mReceiver, filter, null, 4);
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onDetach() {
        // Clearing the flag means a later onResume will not rebuild the adapter.
        mThemeChanged = false;
        Context context = mContext;
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onResume() {

        // The rebuild runs only while the flag is set, which is the first resume after
        // construction.
        if (mThemeChanged) {

            ArrayList<ThemeItem> list = loadThemes();
            ArrayList<ThemeItem> themes = mThemes;
            themes.clear();
            themes.addAll(list);

            ThemePreviewAdapter adapter = mAdapter;
            if (adapter != null) {

                // The old adapter is released before a new one replaces it: its context and
                // inflater are dropped, each item is recycled, and its list is emptied and
                // detached.
                adapter.inflater = null;
                adapter.context = null;

                List<ThemeItem> itemList = adapter.items;

                if (itemList != null) {
                    for (ThemeItem item : itemList) {
                        item.recycle();
                    }

                    itemList = adapter.items;
                    itemList.clear();

                    adapter.items = null;
                }

            }

            adapter = createAdapter();
            mAdapter = adapter;

            // Two columns, scrolling vertically.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.invalidateSpanAssignments();

            RecyclerView rv = mRecyclerView;

            if (rv != null) {
                adapter = mAdapter;
                rv.addItemDecoration(adapter.itemDecoration);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(mAdapter);
            }

            mThemeChanged = false;
        }

    }

    public ThemePreviewAdapter createAdapter() {
        return new ThemePreviewAdapter(mContext, mThemes);
    }

    /**
     * Hook for subclasses to put themes ahead of the config themes; since it is empty here, the
     * list starts with config themes.
     */
    public void addExtraThemes(ArrayList<ThemeItem> arrayList) {

    }

    /**
     * Builds a fresh list: the extras first, then the config themes whose folders exist, sorted.
     * It also fills mPkgPos as a side effect.
     */
    public final ArrayList<ThemeItem> loadThemes() {
        ArrayList<ThemeItem> arrayList = new ArrayList<>();
        addExtraThemes(arrayList);

        JSONObject theme = null;
        try {

            // A missing config file, or one that fails to parse, leaves theme null, so only the
            // extras are returned.
            String str2 = ThemeConfigService.readThemeConfigFile();
            if (str2 != null) {

                theme = new JSONObject(str2);
            }

        } catch (JSONException e) {
        } catch (Exception e) {
        }

        if (theme == null) {
            return arrayList;
        } else {

            ArrayList<ThemeItem> themes = new ArrayList<>();

            try {

                JSONArray themeJsonList = theme.optJSONArray("themes");

                if (themeJsonList != null) {

                    int size = themeJsonList.length();

                    for (int i = 0; i < size; ++i) {
                        JSONObject obj = themeJsonList.optJSONObject(i);
                        ThemeItem item = new ThemeItem();

                        ArrayList category = item.categories;
                        ArrayList expect1 = item.previewUrls;
                        ArrayList expect2 = item.longPreviewUrls;

                        // optString gives "" and optInt gives 0 when a key is missing.
                        item.name = obj.optString("theme_name");
                        item.path = FileUtils2.themePlayDir;
                        item.id = obj.optInt("theme_id");
                        item.likeCount = obj.optInt("theme_like");

                        expect1.clear();

                        JSONArray json = obj.optJSONArray("theme_preview");

                        if (json != null) {

                            int count = json.length();

                            for (int j = 0; j < count; ++j) {
                                String preview = json.optString(j);
                                // Uri.encode leaves the listed characters as they are, so URL
                                // separators and existing %-escapes survive, while a space becomes
                                // %20.
                                expect1.add(Uri.encode(preview, "-![.:/,%?&=]"));
                            }

                        }

                        if (CollectionUtils.isNotEmpty(expect1)) {
                            item.coverUrl = (String) expect1.get(0);
                        }

                        json = obj.optJSONArray("theme_preview_9-19");
                        if (json != null) {
                            int count = json.length();

                            for (int j = 0; j < count; ++j) {
                                String preview = json.optString(j);
                                expect2.add(Uri.encode(preview, "-![.:/,%?&=]"));
                            }
                        }

                        // The cover is the first normal preview, replaced by the first long
                        // preview when there is one.
                        if (CollectionUtils.isNotEmpty(expect2)) {
                            item.coverUrl = (String) expect2.get(0);
                        }

                        category.clear();

                        json = obj.optJSONArray("category_name");

                        if (json != null) {

                            int count = json.length();

                            for (int j = 0; j < count; ++j) {
                                category.add(json.optString(j));
                            }
                        }

                        if (category != null && !category.isEmpty()) {
                            item.category = (String) category.get(0);
                        }

                        String url = obj.optString("zip_url");
                        item.zipUrl = Uri.encode(url, "-![.:/,%?&=]");
                        // Marking the item remote sends applyTheme down the broadcast path rather
                        // than the delayed-task path.
                        item.remote = true;

                        // The package name is the fixed prefix plus the theme name; that prefix is
                        // 19 characters, which the substring below removes, so
                        // "com.welrovan.theme.Blue" gives folder "Blue".
                        item.packageName = "com.welrovan.theme." + item.name;
                        item.isApplied = TextUtils.equals(item.packageName, mThemePkg);

                        // strip the "com.welrovan.theme." prefix to get the theme folder name
                        String prefix = item.packageName.substring(19);

                        File fa = new File(item.path + prefix);

                        // Only themes whose folder exists on disk are kept; the folder's
                        // modification time is stored on the item.
                        if (fa.exists()) {
                            item.lastModified = fa.lastModified();
                            themes.add(item);
                        }
                    }

                }

                if (themes.size() > 1) {
                    Collections.sort(themes, new DepthComparator(14));
                }

                int size = themes.size();

                for (int i = 0; i < size; ++i) {

                    ThemeItem item = themes.get(i);

                    // The index is counted after the extras, so with two extra themes the first
                    // config theme maps to 2.
                    mPkgPos.put(item.packageName, arrayList.size());

                    arrayList.add(themes.get(i));
                }

                themes.clear();

            } catch (Exception e) {
            }

            // If parsing throws part way through the first loop, no config themes are added; if it
            // throws in the second loop, the ones already copied stay.
            return arrayList;
        }
    }

    /**
     * The dialog is dismissed and the toast shown only once applyTheme has created a dialog; the
     * grid is redrawn in every case.
     */
    public final void onThemeApplyFinished() {
        if (mDialog != null) {
            mDialog.dismiss();
            Context context = mContext;
            String text = "Theme applied, go back to desktop to use";
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
        RecyclerView.Adapter adapter = mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing for null or for a theme already applied. Otherwise it shows a progress dialog
     * before choosing between the remote and local paths.
     */
    public final void applyTheme(ThemeItem themeData) {
        if (themeData == null || themeData.isApplied) {
            return;
        }
        MobclickThemeReceiver.onEvent(getContext(), "theme_mine_click_apply_theme");
        Context context = mContext;
        mDialog = new ProgressDialog(context);
        String message = context.getString(R.string.applying_theme);
        mDialog.setMessage(message);
        mDialog.show();

        if (themeData.remote) {

            String name = mThemePkg;

            HashMap<String, Integer> map = mPkgPos;

            Integer deft = 0;
            // A package with no recorded index falls back to 0, so the first list entry is the one
            // that gets unmarked.
            int index = ((Number) map.getOrDefault(name, deft)).intValue();

            ArrayList<ThemeItem> list = this.mThemes;
            ThemeItem oldTh;

            if (index >= 0 && index < list.size()) {
                oldTh = list.get(index);
            } else {
                oldTh = null;
            }

            if (oldTh != null) {
                oldTh.isApplied = false;
            }

            // mThemePkg is updated before the broadcast, so later loads mark this theme as
            // applied.
            mThemePkg = themeData.packageName;

            themeData.isApplied = true;

            name = themeData.name;
            // The view's own receiver also listens for this action; with no "theme_data" extra, it
            // can at most clear the adapter's selected item and then redraws.
            Intent intent = new Intent(AppUtils.concatStrings(context.getPackageName(), ".ACTION_APPLY_THEME"));
            intent.putExtra("EXTRA_THEME_FILE_NAME", name);

            name = themeData.packageName;
            intent.putExtra("EXTRA_THEME_PKG", name);

            name = themeData.name;
            intent.putExtra("EXTRA_THEME_NAME", name);

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);

            // The folder name for the wallpaper is the theme name with leading and trailing
            // characters at or below a space trimmed.
            String prefix = themeData.name;

            // trim leading and trailing whitespace
            int len = prefix.length() - 1;
            // Trim trace for "  Blue ": count moves from 0 to 2, len moves from 6 to 5, and
            // subSequence(2, 6) gives "Blue". An all-blank name ends with count = len + 1, which
            // gives "".
            int count = 0;
            boolean startFound = false;

            while (count <= len) {

                boolean compare;
                int left;

                if (!startFound) {
                    left = count;
                } else {
                    left = len;
                }
                int forBlank = Intrinsics.compare(prefix.charAt(left), 32);
                if (forBlank <= 0) {
                    compare = true;
                } else {
                    compare = false;
                }

                if (!startFound) {
                    if (!compare) {
                        startFound = true;
                    } else {
                        count += 1;
                    }
                } else if (!compare) {
                    break;
                } else {
                    len -= 1;
                }
            }

            prefix = prefix.subSequence(count, len + 1).toString();

            name = StringUtils.concat(FileUtils2.themePlayDir, prefix, "/wallpaper.jpg");

            // When the wallpaper file exists, the work is handed to the background executor and
            // the method returns; without it, the apply finishes here.
            if (FileUtils2.exists(name)) {
                BackgroundExecutor.execute(new DispatchRunnable(name, 14, this));
                return;
            }
            onThemeApplyFinished();
            return;
        }
        // Non-remote themes go through a task posted on this view after 100 ms.
        DispatchTask fnRun = new DispatchTask(this, themeData, 2, false);

        postDelayed(fnRun, 100L);
    }
}
