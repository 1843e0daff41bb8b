/*
 * Single click listener whose action is chosen by mode, with target cast to the type each mode
 * expects, so a mismatched pair fails with ClassCastException only when clicked. The actions
 * toggle a theme's like, report a selection type, drive toolbar and activity navigation, and
 * update track selection in a TrackSelectionView. Others flip a weather unit checkbox, add a
 * styled workspace screen, and close or finish ad overlays. The AdOverlayController constructor
 * fixes mode 8 and rejects a null controller at once.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.midelor.notify.badge.setting.ToolBarActivity;
import com.tortadex.wallpaper.WallpaperListActivity;
import com.weather.widget.WidgetWeatherActivity;

import java.util.HashMap;
import java.util.Objects;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.v2.R;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public NavClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public NavClickListener(AdOverlayController controller) {
        this.mode = 8;
        Objects.requireNonNull(controller);
        this.target = controller;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        boolean checked = false;
        Object target = this.target;

        switch (mode) {
            case 0:
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                ThemeItem themeItem = activity.dataBean;
                String key = themeItem.name;
                // The stored like count and liked flag for this theme's name are read again before
                // toggling, so the change starts from the stored state.
                int likeNum = ThemeLoader.getLikeNum(activity, themeItem.likeCount, key);
                activity.likeCount = likeNum;
                boolean liked = ThemeLoader.isLiked(activity, activity.dataBean.name);
                activity.liked = liked;

                // Not yet liked: vote up, show and store the count plus one, and mark it liked in
                // storage and on the item, so 10 becomes 11. Liked: the mirror, so 10 becomes 9.
                if (!liked) {
                    ThemeLoader.voteUp(activity, activity.dataBean);
                    activity.likeCountText.setText("" + (activity.likeCount + 1));
                    key = activity.dataBean.name;
                    ThemeLoader.setLikeNum(activity, activity.likeCount + 1, key);
                    activity.dataBean.likeCount = activity.likeCount + 1;
                    activity.loveIcon.setImageResource(R.drawable.ic_love_selected);
                    ThemeLoader.setLiked(activity, activity.dataBean.name, true);
                    activity.dataBean.liked = true;
                } else {
                    ThemeLoader.voteDown(activity, activity.dataBean);
                    activity.likeCountText.setText("" + (activity.likeCount - 1));
                    key = activity.dataBean.name;
                    ThemeLoader.setLikeNum(activity, activity.likeCount - 1, key);
                    activity.dataBean.likeCount = activity.likeCount - 1;
                    activity.loveIcon.setImageResource(R.drawable.ic_love);
                    ThemeLoader.setLiked(activity, activity.dataBean.name, false);
                    activity.dataBean.liked = false;
                }

                // The icon plays like_icon_anim in both directions.
                activity.loveIcon.startAnimation(
                        android.view.animation.AnimationUtils.loadAnimation(activity,
                                R.anim.like_icon_anim));
                break;

            case 1:
                ((SelectionChangeListener) target).onSelectionChanged((Integer) view.getTag(com.google.android.material.R.id.selection_type));
                break;

            case 2:
                ((ToolBarActivity) target).onNavigationClick();
                break;

            case 3:
                Toolbar toolbar = (Toolbar) target;
                // Collapses the expanded action view, if there is one.
                toolbar.collapseActionView();
                break;

            case 4:
                TrackSelectionView tsv = (TrackSelectionView) target;
                // The view's first child is its "disable" row and its third (after a divider) its
                // "default" row.
                CheckedTextView disableCheck = (CheckedTextView) tsv.getChildAt(0);
                java.util.Map overrides = tsv.getOverrides();
                CheckedTextView defaultCheck = (CheckedTextView) tsv.getChildAt(2);
                boolean disabled;

                // Default row: overrides cleared, default row checked, disable row unchecked.
                // Disable row: overrides cleared, default row unchecked, disable row checked.
                if (view == defaultCheck) {
                    disabled = true;
                    overrides.clear();
                } else if (view == disableCheck) {
                    disabled = false;
                    overrides.clear();
                } else {
                    disabled = false;
                    // A track row: the view's own handler turns the tapped track on or off in the
                    // overrides.
                    LibraryMembers.call(TrackSelectionView.class, tsv, "onTrackViewClicked", new Class[]{View.class}, view);
                }

                defaultCheck.setChecked(disabled);
                // For a tap on the disable row, disabled is false and the overrides were just
                // cleared, so checked comes out true.
                checked = !disabled && overrides.size() == 0;
                disableCheck.setChecked(checked);
                // The view's own state (private in TrackSelectionView) follows the tapped row, its
                // track rows show the overrides, and its listener is told.
                LibraryMembers.set(TrackSelectionView.class, tsv, "isDisabled", view == disableCheck);
                LibraryMembers.call(TrackSelectionView.class, tsv, "updateViewStates", new Class[0]);
                TrackSelectionView.TrackSelectionListener selectionListener = (TrackSelectionView.TrackSelectionListener) LibraryMembers.get(TrackSelectionView.class, tsv, "listener");
                if (selectionListener != null) {
                    // The listener gets getIsDisabled(), read after isDisabled was set just above,
                    // along with the current overrides.
                    selectionListener.onTrackSelectionChanged(tsv.getIsDisabled(), overrides);
                }
                break;

            case 5:
                ((WallpaperListActivity) target).onBackPressed();
                break;

            case 6:
                UnitOptionHolder holder = (UnitOptionHolder) target;
                CheckedTextView checkedView = holder.unitCheck;
                // The checkbox is flipped first, so isChecked then reads the new state.
                checkedView.setChecked(!checkedView.isChecked());

                boolean isChecked = checkedView.isChecked();
                WidgetWeatherActivity activity2 = holder.activity;
                if (isChecked) {
                    activity2.editor.putString("unit", "");
                    activity2.unit = "";
                } else {
                    activity2.editor.putString("unit", "");
                    activity2.unit = "";
                }
                break;

            case 7:
                Workspace workspace = (Workspace) target;
                // The screen stored under id -201 is looked up only after the new screen is added
                // and the screens refreshed, then made fully opaque, content included, and given
                // the bg_add_celllayout background.
                workspace.addEmptyScreen();
                workspace.refreshScreens();
                CellLayout cell = (CellLayout) workspace.workspaceScreens.get(-201L);
                cell.setBackgroundAlpha(1.0f);
                cell.childContainer.setAlpha(1.0f);
                cell.setCellBackground(workspace.getResources().getDrawable(R.drawable.bg_add_celllayout));
                break;

            case 8:
                ((AdOverlayController) target).close(true);
                break;

            case 9:
                ((AdClickEventRelay) target).listener.onEvent();
                break;

            default:
                // Every mode outside 0 to 9, negative ones included, lands here.
                zzm overlay = (zzm) target;
                overlay.F = 2;
                overlay.k.finish();
                break;
        }
    }
}
