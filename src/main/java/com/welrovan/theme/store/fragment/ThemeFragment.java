/*
 * Shows the theme store as a pager with tabs, in one of two layouts chosen by the base-class flag.
 * Store mode has a single feed page under tab 2; otherwise a latest page and a category page sit
 * under tabs 0 and 1. The fragment is its own page-change listener, so currentTab and the tab
 * strip follow each swipe, and goToPage relies on that to skip jumps to the current page. A
 * receiver is created and registered in onStart and unregistered in onStop. It refreshes the pages
 * when a theme is installed or uninstalled. In a package whose name contains ".test", a spinner of
 * test theme folders and a test-mode checkbox are also shown.
 */
package com.welrovan.theme.store.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.StoreServer;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.lib.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import launcher.novel.launcher.app.v2.R;

import unnamed.ArrayUtils;
import unnamed.MultiPageAdapter;
import unnamed.ReceiverCompat;
import unnamed.SelectionDispatcher;
import unnamed.TestConfigCallback;
import unnamed.TestModeListener;
import unnamed.ThemeClickListener;
import unnamed.ThemeTabBinding;
import unnamed.ThemeTabListener;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThemeFragment extends BaseThemeFragment implements ViewPager.OnPageChangeListener {
    /**
     * Static, so all instances share it; onCreate resets it to false, and the checkbox is
     * initialised from it.
     */
    public static boolean testModeChecked;
    public ThemeFragment$registerReceiver$1 receiver;
    public ThemeTabBinding binding;
    /**
     * Index of the selected page, set to 2 or 0 in onCreateView and updated by onPageSelected.
     */
    public int currentTab;
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    public ThemeFeedView feedView;
    /**
     * Pages in pager order; the adapter is built from this list, so the first page added is page
     * 0.
     */
    public final ArrayList pageViews;

    public ThemeFragment() {
        super();
        pageViews = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when the fragment is not attached, before any config
        // request is made.
        this.requireContext();
        testModeChecked = false;
        Context context = this.getContext();
        ThemeConfigService.requestThemeConfig(context);
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(null);
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any Throwable, checked or not, such as an IOException from createNewFile below, is
        // rethrown unchanged through sneakyThrow.
        try {
            inflater.getClass();
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false);
            inflated.getClass();
            this.binding = (ThemeTabBinding) inflated;
            ThemeLoader.getThemePackageName(this.getContext());
            if (inStoreActivity) {
                this.feedView = new ThemeFeedView(this.requireContext(), null);
            } else {
                ThemeLatestView latest = new ThemeLatestView(this.requireContext(), null);
                // Each non-store page gets its onCreate call right after construction, before it
                // is added to the pager.
                latest.onCreate(null);
                this.latestView = latest;
                ThemeCategoryView category = new ThemeCategoryView(this.requireContext());
                category.onCreate(null);
                this.categoryView = category;
            }

            ArrayList pages = this.pageViews;
            // In store mode the pager has only the feed page, but currentTab and its tab use index
            // 2.
            if (inStoreActivity) {
                this.currentTab = 2;
                ThemeFeedView feed = this.feedView;
                if (feed != null) {
                    pages.add(feed);
                    this.getBinding().tabLayout.addTab(2, getString(R.string.theme_latest), new ThemeTabListener(this, 2));
                }

                this.getBinding().searchButton.setVisibility(View.GONE);
            } else {
                this.currentTab = 0;
                ThemeLatestView latest = this.latestView;
                if (latest != null) {
                    pages.add(latest);
                    this.getBinding().tabLayout.addTab(0, getString(R.string.theme_latest), new ThemeTabListener(this, 1));
                }

                ThemeCategoryView category = this.categoryView;
                if (category != null) {
                    pages.add(category);
                    this.getBinding().tabLayout.addTab(1, getString(R.string.theme_categories_tab_name), new ThemeTabListener(this, 0));
                }

                this.getBinding().searchButton.setOnClickListener(new ThemeClickListener(this, 0));
            }

            this.getBinding().viewPager.setAdapter(new MultiPageAdapter(pages));
            this.getBinding().viewPager.setCurrentItem(this.currentTab);
            this.getBinding().tabLayout.setCurrentTab(this.currentTab);
            this.getBinding().viewPager.addOnPageChangeListener(this);
            String packageName = this.requireContext().getPackageName();
            packageName.getClass();
            // Test controls appear only when the package name contains ".test"; otherwise the
            // checkbox is hidden.
            if (packageName.contains(".test")) {
                this.getBinding().testSpinner.setVisibility(View.VISIBLE);
                Context context = this.requireContext();
                String savedConfig = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("test_themes_dir_cfg", "");
                // The array sits in a holder that is passed to the download callback and the
                // spinner listener, so they all reach the same current array.
                Ref.ObjectRef themes = new Ref.ObjectRef();
                themes.element = new String[0];
                Throwable failure = null;
                try {
                    ArrayList names = new ArrayList();
                    // A saved config that is not valid JSON, or that has no "theme" array, makes
                    // this block throw and triggers the fallback list below.
                    JSONArray array = new JSONObject(savedConfig).optJSONArray("theme");
                    int length = array.length();

                    for (int i = 0; i < length; ++i) {
                        String name = array.optString(i);
                        name.getClass();
                        names.add(name);
                    }

                    themes.element = names.toArray(new String[0]);
                } catch (Throwable e) {
                    failure = e;
                }

                // fall back to the built-in theme folders when the saved config can't be parsed
                if (failure != null) {
                    themes.element = new String[]{"Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"};
                }

                // The downloaded config is written to a cache file created first. The callback
                // receives the file, the context, the theme holder and this fragment.
                File configFile = new File(context.getCacheDir(), "test_theme.json");
                configFile.createNewFile();
                HashMap requests = Request.pendingCallbacks;
                Request.Companion.downloadRes(
                        context,
                        StoreServer.resolve(context, "https://resources.example/test/Theme_test_dir_cfg.json"),
                        configFile,
                        new TestConfigCallback(configFile, context, themes, this)
                );
                // The spinner is filled with the array as it stands now, either the parsed names
                // or the fallback list.
                this.getBinding().testSpinner.setAdapter(new ArrayAdapter(this.requireContext(),
                        R.layout.lib_theme_test_spinner_item, (Object[]) themes.element));
                String savedName = PreferenceManager.getDefaultSharedPreferences(this.requireContext())
                        .getString("theme_test_theme_name", "Theme1");
                // Falls back to Theme1 if the stored value is null.
                String selectedName = savedName != null ? savedName : "Theme1";
                AdapterView spinner = this.getBinding().testSpinner;
                int index = ArrayUtils.indexOf(selectedName, (Object[]) themes.element);
                // A negative index is clamped to 0, so a saved name missing from the list selects
                // the first entry.
                spinner.setSelection(index < 0 ? 0 : index);
                this.getBinding().testSpinner.setOnItemSelectedListener(new SelectionDispatcher(this, 2, themes));
                this.getBinding().testCheckBox.setVisibility(View.VISIBLE);
                this.getBinding().testCheckBox.setChecked(testModeChecked);
                this.getBinding().testCheckBox.setOnCheckedChangeListener(new TestModeListener(this, context));
            } else {
                this.getBinding().testCheckBox.setVisibility(View.GONE);
            }

            View menuButton = this.getBinding().menuButton;
            menuButton.getClass();
            menuButton.setOnClickListener(new ThemeClickListener(this, 1));
            this.getBinding().tabLayout.setUpWithPager(this.getBinding().viewPager);
            return this.getBinding().root;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches whichever of the latest and feed views this mode created.
        ThemeLatestView latest = this.latestView;
        if (latest != null) {
            latest.onDetach();
        }

        ThemeFeedView feed = this.feedView;
        if (feed != null) {
            feed.onDetach();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeLatestView latest = this.latestView;
        if (latest != null) {
            // Each start rebuilds the latest page's recycler and resumes the feed page before the
            // receiver is registered.
            latest.setUpRecycler();
        }

        ThemeFeedView feed = this.feedView;
        if (feed != null) {
            feed.onResume();
        }

        // A new receiver is made on every start and unregistered in onStop, so registration follows
        // the visible period.
        this.receiver = new ThemeFragment$registerReceiver$1(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("goto_categories_action");

        try {
            Context context = this.requireContext();
            ThemeFragment$registerReceiver$1 receiver = this.receiver;
            if (receiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiver");
            }

            ReceiverCompat.registerReceiver(context, receiver, filter, (String) null, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();

        try {
            Context context = this.requireContext();
            ThemeFragment$registerReceiver$1 receiver = this.receiver;
            if (receiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiver");
            }

            // If onStop runs without a prior onStart, the receiver is unset and unregistering fails; the
            // error is only logged.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final ThemeTabBinding getBinding() {
        ThemeTabBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    public final void goToPage(int page) {
        // Skips the jump when already on that page; currentTab is kept in step by onPageSelected.
        if (this.currentTab != page) {
            this.getBinding().viewPager.setCurrentItem(page);
        }

    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int page) {
        // Keeps currentTab in step, so goToPage can skip a jump to the page already shown, and
        // moves the tab strip to match a swipe.
        this.currentTab = page;
        this.getBinding().tabLayout.setCurrentTab(page);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers treat any throwable as unchecked; at run time it is
        // thrown as it is.
        throw (T) thrown;
    }

}
