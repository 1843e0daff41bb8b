/*
 * Hosts the store's four tabbed pages in one container and switches between them by hiding and
 * showing fragments rather than replacing them. onCreate fixes the shared static storage paths,
 * styles the tab icons, and adds the page named by EXTRA_TAB or finds the restored pages by tag.
 * It then wires up the radio group, an interstitial ad and a content picker. switchFragment
 * records the visible page in currentFragment. The permission callback either refreshes wallpaper
 * and config data or closes the activity, and onDestroy empties the shared wallpaper and image
 * caches.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.fragment.LiveFragment;
import com.welrovan.theme.store.fragment.MineFragment;
import com.welrovan.theme.store.fragment.ThemeFragment;
import com.welrovan.theme.store.fragment.WallpaperFragment;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdBean3;
import unnamed.BitmapUtil;
import unnamed.CallbackAdapter2;
import unnamed.DataBindingUtil;
import unnamed.EventLogger;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.RadioCheckListener;
import unnamed.TabsBinding;
import unnamed.WallpaperUtils;
import unnamed.DensityUtils;

public final class SimpleStoreActivity extends ToolbarActivity {

    public TabsBinding binding;
    public ActivityResultLauncher<String> activityResultLauncher;
    public Fragment currentFragment;
    public ThemeFragment themeFragment;
    public LiveFragment liveFragment;
    public WallpaperFragment wallpaperFragment;
    public MineFragment mineFragment;

    /**
     * This field is static, so it is not tied to one activity instance; onDestroy sets it to null.
     */
    public static Bitmap cachedBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These paths are static and set only while storagePath is empty, so the first run fixes
        // them for the process. App-specific external storage is preferred, with the storage root
        // as the fallback.
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storagePath)) {
            File file = getExternalFilesDir(null);

            if (null != file) {
                KKStoreTabHostActivity.storagePath = file.getPath();
                FileUtils2.themePlayDir = KKStoreTabHostActivity.storagePath + "/.ThemePlay/";
                WallpaperUtils.baseDir = FileUtils2.themePlayDir.concat("wallpaper/");
            } else {
                file = Environment.getExternalStorageDirectory();

                if (null != file) {
                    KKStoreTabHostActivity.storagePath = file.getPath();
                    FileUtils2.themePlayDir = KKStoreTabHostActivity.storagePath + "/.ThemePlay/";
                    WallpaperUtils.baseDir = FileUtils2.themePlayDir.concat("/wallpaper/");
                }
            }
        }

        // Both sources failed. The user is warned, but the activity still builds its UI.
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storagePath)) {
            Toast.makeText(this, R.string.sd_card_check_msg, Toast.LENGTH_LONG).show();
        }

        binding = (TabsBinding) DataBindingUtil.setContentView(this, R.layout.simple_store_layout);

        final String activeTabName;
        final Bundle args = getIntent().getExtras();

        // With no extras or no key, the theme page opens. A name that matches no case adds no
        // page.
        if (null != args) {
            activeTabName = args.getString("EXTRA_TAB", "THEME");
        } else {
            activeTabName = "THEME";
        }

        final Resources resources = getResources();
        // Tab icons are 30 dp squares with no gap to the label.
        int designSize = BitmapUtil.dpToPx(this, 30);
        int padding = BitmapUtil.dpToPx(this, 0);

        Drawable drawable = resources.getDrawable(R.drawable.theme_theme_tab_selector_new, null);
        if (drawable != null) {
            int scaledHeight = drawable.getMinimumHeight() * designSize / drawable.getMinimumWidth();
            setTabIcon(binding.themeTab, drawable, padding, designSize);
        }

        drawable = resources.getDrawable(R.drawable.theme_wallpaper_tab_selector_new, null);
        if (drawable != null) {
            int scaledHeight = drawable.getMinimumHeight() * designSize / drawable.getMinimumWidth();
            setTabIcon(binding.wallpaperTab, drawable, padding, designSize);
        }

        drawable = resources.getDrawable(R.drawable.theme_live_tab_selector, null);

        if (drawable != null)
            setTabIcon(binding.liveWallpaperTab, drawable, padding, designSize);

        drawable = resources.getDrawable(R.drawable.theme_mine_tab_selector_new, null);

        if (drawable != null)
            setTabIcon(binding.mineTab, drawable, padding, designSize);

        // On a fresh start the fields are still null, so the chosen page is created here. It is
        // added under the tag that the restore branch and switchFragment rely on.
        if (null == savedInstanceState) {
            switch (activeTabName) {
                case "LIVE_WALLPAPER": {
                    if (null == liveFragment) {
                        liveFragment = new LiveFragment();
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment, liveFragment, "LIVE_WALLPAPER");
                    transaction.commit();
                    break;
                }
                case "MINE": {
                    if (null == mineFragment) {
                        mineFragment = new MineFragment();
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment, mineFragment, "MINE");
                    transaction.commit();
                    break;
                }
                case "WALLPAPER": {
                    if (null == wallpaperFragment) {
                        wallpaperFragment = new WallpaperFragment();
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment, wallpaperFragment, "WALLPAPER");
                    transaction.commit();
                    break;
                }
                case "THEME": {
                    if (null == themeFragment) {
                        themeFragment = new ThemeFragment();
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment, themeFragment, "THEME");
                    transaction.commit();
                    break;
                }
                default:
                    break;
            }
        } else {
            // After recreation, the fragment manager already holds the pages added earlier, and
            // they are found by the same tags. The theme page is shown and the rest are hidden. A
            // page that was never added comes back null.
            themeFragment = (ThemeFragment) getSupportFragmentManager().findFragmentByTag("THEME");
            wallpaperFragment = (WallpaperFragment) getSupportFragmentManager().findFragmentByTag("WALLPAPER");
            liveFragment = (LiveFragment) getSupportFragmentManager().findFragmentByTag("LIVE_WALLPAPER");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("MINE");
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (null != themeFragment)
                transaction.show(themeFragment);
            if (null != wallpaperFragment)
                transaction.hide(wallpaperFragment);
            if (null != liveFragment)
                transaction.hide(liveFragment);
            if (null != mineFragment)
                transaction.hide(mineFragment);
        }

        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(1, this));

        // An interstitial goes over the window's decor view only when the logger returns one.
        EventLogger eventLogger = EventLogger.getInstance(this);
        AdBean3 addB = eventLogger.getInterstitial(this);
        if (addB != null) {
            EventLogger.getInstance(this).showAd(addB, this, (ViewGroup) getWindow().getDecorView());
        }

        // Picks a picture; the picked picture opens in the wallpaper setter.
        final CallbackAdapter2 pickedCallback = new CallbackAdapter2(18, this);
        // GetContent takes a MIME type string at launch, and its result goes to pickedCallback.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                pickedCallback::onPicked);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shared caches are emptied when the activity goes away.
        WallpaperUtils.wallpaperCache.clear();
        WallpaperUtils.wallpaperCache.trimToSize();
        Glide.get(this).clearMemory();
        cachedBitmap = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. An empty result means the request was interrupted and
        // counts as a denial. 0 is PERMISSION_GRANTED; any other value closes the activity.
        if (requestCode == 123) {
            if (grantResults.length == 0 || grantResults[0] != 0) {
                Toast.makeText(this, "Please allow permission for theme!", Toast.LENGTH_LONG).show();
                this.finish();
            } else {
                // On a grant, a refresh broadcast limited to this app's package goes out first.
                // The config requests and the second broadcast follow only when a network is
                // available; otherwise the activity closes.
                Intent intent = new Intent(this.getPackageName() + ".refreshwallpaper1").setPackage(this.getPackageName());
                this.sendBroadcast(intent);
                boolean isNetworkConnected = BitmapUtil.isNetworkAvailable(getApplicationContext());
                if (isNetworkConnected) {
                    WpaperConfigService.requestWallpaperConfig(this);
                    ThemeConfigService.requestThemeConfig(this);
                    Intent intent3 = new Intent("com.welrovan.themeaction_uninstalled_theme").setPackage(this.getPackageName());
                    this.sendBroadcast(intent3);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                    finish();
                }

            }
        } else {
            Toast.makeText(this.getApplicationContext(), "It's a pity!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Glide requests tied to this activity stay paused until onResume resumes them.
        Glide.with(this).pauseRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    /**
     * Hides from and adds or shows to in one transaction, so only one page is visible at a time.
     * Pages are added once and afterwards only hidden or shown, which keeps their state. to must
     * not be null unless from is also null, in which case the equality check returns first.
     * Example: moving from the theme page to a wallpaper page not yet added hides the theme page
     * and adds the wallpaper page under its tag.
     */
    public final void switchFragment(Fragment from, Fragment to, String tagName) {
        if (Objects.equals(from, to)) return;

        if (from != null) {
            //隐藏当前的fragment，add下一个到Activity中
            if (!to.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(from);
                transaction.add(R.id.fragment, to, tagName);
                transaction.commit();
            } else {    //隐藏当前的fragment，显示下一个
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(from);
                transaction.show(to);
                transaction.commit();
            }
        } else {
            if (!to.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment, to, tagName);
                transaction.commit();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(to);
                transaction.commit();
            }
        }

        currentFragment = to;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the mine page receives activity results.
        if (null != mineFragment) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void setupContentView(View view, boolean animate) {
        // Both arguments are ignored: the binding root is always passed with animation on. This
        // relies on onCreate having set binding first.
        super.setupContentView(binding.root, true);
    }

    public static void setTabIcon(RadioButton button, Drawable drawable, int padding, int size) {
        // An empty StateListDrawable as the button drawable draws nothing, which hides the radio
        // circle. The icon goes above the label and is scaled into a size x size square, so a
        // non-square icon is stretched.
        final StateListDrawable iconDrawable = new StateListDrawable();
        drawable.setBounds(0, 0, size, size);
        button.setButtonDrawable(iconDrawable);
        button.setCompoundDrawablePadding(padding);
        button.setCompoundDrawables(null, drawable, null, null);
    }

}
