/*
 * A single change listener serves several unrelated toggles: the int type picks the branch and the
 * target object is cast to the class that branch expects. Types 1 to 3 turn a logo blur, long
 * shadow or stroke effect on or off and then send the icon-update broadcast, type 4 passes the
 * crop option to a video clip activity, and any other type switches the wallpaper test mode. The
 * type and target given to the constructor must match, because a mismatch only fails with
 * ClassCastException when the first change arrives.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Toast;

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

    /**
     * Values 0 to 4 have their own cases, and every other value, negatives included, goes to the
     * wallpaper test-mode branch.
     */
    public final int type;
    /**
     * Held for the listener's lifetime and cast on every change, so a fragment or activity passed
     * here stays reachable as long as the button keeps this listener.
     */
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
                // A chip passes a change on to its group and to its own listener itself (material's
                // Chip keeps both listeners private), so nothing is left to do here.
                return;
            case 1:
                LogoBlurBottomSheetFragment logoBlurBottomSheetFragment = (LogoBlurBottomSheetFragment) obj;
                logoBlurBottomSheetFragment.getBlur().setEnabled(z);
                // The broadcast is sent after the enabled flag is written, on each toggle in
                // either direction, including one back to the same state.
                BootStateHelper.sendUpdateIconsBroadcast(logoBlurBottomSheetFragment.requireContext());
                return;
            case 2:
                LongShadowBottomSheetFragment longShadowBottomSheetFragment = (LongShadowBottomSheetFragment) obj;
                longShadowBottomSheetFragment.getShadow().setEnabled(z);
                BootStateHelper.sendUpdateIconsBroadcast(longShadowBottomSheetFragment.requireContext());
                return;
            case 3:
                StrokeBottomSheetFragment strokeBottomSheetFragment = (StrokeBottomSheetFragment) obj;
                strokeBottomSheetFragment.getStroke().setEnabled(z);
                BootStateHelper.sendUpdateIconsBroadcast(strokeBottomSheetFragment.requireContext());
                return;
            case 4:
                VideoClipActivity videoClipActivity = (VideoClipActivity) obj;
                // The field is written before the callback, so onOptionChecked sees the new value
                // if it reads the field.
                videoClipActivity.cropToScreen = z;
                videoClipActivity.onOptionChecked(z);
                return;
            default:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) obj;
                // The choice is saved with apply(), which writes to disk in the background, and is
                // mirrored in the static flag so code can read it without touching preferences;
                // the config request comes after both are set.
                PreferenceManager.getDefaultSharedPreferences(wallpaperFragment.requireContext()).edit().putBoolean("wallpaper_test_mode", z).apply();
                WallpaperFragment.testMode = z;
                WpaperConfigService.requestWallpaperConfig(wallpaperFragment.requireContext());
                // The short toast shows one of two fixed messages, chosen by the new checked
                // state.
                if (z) {
                    context = wallpaperFragment.getContext();
                    str = "测试模式已开启";
                } else {
                    context = wallpaperFragment.getContext();
                    str = "测试模式已关闭";
                }
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                // Each of the three views is refreshed only if it is not null, so views that were
                // never created are skipped.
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
