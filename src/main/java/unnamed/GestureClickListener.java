/*
 * Handles clicks from many launcher, theme and icon-editing screens through one listener. The
 * constructor stores an owner, an integer type and a data object. onClick switches on type, casts
 * owner and data to the pair that case expects, and runs its action. Types 0 to 16 are listed, and
 * any other value falls to the wallpaper-feed branch. Most branches start an activity or forward
 * data to a callback on the owner, while case 8 builds and opens a widgets sheet. Passing owner
 * and data of the wrong types for a type throws ClassCastException at the first cast.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.preview.IconPreviewFragment;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.midelor.notify.badge.setting.GmailSettingActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.search.AppSearchView;
import launcher.novel.launcher.app.gesture.AppChooserActivity;
import launcher.novel.launcher.app.setting.fragment.SettingGesture;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.AbstractSlideInView;
import launcher.novel.launcher.app.widget.WidgetsBottomSheet;

public final class GestureClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; owner and data are cast differently per branch.
     */
    public final int type;
    public final Object owner;
    public final Object data;

    public GestureClickListener(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object data = this.data;
        Object owner = this.owner;
        switch (type) {
            // Asks a dedicated search app for a web search with the text as the query extra. If
            // starting it throws, for example when that app is absent, it opens an https search
            // URL with the text as q through a generic VIEW intent.
            case 0:
                AppSearchView appSearchView = (AppSearchView) owner;
                String query = (String) data;
                int searchIndex = AppSearchView.DEFAULT_INDEX;
                try {
                    Context context = appSearchView.getContext();
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    intent.setPackage("com.google.android.googlequicksearchbox");
                    intent.putExtra("query", query);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Uri uri = new Uri.Builder().scheme("https").authority("google.com").appendPath("search").appendQueryParameter("q", query).build();
                    Context context2 = appSearchView.getContext();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(uri);
                    context2.startActivity(intent2);
                    return;
                }
            // Forwards the tapped texture to the adapter's selection listener; case 9 does the
            // same.
            case 1:
                TextureIconAdapter textureGridAdapter = (TextureIconAdapter) owner;
                TextureItem textureItem = (TextureItem) data;
                textureGridAdapter.listener.onTextureSelected(textureItem);
                return;
            // Opens MainActivity and passes the icon config's title as the config extra.
            case 2:
                ConfigViewHolder configHolder = (ConfigViewHolder) owner;
                IconConfig iconConfig = (IconConfig) data;
                int configIndex = MainActivity.NO_FLAG;
                Context context3 = configHolder.itemView.getContext();
                context3.getClass();
                Intent intent3 = new Intent(context3, MainActivity.class);
                intent3.putExtra("config", iconConfig.getTitle());
                context3.startActivity(intent3);
                return;
            // Hands the chosen option to the adapter's listener.
            case 3:
                OptionAdapter optionAdapter = (OptionAdapter) owner;
                Option optionItem = (Option) data;
                optionAdapter.listener.onOptionSelected(optionItem);
                return;
            // Applies the icon filter to the app first, then dismisses. For a CloseOnTouchDialog,
            // the sheet behavior is created first if it is still missing.
            case 4:
                IconPreviewFragment iconPreviewFragment = (IconPreviewFragment) owner;
                AppInfo2 appInfo2 = (AppInfo2) data;
                iconPreviewFragment.iconFilter.invoke(appInfo2);
                Dialog dialog = iconPreviewFragment.getDialog();
                if (dialog instanceof CloseOnTouchDialog) {
                    CloseOnTouchDialog sheetDialog = (CloseOnTouchDialog) dialog;
                    if (sheetDialog.behavior == null) {
                        sheetDialog.ensureBehavior();
                    }
                    boolean hideable = sheetDialog.behavior.isHideable();
                }
                iconPreviewFragment.dismiss();
                return;
            // Opens the live wallpaper preview with its last argument false.
            case 5:
                LiveWallpaperFeedView liveWallpaperFeedView = (LiveWallpaperFeedView) owner;
                WallpaperItem wallpaperItem = (WallpaperItem) data;
                PreviewActivity.start(liveWallpaperFeedView.getContext(), wallpaperItem, false);
                return;
            // Launches the settings screen from the adapter's activity and flips the row's switch
            // in the same click.
            case 6:
                BadgeAppsAdapter badgeAppsAdapter = (BadgeAppsAdapter) owner;
                AppItemHolder appItemHolder = (AppItemHolder) data;
                GmailSettingActivity.launch(badgeAppsAdapter.activity);
                appItemHolder.switchView.toggle();
                return;
            // Opens AppChooserActivity with fling_gesture fixed at 0. preference_key is added only
            // when the tapped preference has a key, so the chooser may receive none.
            case 7:
                SettingGesture settingGesture = (SettingGesture) owner;
                MDPrefView prefView = (MDPrefView) data;
                prefView.getId();
                Activity activity = settingGesture.requireActivity();
                String preferenceKey = prefView.key;
                int noFlingGesture = AppChooserActivity.NO_FLING_GESTURE;
                Intent intent4 = new Intent(activity, AppChooserActivity.class);
                intent4.putExtra("fling_gesture", 0);
                if (preferenceKey != null) {
                    intent4.putExtra("preference_key", preferenceKey);
                }
                activity.startActivity(intent4);
                return;
            // Builds and opens the widgets sheet for the item. Any open floating views are closed
            // first so only this sheet shows.
            case 8:
                Launcher launcher = (Launcher) owner;
                ItemInfo itemInfo = (ItemInfo) data;
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                // Inflated with attachToRoot false and then added to the drag layer explicitly
                // below.
                WidgetsBottomSheet widgetsBottomSheet = (WidgetsBottomSheet) launcher.getLayoutInflater().inflate(R.layout.widgets_bottom_sheet, launcher.dragLayer, false);
                widgetsBottomSheet.itemInfo = itemInfo;
                ((TextView) widgetsBottomSheet.findViewById(R.id.title)).setText(widgetsBottomSheet.getContext().getString(R.string.widgets_bottom_sheet_title, new Object[]{widgetsBottomSheet.itemInfo.title}));
                // Widgets are filled in after itemInfo and the title are set.
                widgetsBottomSheet.populateWidgets();
                Launcher launcher2 = widgetsBottomSheet.launcher;
                launcher2.dragLayer.addView(widgetsBottomSheet);
                // isOpen is cleared, then set only if the open animator is idle. A click during a
                // running animation adds the sheet without starting another animation.
                widgetsBottomSheet.isOpen = false;
                ObjectAnimator objectAnimator = widgetsBottomSheet.openCloseAnimator;
                if (!objectAnimator.isRunning()) {
                    widgetsBottomSheet.isOpen = true;
                    // Reads the theme's isMainColorDark flag, default false, to pick UI state 2
                    // when dark and 1 otherwise, and recycles the TypedArray right after.
                    TypedArray obtainStyledAttributes = launcher2.obtainStyledAttributes(new int[]{R.attr.isMainColorDark});
                    boolean z = obtainStyledAttributes.getBoolean(0, false);
                    obtainStyledAttributes.recycle();
                    launcher2.getSystemUiController().updateUiState(2, z ? 2 : 1);
                    // Animates the slide-in shift to 0 with the standard interpolator.
                    objectAnimator.setValues(PropertyValuesHolder.ofFloat(AbstractSlideInView.TRANSLATION_SHIFT, 0.0f));
                    objectAnimator.setInterpolator(Interpolators.STANDARD);
                    objectAnimator.start();
                }
                // Logs the control action with the clicked view whether or not the animation
                // started.
                launcher.getUserEventDispatcher().logActionOnControl(0, 2, view);
                return;
            case 9:
                TextureIconAdapter textureIconAdapter = (TextureIconAdapter) owner;
                TextureItem textureItem2 = (TextureItem) data;
                textureIconAdapter.listener.onTextureSelected(textureItem2);
                return;
            // Opens theme details through launchThemeDetail; case 14 is identical.
            case 10:
                ThemeDetailAdapter themeDetailAdapter = (ThemeDetailAdapter) owner;
                ThemeItem themeItem = (ThemeItem) data;
                int detailIndex = ThemeDetailActivity.DEFAULT_INDEX;
                Coroutines.launchThemeDetail(themeDetailAdapter.context, themeItem);
                return;
            // Here owner is the theme and data is the context, the reverse of the other cases.
            // Downloaded themes go straight to preview, and others go to ThemeDownloadActivity
            // with the theme under theme_data.
            case 11:
                ThemeItem themeItem2 = (ThemeItem) owner;
                Context context4 = (Context) data;
                if (themeItem2.downloaded) {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    BootStateHelper.startThemePreview(context4, themeItem2);
                    return;
                }
                Intent intent5 = new Intent(context4, ThemeDownloadActivity.class);
                intent5.putExtra("theme_data", themeItem2);
                context4.startActivity(intent5);
                return;
            // Same split as case 11 using the adapter's activity, but the download screen is
            // started with FLAG_ACTIVITY_NEW_TASK.
            case 12:
                ThemeAdapter themeListAdapter = (ThemeAdapter) owner;
                ThemeItem themeItem3 = (ThemeItem) data;
                themeListAdapter.activity.getApplication();
                if (themeItem3.downloaded) {
                    ArrayList cachedThemes = ThemePreviewActivity.cachedPreviews;
                    BootStateHelper.startThemePreview(themeListAdapter.activity, themeItem3);
                    return;
                }
                Intent intent6 = new Intent(themeListAdapter.activity, ThemeDownloadActivity.class);
                intent6.putExtra("theme_data", themeItem3);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                themeListAdapter.activity.startActivity(intent6);
                return;
            // Copies the tapped suggestion into the search box, puts the cursor at its end and
            // focuses the box.
            case 13:
                ThemeSearchMainActivity themeSearchMainActivity = (ThemeSearchMainActivity) owner;
                TextView textView = (TextView) data;
                int searchMainIndex = ThemeSearchMainActivity.DEFAULT_INDEX;
                themeSearchMainActivity.getBinding().searchInput.setText(textView.getText());
                themeSearchMainActivity.getBinding().searchInput.setSelection(textView.getText().length());
                themeSearchMainActivity.getBinding().searchInput.requestFocus();
                return;
            case 14:
                ThemeDetailAdapter themeGridAdapter = (ThemeDetailAdapter) owner;
                ThemeItem themeItem4 = (ThemeItem) data;
                int themeDetailIndex = ThemeDetailActivity.DEFAULT_INDEX;
                Coroutines.launchThemeDetail(themeGridAdapter.context, themeItem4);
                return;
            // Cases 15 and 16 and the default all open the wallpaper detail pager for the tapped
            // item, each taking the context from a different owner.
            case 15:
                WallpaperFeedAdapter wallpaperFeedAdapter = (WallpaperFeedAdapter) owner;
                IconItem iconItem = (IconItem) data;
                Context context5 = wallpaperFeedAdapter.activityContext;
                context5.getApplicationContext();
                int pagerIndex = WallpaperDetailPagerActivity.DEFAULT_INDEX;
                BootStateHelper.startWallpaperDetail(context5, iconItem);
                return;
            // The fragment's context is read twice; getClass throws if the fragment is not
            // attached and so has no context.
            case 16:
                WallpaperDetailChildFragment wallpaperDetailChildFragment = (WallpaperDetailChildFragment) owner;
                IconItem iconItem2 = (IconItem) data;
                Context childContext = wallpaperDetailChildFragment.getContext();
                childContext.getClass();
                childContext.getApplicationContext();
                int childPagerIndex = WallpaperDetailPagerActivity.DEFAULT_INDEX;
                Context childContext2 = wallpaperDetailChildFragment.getContext();
                childContext2.getClass();
                BootStateHelper.startWallpaperDetail(childContext2, iconItem2);
                return;
            // Any type not listed above lands here, so owner must be a WallpaperFeedView.
            default:
                WallpaperFeedView wallpaperFeedView = (WallpaperFeedView) owner;
                IconItem iconItem3 = (IconItem) data;
                wallpaperFeedView.getContext().getApplicationContext();
                int feedPagerIndex = WallpaperDetailPagerActivity.DEFAULT_INDEX;
                Context context6 = wallpaperFeedView.getContext();
                context6.getClass();
                BootStateHelper.startWallpaperDetail(context6, iconItem3);
                return;
        }
    }
}
