/*
 * Runs the store screen with four tabs for themes, wallpapers, live wallpapers and the user's own
 * items, shown as pages of a ViewPager2 that cannot be swiped, so the radio group is the only way
 * to change page. Static state is shared with other classes: initStoragePaths fills storagePath
 * and the ThemePlay and wallpaper folder paths, and isPrimeUser and setPrimeUser keep
 * AdUtils.primeUser in step with the stored flag. openTab builds the intent whose extras onCreate
 * reads to choose the starting tab. onDestroy counts visits, frees the image caches and
 * unregisters the receiver that onCreate registered.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;
import unnamed.AdCallback2;
import unnamed.AdIdHelper;
import unnamed.AdUtils;
import unnamed.BitmapUtil;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;
import unnamed.Preconditions;
import unnamed.ProtoUtil;
import unnamed.ReceiverCompat;
import unnamed.TabCheckListener;
import unnamed.ThemePagerAdapter;
import unnamed.WallpaperUtils;

public class KKStoreTabHostActivity extends com.midelor.ToolbarActivity {
    public RadioGroup tabGroup;
    /**
     * SD 卡路径根目录
     */
    public static String storagePath;
    public static final ArrayList items = new ArrayList<>();
    public String selectedTab;
    public Toolbar toolbar;

    public ViewPager2 viewPager;
    public AdCallback2 primeUnlockReceiver;

    @Override
    public final void setupContentView(View view, boolean z) {
        // A layout that has a root_view is set up from that view instead of the one passed in, and
        // the second argument is always forced to true.
        View findViewById = findViewById(R.id.root_view);
        if (findViewById != null) {
            view = findViewById;
        }
        super.setupContentView(view, true);
    }


    /**
     * Prefers the app's own external files folder and falls back to the public storage root,
     * leaving every path unset when both are null. The wallpaper folder is always the ThemePlay
     * folder plus "wallpaper/", so with ThemePlay at "/a/.ThemePlay/" it becomes
     * "/a/.ThemePlay/wallpaper/".
     */
    public static void initStoragePaths(ContextWrapper contextWrapper) {
        File externalFilesDir = contextWrapper.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            storagePath = externalFilesDir.getPath();
            String sb2 = ProtoUtil.appendToString(new StringBuilder(), storagePath, "/.ThemePlay/");
            FileUtils2.themePlayDir =  sb2;
            String sb3 = sb2.concat("wallpaper/");
            WallpaperUtils.baseDir =  sb3;
            return;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            storagePath = externalStorageDirectory.getPath();
            String sb4 = ProtoUtil.appendToString(new StringBuilder(), storagePath, "/.ThemePlay/");
            FileUtils2.themePlayDir =  sb4;
            String sb5 = sb4.concat("/wallpaper/");
            WallpaperUtils.baseDir =  sb5;
        }
    }

    /**
     * Reads the stored flag, defaulting to false, and copies it into AdUtils.primeUser, so calling
     * this also refreshes the shared static.
     */
    public static boolean isPrimeUser(Context context) {
        boolean z = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getBoolean("prime_user", false);
        AdUtils.primeUser = z;
        return z;
    }

    /**
     * A null tab leaves EXTRA_TAB_STRING out, so onCreate opens the theme tab. When z is true,
     * onCreate replaces the tab with the last one saved.
     */
    public static void openTab(Context context, String str, boolean z) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("show_dialog_key", false);
        if (str != null) {
            intent.putExtra("EXTRA_TAB_STRING", str);
        }
        intent.putExtra("EXTRA_TAB_LAST", z);
        try {
            context.startActivity(intent);
        } catch (Exception e2) {
            // The first start can fail when the context is not an activity, so it is retried with
            // FLAG_ACTIVITY_NEW_TASK. A second failure is not caught.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void setPrimeUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
        AdUtils.primeUser = true;
        // commit() writes synchronously, so the flag is on disk before this returns; the static is
        // set first, so it is already true while the write runs.
        sharedPreferences.edit().putBoolean("prime_user", true).commit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate so that the helper is ready for anything the base class does
        // during creation.
        PrefsHelper.init(this);
        super.onCreate(bundle);
        setContentView(R.layout.play_main_activity);
        // storagePath is static, so the folders are resolved once per process and a second start
        // skips the lookup. The toast appears only when neither storage location was available.
        if (TextUtils.isEmpty(storagePath)) {
            initStoragePaths(this);
        }
        if (TextUtils.isEmpty(storagePath)) {
            Toast.makeText(this, R.string.sd_card_check_msg, Toast.LENGTH_LONG).show();
        }
        // 1 is the portrait orientation constant.
        setRequestedOrientation(1);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }
        AdIdHelper.init(this);
        if (!(getIntent() == null || !getIntent().getBooleanExtra("show_dialog_key", false))) {
        }
        primeUnlockReceiver = new AdCallback2(0);
        try {
            // A failed registration is swallowed; the try around unregisterReceiver in onDestroy
            // keeps a receiver that never registered from crashing teardown.
            ReceiverCompat.registerReceiver(this, primeUnlockReceiver, new IntentFilter(getPackageName() + ".PRIME_THEME_UNLOCK_ACTION"), null, 4);
        } catch (Exception e10) {
        }
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_enter_theme_store");
        toolbar = findViewById(R.id.toolbar);


        viewPager = findViewById(R.id.view_pager);
        if (!BitmapUtil.isFreeBuild && BitmapUtil.atLeastKitKat) {
            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO.
            viewPager.setImportantForAccessibility(2);
        }
        // Keeps up to three pages on each side of the current one alive, so moving between tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        // Read as an int despite the key's name, defaulting to 0, and passed to the adapter.
        int intExtra = getIntent().getIntExtra("EXTRA_TAB_CHILD_STRING", 0);
        viewPager.setAdapter(new ThemePagerAdapter(this, intExtra));
        // Disable swiping between tabs
        ViewPager2 viewPager = this.viewPager;
        viewPager.setUserInputEnabled(false);

        tabGroup = findViewById(R.id.radio_group);
        int i = 0;

        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this, i));

        Resources resources = getResources();
        // Each tab icon is 30 dp wide, its height scales with the drawable's aspect ratio, and
        // there is no gap between icon and text. Example: a 48×64 minimum size with 30 dp = 90 px
        // gives 64 × 90 / 48 = 120 px high.
        int dpToPx = BitmapUtil.dpToPx(this, 30.0f);
        int dpToPx2 = BitmapUtil.dpToPx(this, 0.0f);
        Drawable drawable = resources.getDrawable(R.drawable.theme_theme_tab_selector_new);
        drawable.setBounds(i, i, dpToPx, (drawable.getMinimumHeight() * dpToPx) / drawable.getMinimumWidth());
        RadioButton radioButton = (RadioButton) findViewById(R.id.theme_tab);
        radioButton.setCompoundDrawablePadding(dpToPx2);
        radioButton.setCompoundDrawables(null, drawable, null, null);

        // An empty StateListDrawable replaces the radio circle, leaving only the top icon and
        // text.
        radioButton.setButtonDrawable(new StateListDrawable());
        Drawable drawable2 = resources.getDrawable(R.drawable.theme_wallpaper_tab_selector_new);
        drawable2.setBounds(i, i, dpToPx, (drawable2.getMinimumHeight() * dpToPx) / drawable2.getMinimumWidth());
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.wallpaper_tab);
        radioButton2.setCompoundDrawablePadding(dpToPx2);
        radioButton2.setCompoundDrawables(null, drawable2, null, null);

        radioButton2.setButtonDrawable(new StateListDrawable());
        Drawable drawable3 = resources.getDrawable(R.drawable.theme_live_tab_selector);
        drawable3.setBounds(i, i, dpToPx, (drawable3.getMinimumHeight() * dpToPx) / drawable3.getMinimumWidth());
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.live_wallpaper_tab);
        radioButton3.setCompoundDrawablePadding(dpToPx2);
        radioButton3.setCompoundDrawables(null, drawable3, null, null);

        radioButton3.setButtonDrawable(new StateListDrawable());
        Drawable drawable4 = resources.getDrawable(R.drawable.theme_mine_tab_selector_new);
        drawable4.setBounds(i, i, dpToPx, (drawable4.getMinimumHeight() * dpToPx) / drawable4.getMinimumWidth());
        RadioButton radioButton4 = (RadioButton) findViewById(R.id.mine_tab);
        radioButton4.setCompoundDrawablePadding(dpToPx2);
        radioButton4.setCompoundDrawables(null, drawable4, null, null);
        radioButton4.setButtonDrawable(new StateListDrawable());
        selectedTab = getIntent() != null ? getIntent().getStringExtra("EXTRA_TAB_STRING") : null;
        // EXTRA_TAB_LAST overrides any tab name passed in with the saved last tab, and "THEME" is
        // used when none was saved.
        if (getIntent() != null && getIntent().getBooleanExtra("EXTRA_TAB_LAST", false)) {
            selectedTab = PreferenceHelper.getInstance(this).getString("store_pref_file", "pref_last_display_tab", "THEME");
        }

        String str = selectedTab;
        // Only the wallpaper and theme tabs set a title here. Any other non-null name, including
        // an unknown one, checks the mine tab, and a null name checks the theme tab.
        if (str != null) {
            if (TextUtils.equals(str, "WALLPAPER")) {
                tabGroup.check(R.id.wallpaper_tab);
                this.toolbar.setTitle(R.string.play_wallpaper_tab_title);
            } else if (TextUtils.equals(selectedTab, "THEME")) {
                tabGroup.check(R.id.theme_tab);
                this.toolbar.setTitle(R.string.play_theme_tab_title);
            } else if (TextUtils.equals(selectedTab, "LIVE_WALLPAPER")) {
                tabGroup.check(R.id.live_wallpaper_tab);
            } else {
                tabGroup.check(R.id.mine_tab);
            }
        } else {
            tabGroup.check(R.id.theme_tab);
            this.toolbar.setTitle(R.string.play_theme_tab_title);
        }

    }

    @Override
    public final void onDestroy() {
        // The count is read from the default preferences, where a missing value counts as 1, so
        // the first close stores 2. It is written through PreferenceHelper under its prefs name.
        int i = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_theme_store_back_time", 1) + 1;

        PreferenceHelper.getInstance(this).putInt(i, PreferenceHelper.getPrefsName(this), "pref_theme_store_back_time");
        ArrayList arrayList = WallpaperUtils.wallpaperCache;
        // trimToSize drops the backing array as well as the entries, and Glide's memory cache is
        // cleared too, so the screen's images can be freed.
        arrayList.clear();
        arrayList.trimToSize();
        Glide.get(this).clearMemory();
        try {
            unregisterReceiver(primeUnlockReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
        Preconditions.release(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers started by the pages' views answer this screen; the pages' fragments take them.
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Glide loads are paused while the screen is hidden and resumed in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("测试", "onResume: ");
        getApplication();

        Glide.with(this).resumeRequests();

    }

}
