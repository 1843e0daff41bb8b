package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.LogoBlurBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LongShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.fragment.WallpaperFragment;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.videoclip.VideoClipActivity;

import java.util.HashSet;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final Object target;

    public CheckedChangeDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context;
        String str;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                MenuAnimatorHolder menuAnimatorHolder = chip.onCheckedChangeListenerInternal;
                if (menuAnimatorHolder != null) {
                    CheckedStateGroup group = (CheckedStateGroup) menuAnimatorHolder.group;
                    boolean changed;
                    if (z) {
                        changed = group.check(chip);
                    } else {
                        changed = group.uncheck(chip, group.selectionRequired);
                    }
                    if (changed && ((WeatherWidgetDelegate) group.stateListener) != null) {
                        new HashSet((HashSet) group.checkedIds);
                        int i2 = ChipGroup.DEF_STYLE_RES;
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            case 1:
                LogoBlurBottomSheetFragment logoBlurBottomSheetFragment = (LogoBlurBottomSheetFragment) obj;
                logoBlurBottomSheetFragment.getBlur().setEnabled(z);
                int i3 = MainActivity.mode;
                PreviewHelper.redirectPreviewToApp(logoBlurBottomSheetFragment.requireContext());
                return;
            case 2:
                LongShadowBottomSheetFragment longShadowBottomSheetFragment = (LongShadowBottomSheetFragment) obj;
                longShadowBottomSheetFragment.getShadow().setEnabled(z);
                int i4 = MainActivity.mode;
                PreviewHelper.redirectPreviewToApp(longShadowBottomSheetFragment.requireContext());
                return;
            case 3:
                StrokeBottomSheetFragment strokeBottomSheetFragment = (StrokeBottomSheetFragment) obj;
                strokeBottomSheetFragment.getStroke().setEnabled(z);
                int i5 = MainActivity.mode;
                PreviewHelper.redirectPreviewToApp(strokeBottomSheetFragment.requireContext());
                return;
            case 4:
                VideoClipActivity videoClipActivity = (VideoClipActivity) obj;
                videoClipActivity.optionChecked = z;
                videoClipActivity.onOptionChecked(z);
                return;
            default:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) obj;
                PreferenceManager.getDefaultSharedPreferences(wallpaperFragment.requireContext()).edit().putBoolean("wallpaper_test_mode", z).apply();
                WallpaperFragment.testMode = z;
                WpaperConfigService.requestWallpaperConfig(wallpaperFragment.requireContext());
                if (z) {
                    context = wallpaperFragment.getContext();
                    str = "测试模式已开启";
                } else {
                    context = wallpaperFragment.getContext();
                    str = "测试模式已关闭";
                }
                ThemeSettings.makeToast(context, 0, str).show();
                WallpaperLatestView wallpaperLatestView = wallpaperFragment.latestView;
                if (wallpaperLatestView != null) {
                    wallpaperLatestView.refresh();
                }
                WallpaperCategoryView wallpaperCategoryView = wallpaperFragment.categoryView;
                if (wallpaperCategoryView != null) {
                    wallpaperCategoryView.refresh();
                }
                WallpaperFeedView wallpaperFeedView = wallpaperFragment.feedView;
                if (wallpaperFeedView != null) {
                    wallpaperFeedView.refresh();
                    return;
                }
                return;
        }
    }
}
