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

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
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
import unnamed.fo2;
import unnamed.lw1;
import unnamed.nt2;
import unnamed.DataBindingUtil;
import unnamed.oy1;
import unnamed.py1;
import unnamed.ViewDataBinding;
import unnamed.rd2;
import unnamed.tw0;

/**
 * Theme store tab; it also listens for page changes of its own pager through nt2.
 */
public final class ThemeFragment extends BaseThemeFragment implements nt2 {
    public static boolean testModeChecked;
    public ThemeFragment$registerReceiver$1 receiver;
    public ThemeTabBinding binding;
    public int currentTab;
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    public ThemeFeedView feedView;
    public final ArrayList pageViews;

    public ThemeFragment() {
        super();
        pageViews = new ArrayList();
    }

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        this.Y();
        // Static, so the test-mode checkbox state resets each time any instance is created.
        testModeChecked = false;
        Context context = this.s();
        ThemeConfigService.requestThemeConfig(context);
        Activity activity = this.q();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Clears the window background, presumably so it is not drawn under the fragment's
                // own opaque layout.
                window.setBackgroundDrawable(null);
            }
        }

    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            inflater.getClass();
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false);
            inflated.getClass();
            this.binding = (ThemeTabBinding) inflated;
            ThemeLoader.getThemePackageName(this.s());
            if (inStoreActivity) {
                this.feedView = new ThemeFeedView(this.Y(), null);
            } else {
                ThemeLatestView latest = new ThemeLatestView(this.Y(), null);
                latest.init(null);
                this.latestView = latest;
                ThemeCategoryView category = new ThemeCategoryView(this.Y());
                category.init(null);
                this.categoryView = category;
            }

            ArrayList pages = this.pageViews;
            if (inStoreActivity) {
                // Store mode uses tab index 2 for its single page, matching LiveFragment.
                this.currentTab = 2;
                ThemeFeedView feed = this.feedView;
                if (feed != null) {
                    pages.add(feed);
                    this.getBinding().tabLayout.addTab(2, x(R.string.theme_latest), new ThemeTabListener(this, 2));
                }

                this.getBinding().searchButton.setVisibility(8);
            } else {
                this.currentTab = 0;
                ThemeLatestView latest = this.latestView;
                if (latest != null) {
                    pages.add(latest);
                    // Tab 0 gets listener argument 1 and tab 1 gets 0; which page each tap selects
                    // depends on ThemeTabListener.
                    this.getBinding().tabLayout.addTab(0, x(R.string.theme_latest), new ThemeTabListener(this, 1));
                }

                ThemeCategoryView category = this.categoryView;
                if (category != null) {
                    pages.add(category);
                    this.getBinding().tabLayout.addTab(1, x(R.string.theme_categories_tab_name), new ThemeTabListener(this, 0));
                }

                this.getBinding().searchButton.setOnClickListener(new ThemeClickListener(this, 0));
            }

            this.getBinding().viewPager.w(new MultiPageAdapter(pages));
            this.getBinding().viewPager.x(this.currentTab);
            this.getBinding().tabLayout.setCurrentTab(this.currentTab);
            this.getBinding().viewPager.b(this);
            String packageName = this.Y().getPackageName();
            packageName.getClass();
            // Test tools appear only in builds whose package name contains ".test".
            if (rd2.V(packageName, ".test", false)) {
                this.getBinding().testSpinner.setVisibility(0);
                Context context = this.Y();
                String savedConfig = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("test_themes_dir_cfg", "");
                lw1 themes = new lw1();
                themes.l = new String[0];
                Object result;
                try {
                    ArrayList names = new ArrayList();
                    JSONArray array = new JSONObject(savedConfig).optJSONArray("theme");
                    // Throws if the saved config is empty or has no "theme" array; the catch turns
                    // that into the fallback list.
                    int length = array.length();

                    for (int i = 0; i < length; ++i) {
                        String name = array.optString(i);
                        name.getClass();
                        names.add(name);
                    }

                    themes.l = names.toArray(new String[0]);
                    result = fo2.a;
                } catch (Throwable e) {
                    result = new oy1(e);
                }

                // fall back to the built-in theme folders when the saved config can't be parsed
                if (py1.a(result) != null) {
                    themes.l = new String[]{"Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"};
                }

                File configFile = new File(context.getCacheDir(), "test_theme.json");
                // Created empty first so the download has a target file.
                configFile.createNewFile();
                HashMap requests = Request.requestMap;
                // Asynchronous; the spinner below is built from the local list, and
                // TestConfigCallback receives the same holder to apply later changes.
                Request.Companion.downloadRes(
                        context,
                        "https://resources.example/test/Theme_test_dir_cfg.json",
                        configFile,
                        new TestConfigCallback(configFile, context, themes, this)
                );
                this.getBinding().testSpinner.setAdapter(new ArrayAdapter(this.Y(),
                        R.layout.lib_theme_test_spinner_item, (Object[]) themes.l));
                String savedName = PreferenceManager.getDefaultSharedPreferences(this.Y())
                        .getString("theme_test_theme_name", "Theme1");
                String selectedName = savedName != null ? savedName : "Theme1";
                AdapterView spinner = this.getBinding().testSpinner;
                int index = ArrayUtils.indexOf(selectedName, (Object[]) themes.l);
                // An unknown saved name falls back to the first entry.
                spinner.setSelection(index < 0 ? 0 : index);
                this.getBinding().testSpinner.setOnItemSelectedListener(new SelectionDispatcher(this, 2, themes));
                this.getBinding().testCheckBox.setVisibility(0);
                this.getBinding().testCheckBox.setChecked(testModeChecked);
                this.getBinding().testCheckBox.setOnCheckedChangeListener(new TestModeListener(this, context));
            } else {
                this.getBinding().testCheckBox.setVisibility(8);
            }

            View menuButton = this.getBinding().menuButton;
            menuButton.getClass();
            menuButton.setOnClickListener(new ThemeClickListener(this, 1));
            this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
            return this.getBinding().root;
        } catch (Throwable thrown) {
            // Rethrows any error from building the view unchanged, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void L() {
        this.Q = true;
        ThemeLatestView latest = this.latestView;
        if (latest != null) {
            latest.release();
        }

        ThemeFeedView feed = this.feedView;
        if (feed != null) {
            feed.release();
        }

    }

    @Override
    public final void R() {
        this.Q = true;
        ThemeLatestView latest = this.latestView;
        if (latest != null) {
            latest.setUpRecycler();
        }

        ThemeFeedView feed = this.feedView;
        if (feed != null) {
            feed.setUpRecycler();
        }

        // A new receiver is made on every resume and unregistered in S, so registration follows
        // the visible period.
        this.receiver = new ThemeFragment$registerReceiver$1(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("goto_categories_action");

        try {
            Context context = this.Y();
            ThemeFragment$registerReceiver$1 receiver = this.receiver;
            if (receiver == null) {
                tw0.B0("receiver");
            }

            ReceiverCompat.registerReceiver(context, receiver, filter, (String) null, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void S() {
        this.Q = true;

        try {
            Context context = this.Y();
            ThemeFragment$registerReceiver$1 receiver = this.receiver;
            if (receiver == null) {
                tw0.B0("receiver");
            }

            // If S runs without a prior R, the receiver is unset and unregistering fails; the
            // error is only logged.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final ThemeTabBinding getBinding() {
        ThemeTabBinding binding = this.binding;
        if (binding == null) {
            tw0.B0("binding");
        }

        return binding;
    }

    public final void goToPage(int page) {
        // Skips the jump when already on that page; currentTab is kept in step by m.
        if (this.currentTab != page) {
            this.getBinding().viewPager.x(page);
        }

    }

    @Override
    public final void h(float offset, int offsetPixels) {
    }

    @Override
    public final void j(int state) {
    }

    @Override
    public final void m(int page) {
        this.currentTab = page;
        this.getBinding().tabLayout.setCurrentTab(page);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
