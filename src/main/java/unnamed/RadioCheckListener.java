/*
 * One radio-group listener shared by three screens, with the branch picked by mode and target cast
 * to the matching type. Mode 0 switches a colour slot between fixed and source colour, then calls
 * the fragment's colour listener. Mode 1 swaps the store activity's visible tab fragment, creating
 * each fragment on first use. Any other mode sets the icon stroke options of the theme preview and
 * reloads the theme.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.welrovan.theme.store.fragment.LiveFragment;
import com.welrovan.theme.store.fragment.MineFragment;
import com.welrovan.theme.store.fragment.ThemeFragment;
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;
import com.welrovan.theme.store.fragment.WallpaperFragment;

import launcher.novel.launcher.app.v2.R;
import kotlin.jvm.functions.Function0;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Values other than 0 and 1 all go to the stroke branch.
     */
    public final int mode;
    /**
     * Each branch casts this without checking, so its type must match mode or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public RadioCheckListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0:
            /* ColorSelectFragment: fixed/source rozhodnutie */
            {
                ColorSelectFragment colorSelectFragment = (ColorSelectFragment) this.target;
                if (checkedId == R.id.fixed) {
                    // VISIBLE for fixed colors and INVISIBLE for source colors, so the
                    // panel keeps its layout space.
                    colorSelectFragment.getBinding().colorPickerContainer.setVisibility(View.VISIBLE);
                    // Overwrites the slot at the fragment's position, so each position keeps its
                    // own choice of source.
                    colorSelectFragment.getColorInfo().getColorSource().set(colorSelectFragment.position, ColorInfo.FIXED);
                } else if (checkedId == R.id.source) {
                    colorSelectFragment.getBinding().colorPickerContainer.setVisibility(View.INVISIBLE);
                    colorSelectFragment.getColorInfo().getColorSource().set(colorSelectFragment.position, ColorInfo.SOURCE);
                }
                // The listener runs on every change, including for ids other than fixed and
                // source, which change nothing above.
                Function0 okUpdateListener = colorSelectFragment.onColorChangeListener;
                if (okUpdateListener != null) {
                    okUpdateListener.invoke();
                    return;
                } else {
                    // A missing listener ends in an exception, after the visibility and the colour
                    // source have already been updated.
                    LiveEffectUtils.throwUninitialized("onColorChangeListener");
                    throw null;
                }
            }
            case 1:
            {
                SimpleStoreActivity simpleStoreActivity = (SimpleStoreActivity) this.target;
                Fragment current = simpleStoreActivity.currentFragment;
                // Falls back to the fragment now in the container when the activity has none
                // recorded.
                if (current == null) {
                    current = simpleStoreActivity.getSupportFragmentManager().findFragmentById(R.id.fragment);
                }
                if (checkedId == R.id.theme_tab) {
                    // Each tab fragment is created once and cached on the activity, so switching
                    // back to a tab reuses the same instance.
                    if (simpleStoreActivity.themeFragment == null) {
                        simpleStoreActivity.themeFragment = new ThemeFragment();
                    }
                    ThemeFragment themeFragment = simpleStoreActivity.themeFragment;
                    // getClass() here serves only as a null check on the fragment just assigned.
                    themeFragment.getClass();
                    // Each tab passes its own tag string to switchFragment; an unmatched checkedId
                    // leaves the current fragment in place.
                    simpleStoreActivity.switchFragment(current, themeFragment, "THEME");
                } else if (checkedId == R.id.wallpaper_tab) {
                    if (simpleStoreActivity.wallpaperFragment == null) {
                        simpleStoreActivity.wallpaperFragment = new WallpaperFragment();
                    }
                    WallpaperFragment wallpaperFragment = simpleStoreActivity.wallpaperFragment;
                    wallpaperFragment.getClass();
                    simpleStoreActivity.switchFragment(current, wallpaperFragment, "WALLPAPER");
                } else if (checkedId == R.id.live_wallpaper_tab) {
                    if (simpleStoreActivity.liveFragment == null) {
                        simpleStoreActivity.liveFragment = new LiveFragment();
                    }
                    LiveFragment liveFragment = simpleStoreActivity.liveFragment;
                    liveFragment.getClass();
                    simpleStoreActivity.switchFragment(current, liveFragment, "LIVE_WALLPAPER");
                } else if (checkedId == R.id.mine_tab) {
                    if (simpleStoreActivity.mineFragment == null) {
                        simpleStoreActivity.mineFragment = new MineFragment();
                    }
                    MineFragment mineFragment = simpleStoreActivity.mineFragment;
                    mineFragment.getClass();
                    simpleStoreActivity.switchFragment(current, mineFragment, "MINE");
                }
                return;
            }
            default:
            /* stroke radio group */
            {
                ThemePreviewConfigFragment themePreviewConfigFragment = (ThemePreviewConfigFragment) this.target;
                // Every option writes both strokeColor and strokeAutoFit before loadTheme, so no
                // option keeps the colour or flag of the option chosen before it.
                if (checkedId == R.id.none) {
                    IconThemeLoader state = themePreviewConfigFragment.themeState;
                    state.getClass();
                    // No stroke: colour 0 with auto fit off.
                    state.strokeColor = 0;
                    state.strokeAutoFit = false;
                    themePreviewConfigFragment.loadTheme();
                } else if (checkedId == R.id.translucent) {
                    IconThemeLoader state = themePreviewConfigFragment.themeState;
                    state.getClass();
                    state.strokeColor = -1996488705;
                    state.strokeAutoFit = false;
                    themePreviewConfigFragment.loadTheme();
                } else if (checkedId == R.id.stroke_white) {
                    IconThemeLoader state = themePreviewConfigFragment.themeState;
                    state.getClass();
                    state.strokeColor = -1;
                    state.strokeAutoFit = false;
                    themePreviewConfigFragment.loadTheme();
                } else if (checkedId == R.id.stroke_auto_fit) {
                    IconThemeLoader state = themePreviewConfigFragment.themeState;
                    state.getClass();
                    // The only option that turns strokeAutoFit on; it also sets its own fixed
                    // colour value.
                    state.strokeAutoFit = true;
                    state.strokeColor = 267461462;
                    themePreviewConfigFragment.loadTheme();
                }
                // An unmatched id changes no state and reloads nothing.
                return;
            }
        }
    }
}
