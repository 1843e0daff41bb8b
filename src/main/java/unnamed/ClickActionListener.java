/*
 * Routes a View click to one of many unrelated behaviours, picked by the integer action fixed at
 * construction, with the stored target cast to whatever type that action expects. Each branch
 * reads or changes fields of its target, and sometimes of the clicked view, then returns. The view
 * argument matters only where a branch uses it: to tell dialog buttons apart, to read menu item
 * data, to act as a launch source or to look up a pager tab. The action and target types are
 * checked only when the click arrives, so a mismatched pair fails with ClassCastException then,
 * not at construction. Some branches create further instances of this listener, such as the filter
 * popup wiring its cancel button with action 19.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.viewpager.widget.ViewPager;

import com.da.config.view.NativeRootView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.colorpicker.ColorPanelDrawable;
import com.midelor.colorpicker.ui.ColorPickerPalette;
import com.midelor.colorpicker.ui.ColorPickerSwatch;
import com.midelor.notify.badge.setting.BadgeSettingActivity;
import com.midelor.notify.badge.setting.NotificationBadgeActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.colorpicker.ColorPickerView;
import com.tortadex.search.SearchActivity;
import com.material.widget.FloatingActionMenu;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import launcher.novel.launcher.app.LauncherLoadingTermsView;
import launcher.novel.launcher.app.QuickSettingActivity;
import launcher.novel.launcher.app.allapps.search.AppSearchView;
import launcher.novel.launcher.app.billing.PrimeActivityShow;
import launcher.novel.launcher.app.setting.preview.SettingsPreviewActivity;
import launcher.novel.launcher.app.v2.R;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Object the chosen action works on. Its runtime type must match what the branch for action
     * casts it to, such as ActionRunner for 0 or PopupWindow for 19.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and any other value falls
     * to the default branch, which treats target as a ThemeApplyActivity.
     */
    public final int action;

    /**
     * Stores the pair without any check. A wrong action/target combination only surfaces as a
     * ClassCastException on the first click.
     */
    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes action 25 for a slice row. The button parameter is not stored, so only the row is
     * reachable from onClick.
     */
    public ClickActionListener(SliceRowView rowView, Button button) {
        this.action = 25;
        this.target = rowView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The target's own run method does all the work; nothing from the clicked view is
            // passed on.
            case 0:
                ((ActionRunner) this.target).run();
                return;
            case 1:
                // Button clicks for a dialog-style holder. The stored button messages are copied
                // with Message.obtain(Message), so the template held by the holder is not consumed
                // by sending and stays usable for later clicks.
                MessageViewHolder holder = (MessageViewHolder) this.target;
                Message message = null;
                // A button message is sent only when the clicked view is that exact button and a
                // message was set for it. A click on any other view sends no button message at
                // all.
                if (view == holder.positiveButton && holder.positiveMessage != null) {
                    message = Message.obtain(holder.positiveMessage);
                } else if (view == holder.negativeButton && holder.negativeMessage != null) {
                    message = Message.obtain(holder.negativeMessage);
                } else if (view == holder.neutralButton && holder.neutralMessage != null) {
                    message = Message.obtain(holder.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click through this branch, whether or not a button message
                // matched, carrying the holder's payload with what set to 1.
                holder.handler.obtainMessage(1, holder.payload).sendToTarget();
                return;
            // Asks the launcher to start an activity with the clicked view as the source, passing
            // null for both the intent and the item.
            case 2:
                ((ClickHandlerHolder) this.target).launcher.startActivitySafely(view, null, null);
                return;
            case 3:
                // Searches the app market for the text in the search input, or just opens a market
                // app when the input is empty.
                AppSearchView appSearchView = (AppSearchView) this.target;
                String query = appSearchView.inputRow.searchInput.getText().toString();
                // Default intent for an empty query: MAIN with the APP_MARKET category, so only an
                // app declaring that category can handle it.
                Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MARKET");
                // A non-empty query replaces the intent with a VIEW of a market search URI.
                // Uri.encode escapes the text, so "red theme" becomes "red%20theme".
                if (!TextUtils.isEmpty(query)) {
                    Uri marketUri = Uri.parse("market://search?c=apps&q=" + Uri.encode(query));
                    intent = new Intent("android.intent.action.VIEW", marketUri);
                }
                intent.setFlags(335577088);
                try {
                    appSearchView.getContext().startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(appSearchView.getContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                // Cancels the dialog on click, but only when its theme allows closing on a touch
                // outside the window.
                CloseOnTouchDialog closeOnTouchDialog = (CloseOnTouchDialog) this.target;
                // Clicks are ignored while the dialog is disabled or not showing, so a late click
                // cannot cancel an already hidden dialog.
                if (!closeOnTouchDialog.enabled || !closeOnTouchDialog.isShowing()) {
                    return;
                }
                // The theme attribute is read only once and cached in cancelOnTouchOutside. It
                // defaults to true when the theme does not define windowCloseOnTouchOutside.
                if (!closeOnTouchDialog.attrsLoaded) {
                    TypedArray attributes = closeOnTouchDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    closeOnTouchDialog.cancelOnTouchOutside = attributes.getBoolean(0, true);
                    // A TypedArray must be recycled after use. It is released here, before the
                    // flag that marks the attribute as cached is set.
                    attributes.recycle();
                    closeOnTouchDialog.attrsLoaded = true;
                }
                if (closeOnTouchDialog.cancelOnTouchOutside) {
                    closeOnTouchDialog.cancel();
                    return;
                }
                return;
            case 5:
                // The swatch reports its own colour to its listener. The click view plays no part.
                ColorPickerSwatch swatch = (ColorPickerSwatch) this.target;
                swatch.listener.onColorSelected(swatch.color);
                return;
            case 6:
                // Opens the advanced colour picker in a dialog. The palette's listener is cast to
                // ColorPickerDialog, so any other listener type fails here.
                ColorPickerDialog newColorPickerFragment = (ColorPickerDialog) ((ColorPickerPalette) this.target).listener;
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) newColorPickerFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, (ViewGroup) null);
                boolean showAlpha = newColorPickerFragment.showTransparency;
                ColorPickerView colorPickerView = colorPickerLayout.colorPickerView;
                // The alpha slider setting is applied only when it actually changes. Then the
                // three cached shaders are cleared and a new layout is requested.
                if (colorPickerView.alphaSliderVisible != showAlpha) {
                    colorPickerView.alphaSliderVisible = showAlpha;
                    colorPickerView.valueShader = null;
                    colorPickerView.saturationShader = null;
                    colorPickerView.alphaShader = null;
                    colorPickerView.requestLayout();
                }
                if (colorPickerLayout.hexInputEnabled) {
                    // with alpha the hex text is "#AARRGGBB", else "#RRGGBB"
                    if (colorPickerLayout.colorPickerView.alphaSliderVisible) {
                        colorPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        colorPickerLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    // The hex text is first filled from the picker's current colour. The branches
                    // below overwrite it again once the dialog's selected colour is applied.
                    colorPickerLayout.updateHexValue(colorPickerLayout.colorPickerView.getColor());
                }
                int color = newColorPickerFragment.selectedColor;
                // With transparency on, the selected colour is used exactly as stored, alpha
                // included, for the layout, the picker and the preview drawable.
                if (newColorPickerFragment.showTransparency) {
                    colorPickerLayout.color = color;
                    ColorPickerView picker = colorPickerLayout.colorPickerView;
                    if (picker != null) {
                        picker.setColor(color, false);
                    }
                    ColorPanelDrawable preview = colorPickerLayout.newColorDrawable;
                    if (preview != null) {
                        preview.color = color;
                        preview.paint.setColor(color);
                        preview.invalidateSelf();
                    }
                    colorPickerLayout.updateHexValue(colorPickerLayout.color);
                } else {
                    // Without transparency, alpha is forced to opaque. toHexString drops leading
                    // zeros, so 0x80FF0000 gives "80ff0000", whose substring(2) is "ff0000".
                    // 0x0A123456 gives "a123456", whose substring(1) is "123456".
                    String hexString = Integer.toHexString(color);
                    hexString = hexString.length() == 7 ? hexString.substring(1) : hexString.length() == 8 ? hexString.substring(2) : hexString;
                    // Prefixing "#ff" to six hex digits yields an opaque colour. For example
                    // "ff0000" parses as #ffff0000.
                    colorPickerLayout.color = Color.parseColor("#ff" + hexString);
                    ColorPickerView picker = colorPickerLayout.colorPickerView;
                    if (picker != null) {
                        picker.setColor(colorPickerLayout.color, false);
                    }
                    ColorPanelDrawable preview = colorPickerLayout.newColorDrawable;
                    if (preview != null) {
                        preview.color = colorPickerLayout.color;
                        preview.paint.setColor(preview.color);
                        preview.invalidateSelf();
                    }
                    colorPickerLayout.updateHexValue(colorPickerLayout.color);
                }
                // Done hands the layout to the dialog dispatcher as action 2 (the picked colour goes
                // to the dialog); Cancel only closes the dialog.
                new AlertDialog.Builder(newColorPickerFragment.getActivity(), ThemeUtils.getDialogTheme(newColorPickerFragment.getActivity())).setView(colorPickerLayout).setPositiveButton(R.string.done, new DialogClickDispatcher((Object) newColorPickerFragment, 2, colorPickerLayout)).setNegativeButton(R.string.cancel, null).show();
                return;
            case 7:
                // Same as action 5, but for the swatch class from the settings colour picker
                // package.
                com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerSwatch prefSwatch = (com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerSwatch) this.target;
                prefSwatch.listener.onColorSelected(prefSwatch.color);
                return;
            case 8:
                // Runs only while the fragment is attached; a null context means nothing happens.
                // requireContext is then safe because getContext was just checked.
                Fragment fragment = (Fragment) this.target;
                Context fragmentContext = fragment.getContext();
                if (fragmentContext != null) {
                    fragmentContext.getResources().getBoolean(R.bool.icon_back_dec_mask_enable);
                    Context requiredContext = fragment.requireContext();
                    Context applicationContext = requiredContext.getApplicationContext();
                    String packageName = applicationContext.getPackageName();
                    // The provider only records the app's own package name, and the lookup below
                    // resolves resources for that package.
                    ResourcesApkProvider provider = new ResourcesApkProvider();
                    provider.packageName = packageName;
                    if (!TextUtils.isEmpty(packageName)) {
                        try {
                            PackageManager packageManager = applicationContext.getPackageManager();
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                            if (applicationInfo != null) {
                                packageManager.getResourcesForApplication(applicationInfo);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.w("ResourcesApkProvider", "Stub APK for " + provider.packageName + " not found.");
                        }
                    }
                    // An application implementing InjectorProvider initialises Injection from
                    // itself. Otherwise a coroutine scope is built on the default dispatcher with
                    // a SupervisorJob, under which one failing child does not cancel its siblings.
                    if (applicationContext instanceof InjectorProvider) {
                        Injection.initialize((InjectorProvider) applicationContext);
                    } else {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                    }
                    ContentResolver contentResolver = applicationContext.getContentResolver();
                    new ColorManager(applicationContext, contentResolver);
                    throw null;
                }
                return;
            case 9:
                // Acts on the download button according to its downloadState: 0 starts a download
                // or the prime flow, 2 opens the preview, and any other state does nothing.
                DownLoadButton downLoadButton = (DownLoadButton) this.target;
                ThemeDownloadActivity themeDownloadActivity = downLoadButton.downloadActivity;
                if (themeDownloadActivity != null) {
                    int downloadState = downLoadButton.downloadState;
                    // Without a network connection the user sees a toast and nothing else happens,
                    // whatever the button state.
                    if (!ImageStats.isNetworkConnected(themeDownloadActivity.getApplicationContext())) {
                        Toast.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (downloadState == 0) {
                        // A prime-only theme clicked by a non-prime user opens the prime screen
                        // instead of downloading. The implicit intent is limited to this app's
                        // package with setPackage.
                        if (!KKStoreTabHostActivity.isPrimeUser(themeDownloadActivity.getApplicationContext()) && themeDownloadActivity.dataBean.isPrime) {
                            themeDownloadActivity.getApplication();
                            Intent primeIntent = new Intent("com.welrovan.PrimeActivity");
                            primeIntent.setPackage(themeDownloadActivity.getPackageName());
                            primeIntent.setFlags(268435456);
                            try {
                                themeDownloadActivity.startActivity(primeIntent);
                                return;
                            } catch (Exception e) {
                                Intent retryIntent = new Intent("com.welrovan.PrimeActivity");
                                retryIntent.setPackage(themeDownloadActivity.getPackageName());
                                retryIntent.setFlags(268435456);
                                try {
                                    themeDownloadActivity.startActivity(retryIntent);
                                    return;
                                } catch (Exception ignored) {
                                    return;
                                }
                            }
                        } else if (!ImageStats.isNetworkConnected(themeDownloadActivity.getApplicationContext()) || TextUtils.isEmpty(themeDownloadActivity.dataBean.zipUrl)) {
                            Toast.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            DownLoadButton activeButton = themeDownloadActivity.downloadButton;
                            // The check uses the activity's own download button, not the clicked
                            // one. THREAD_POOL_EXECUTOR lets the task run alongside other
                            // AsyncTasks instead of waiting in the default serial queue.
                            if (activeButton.downloadState == 0) {
                                ThemeItem item = themeDownloadActivity.dataBean;
                                new FileDownloadTask(themeDownloadActivity, item.zipUrl, item.path, themeDownloadActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                                return;
                            }
                            return;
                        }
                    } else if (downloadState == 2) {
                        ArrayList previews = ThemePreviewActivity.cachedPreviews;
                        // State 2 opens the theme preview for the same data and then closes the
                        // download screen.
                        BootStateHelper.startThemePreview(themeDownloadActivity, themeDownloadActivity.dataBean);
                        themeDownloadActivity.finish();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 10:
                // Toggles the floating action menu: an open menu closes, and a closed one opens
                // with animation.
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) this.target;
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close();
                    return;
                } else if (!floatingActionMenu.opened) {
                    // The menu is marked opened before the animation starts, so a second click
                    // while items are still appearing takes the close path.
                    floatingActionMenu.opened = true;
                    int itemDelay = floatingActionMenu.itemDelay;
                    FloatingMenuAnimator floatingMenuAnimator = floatingActionMenu.animator;
                    int duration = floatingActionMenu.duration;
                    MenuAnimatorHolder menuAnimatorHolder = (MenuAnimatorHolder) floatingMenuAnimator.animatorHolder.target;
                    ((ValueAnimator) ((MenuAnimatorHolder) floatingMenuAnimator.animatorHolder.target).animator).cancel();
                    float startValue = floatingMenuAnimator.startValue;
                    float endValue = floatingMenuAnimator.endValue;
                    ((ValueAnimator) menuAnimatorHolder.animator).setFloatValues(startValue, endValue);
                    ((ValueAnimator) menuAnimatorHolder.animator).setDuration(duration);
                    OvershootInterpolator overshootInterpolator = floatingMenuAnimator.interpolator;
                    ((ValueAnimator) menuAnimatorHolder.animator).setInterpolator(overshootInterpolator);
                    ((ValueAnimator) menuAnimatorHolder.animator).start();
                    // Children are walked from last to first, skipping the menu button, and only
                    // shown items advance the delay. For example, with itemCount 4, the menu
                    // button at index 3 and itemDelay 50, indexes 2, 1 and 0 appear at 0, 50 and
                    // 100 ms.
                    int childIndex = floatingActionMenu.itemCount - 1;
                    int delayIndex = 0;
                    while (childIndex >= 0) {
                        View childAt = floatingActionMenu.getChildAt(childIndex);
                        if (childAt != floatingActionMenu.menuButton) {
                            floatingActionMenu.handler.postDelayed(new DelayedShowRunnable(childAt, 1), delayIndex * itemDelay);
                            delayIndex++;
                        }
                        childIndex--;
                    }
                    // Focus moves to the menu once the item reveals are scheduled.
                    floatingActionMenu.requestFocus();
                    return;
                } else {
                    return;
                }
            case 11:
                // Opens the weather screen for the widget, then reports the start with the
                // widget's host context rather than its view context.
                GalaxyWeatherWidget galaxyWeatherWidget = (GalaxyWeatherWidget) this.target;
                WidgetWeatherActivity.start(galaxyWeatherWidget);
                galaxyWeatherWidget.getContext();
                WidgetWeatherActivity.onStarted(galaxyWeatherWidget.hostContext);
                return;
            case 12:
                // Leaves the loading terms view for quick settings and records that the welcome
                // step is done.
                LauncherLoadingTermsView launcherLoadingTermsView = (LauncherLoadingTermsView) this.target;
                Context context = launcherLoadingTermsView.getContext();
                // The static flag is cleared before the activity is started, so the new activity
                // cannot be created while it still holds the old value.
                QuickSettingActivity.isInitialSetup = false;
                context.startActivity(new Intent(context, QuickSettingActivity.class));
                // A follow-up task referencing this listener runs 500 ms later on the view's
                // handler.
                launcherLoadingTermsView.postDelayed(new TaskRunnable2(5, this), 500L);
                PreferenceHelper.getInstance(launcherLoadingTermsView.getContext()).putBoolean("AppStartFirstActions", "IsFirstRunWelcome", false);
                return;
            case 13:
                // Shows a sort-order dialog with three sort types, using the type returned by
                // getSortType as the current choice.
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(liveWallpaperActivity, R.style.Lib_M3_Light_Dialog);
                builder.setTitle(R.string.theme_sort);
                int[] sortTypes = {0, 1, 2};
                String[] stringArray = liveWallpaperActivity.getResources().getStringArray(R.array.live_wallpaper_sort_array);
                int sortType = LiveWallpaperActivity.getSortType(liveWallpaperActivity);
                // The adapter is given the sort type values, the current one and the labels from
                // the string array. The labels must line up with the three values in the same
                // order.
                SortAdapter sortAdapter = new SortAdapter(builder, sortTypes, sortType, stringArray, 0);
                ListView listView = new ListView(liveWallpaperActivity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                listView.setAdapter(sortAdapter);
                listView.setDividerHeight(0);
                // The item click listener is attached after show, because it needs the AlertDialog
                // instance that show returns.
                AlertDialog dialog = builder.setView(listView).show();
                listView.setOnItemClickListener(new SortItemClickListener(liveWallpaperActivity, sortTypes, dialog, 2));
                return;
            case 14:
                MaterialCalendar materialCalendar = (MaterialCalendar) this.target;
                // A click toggles the calendar between the year and the day selector
                // (MaterialCalendar's package-private toggleVisibleSelector).
                LibraryMembers.call(MaterialCalendar.class, materialCalendar, "toggleVisibleSelector", new Class[0]);
                return;
            case 15:
                ((NativeRootView) this.target).setVisibility(View.GONE);
                Log.i("NativeRootView", "destroy: ");
                throw null;
            case 16:
                // The clicked view must be a NavigationBarItemView, since its item data drives the
                // action.
                MenuItemImpl navMenuItem = ((NavigationBarItemView) view).getItemData();
                NavMenuPresenterHolder navMenuPresenterHolder = (NavMenuPresenterHolder) this.target;
                // The item is checked only when performItemAction returns false.
                if (!navMenuPresenterHolder.presenter.performItemAction(navMenuItem, navMenuPresenterHolder.menuBuilder, 0)) {
                    navMenuItem.setChecked(true);
                    return;
                }
                return;
            case 17:
                // Handles a navigation drawer item click. The clicked view must be a
                // NavigationMenuItemView.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavMenuItemHolder navMenuItemHolder = (NavMenuItemHolder) this.target;
                NavMenuState navMenuState = navMenuItemHolder.menuState;
                if (navMenuState != null) {
                    // The state's updating flag is raised for the duration of the action and
                    // selection, and lowered again just below.
                    navMenuState.updating = true;
                }
                MenuItemImpl clickedItem = navigationMenuItemView.getItemData();
                boolean performed = navMenuItemHolder.presenter.performItemAction(clickedItem, navMenuItemHolder, 0);
                boolean checked = true;
                // An item is selected only when it exists, is checkable and its action was
                // performed. Otherwise checked stays false and the drawer is not collapsed.
                if (clickedItem == null || !clickedItem.isCheckable() || !performed) {
                    checked = false;
                } else {
                    navMenuItemHolder.menuState.select(clickedItem);
                }
                NavMenuState currentState = navMenuItemHolder.menuState;
                if (currentState != null) {
                    currentState.updating = false;
                }
                // After a checkable item is selected, the holder is collapsed with
                // setExpanded(false).
                if (checked) {
                    navMenuItemHolder.setExpanded(false);
                    return;
                }
                return;
            case 18:
                // Opens the theme filter popup with the current selections marked.
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) this.target;
                int defaultTabIndex = NewThemeTabActivity.tabIndex;
                // The popup is sized from the display width: a 1080 px display gives 972 px wide
                // and 1360 px tall (972 × 1.4 = 1360.8, truncated).
                int width = (int) (newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                int height = (int) (width * 1.4f);
                View popupView = LayoutInflater.from(newThemeTabActivity).inflate(R.layout.new_theme_filter_popup, newThemeTabActivity.shapeContainer, false);
                View bottomView = popupView.findViewById(R.id.pop_filter_bottom);
                View cancelView = popupView.findViewById(R.id.pop_filter_bottom_cancel);
                View confirmView = popupView.findViewById(R.id.pop_filter_bottom_confirm);
                FlowLayout flowLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_style_fl);
                FlowLayout flowLayout2 = (FlowLayout) popupView.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout flowLayout3 = (FlowLayout) popupView.findViewById(R.id.pop_filter_color_fl);
                FlowLayout flowLayout4 = (FlowLayout) popupView.findViewById(R.id.pop_filter_life_fl);
                // The four selections are cleared and then rebuilt from selectedItems, so a label
                // that no longer matches any option leaves its group unselected.
                newThemeTabActivity.selectedStyle = null;
                newThemeTabActivity.selectedShape = null;
                newThemeTabActivity.selectedColor = null;
                newThemeTabActivity.selectedLife = null;
                // map every selected label back to its index in one of the four option groups
                for (int itemIndex = 0; itemIndex < newThemeTabActivity.selectedItems.size(); itemIndex++) {
                    String selected = (String) newThemeTabActivity.selectedItems.get(itemIndex);
                    // Each label is tried against style, then shape, colour and life options, and
                    // the first group holding it wins. A later label from the same group
                    // overwrites the earlier index, which is stored as a string.
                    int styleIndex = 0;
                    boolean found = false;
                    while (true) {
                        if (styleIndex >= newThemeTabActivity.styleOptions.size()) {
                            break;
                        } else if (selected.equals(newThemeTabActivity.styleOptions.get(styleIndex))) {
                            newThemeTabActivity.selectedStyle = String.valueOf(styleIndex);
                            found = true;
                            break;
                        } else {
                            styleIndex++;
                        }
                    }
                    if (!found) {
                        int shapeIndex = 0;
                        while (true) {
                            if (shapeIndex < newThemeTabActivity.shapeOptions.size()) {
                                if (selected.equals(newThemeTabActivity.shapeOptions.get(shapeIndex))) {
                                    newThemeTabActivity.selectedShape = String.valueOf(shapeIndex);
                                    found = true;
                                    break;
                                } else {
                                    shapeIndex++;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (!found) {
                        int colorIndex = 0;
                        while (true) {
                            if (colorIndex >= newThemeTabActivity.colorOptions.size()) {
                                break;
                            } else if (selected.equals(newThemeTabActivity.colorOptions.get(colorIndex))) {
                                newThemeTabActivity.selectedColor = String.valueOf(colorIndex);
                                found = true;
                                break;
                            } else {
                                colorIndex++;
                            }
                        }
                    }
                    if (!found) {
                        int lifeIndex = 0;
                        while (true) {
                            if (lifeIndex >= newThemeTabActivity.lifeOptions.size()) {
                                break;
                            } else if (!selected.equals(newThemeTabActivity.lifeOptions.get(lifeIndex))) {
                                lifeIndex++;
                            } else {
                                newThemeTabActivity.selectedLife = String.valueOf(lifeIndex);
                                break;
                            }
                        }
                    }
                }
                // Each flow layout is filled with its option labels, passing the index string
                // found above, or null when nothing in that group matched.
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.styleOptions, flowLayout, newThemeTabActivity.selectedStyle);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.shapeOptions, flowLayout2, newThemeTabActivity.selectedShape);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.colorOptions, flowLayout3, newThemeTabActivity.selectedColor);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.lifeOptions, flowLayout4, newThemeTabActivity.selectedLife);
                // The bottom bar height follows the popup height. For 1360 px it is 1360 / 9.66 =
                // 140.8, truncated to 140.
                bottomView.getLayoutParams().height = (int) (height / 9.66f);
                // The last argument makes the popup focusable, and together with
                // setOutsideTouchable it lets touches outside reach the popup's dismissal.
                PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeTabActivity.shapeContainer, 17, 0, 0);
                // Filter data loads on a new background thread after the popup is already showing.
                new Thread(new ThemeFilterLoader(newThemeTabActivity, true)).start();
                // Confirm reads all four flow layouts and gets the popup to close it. Cancel
                // reuses this class with action 19, which only dismisses the popup.
                confirmView.setOnClickListener(new FilterConfirmListener(newThemeTabActivity, flowLayout, flowLayout2, flowLayout3, flowLayout4, popupWindow));
                cancelView.setOnClickListener(new ClickActionListener(19, popupWindow));
                // Dismissal, whether by cancel, confirm or an outside touch, reports back to the
                // activity through the dismiss listener.
                popupWindow.setOnDismissListener(new DismissListener(2, newThemeTabActivity));
                return;
            // Closes the popup that the filter branch handed in as target.
            case 19:
                ((PopupWindow) this.target).dismiss();
                return;
            case 20:
                // Opens the badge settings screen from the owner's activity context.
                Context badgeContext = ((AppSettingHolder) this.target).owner.activity;
                int defaultPosition = BadgeSettingActivity.NO_FLAGS;
                badgeContext.startActivity(new Intent(badgeContext, BadgeSettingActivity.class));
                return;
            case 21:
                Context settingsContext = ((AppSettingHolder) this.target).owner.activity;
                int unset = BadgeSettingActivity.NO_FLAGS;
                Intent settingsIntent = new Intent(settingsContext, BadgeSettingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed
                // because the context may not be an activity.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsContext.startActivity(settingsIntent);
                return;
            case 22:
                // A badge toggle that is gated behind configuration and notification access.
                PrimeToggleViewHolder primeToggleViewHolder = (PrimeToggleViewHolder) this.target;
                Switch toggle = primeToggleViewHolder.toggleSwitch;
                BadgeAppsAdapter notifyBadgeController = primeToggleViewHolder.owner;
                // When not configured, the prime screen is opened instead, and a failure to start
                // it is only printed.
                if (PrefsUtil.isConfigured(notifyBadgeController.activity)) {
                    // The switch flips only while the notification listener is enabled. Otherwise
                    // a long toast explains why, the access screen opens, and the static request
                    // flag is set.
                    if (FileUtils.isNotificationListenerEnabled(notifyBadgeController.activity)) {
                        if (!FileUtils.isNotificationListenerEnabled(notifyBadgeController.activity)) {
                            Toast.makeText(notifyBadgeController.activity, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                            BadgeAppsAdapter.openNotificationAccess(notifyBadgeController, notifyBadgeController.activity);
                            NotificationBadgeActivity.requestingNotificationAccess = true;
                            return;
                        }
                        toggle.setChecked(!toggle.isChecked());
                        return;
                    } else if (!FileUtils.isNotificationListenerEnabled(notifyBadgeController.activity)) {
                        Toast.makeText(notifyBadgeController.activity, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                        BadgeAppsAdapter.openNotificationAccess(notifyBadgeController, notifyBadgeController.activity);
                        NotificationBadgeActivity.requestingNotificationAccess = true;
                        return;
                    } else {
                        toggle.setChecked(!toggle.isChecked());
                        return;
                    }
                }
                Context primeContext = notifyBadgeController.activity;
                Intent primeShowIntent = new Intent(primeContext, PrimeActivityShow.class);
                try {
                    primeContext.startActivity(primeShowIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 23:
                // The master switch toggles only when ads are removed. In every other case the
                // notification access screen opens and the request flag is set, whatever the
                // listener state.
                MasterSwitchHolder masterSwitchHolder = (MasterSwitchHolder) this.target;
                SwitchCompat switchCompat = masterSwitchHolder.switchView;
                BadgeAppsAdapter badgeAppsAdapter = masterSwitchHolder.adapter;
                if (FileUtils.isNotificationListenerEnabled(badgeAppsAdapter.activity)) {
                    if (!AdUtils.isAdRemoved(badgeAppsAdapter.activity)) {
                        BadgeAppsAdapter.openNotificationAccess(badgeAppsAdapter, badgeAppsAdapter.activity);
                        NotificationBadgeActivity.requestingNotificationAccess = true;
                        return;
                    }
                    switchCompat.toggle();
                    return;
                } else if (!AdUtils.isAdRemoved(badgeAppsAdapter.activity)) {
                    BadgeAppsAdapter.openNotificationAccess(badgeAppsAdapter, badgeAppsAdapter.activity);
                    NotificationBadgeActivity.requestingNotificationAccess = true;
                    return;
                } else {
                    switchCompat.toggle();
                    return;
                }
            case 24:
                ((Preference) this.target).performClick();
                return;
            case 25:
                // Fires the slice row's action with the row's context.
                SliceRowView sliceRowView = (SliceRowView) this.target;
                try {
                    // the slice action can throw CanceledException without declaring it
                    if (false) {
                        throw (PendingIntent.CanceledException) null;
                    }
                    sliceRowView.sliceAction.action.fireAction(sliceRowView.getContext(), null);
                    // The pending flag is cleared and the row redrawn only after the action is
                    // sent. If it is cancelled, the exception is logged and pending stays as it
                    // was.
                    sliceRowView.pending = false;
                    sliceRowView.refresh();
                    return;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("RowView", "PendingIntent for slice cannot be sent", e);
                    return;
                }
            // Closes the search screen.
            case 26:
                ((SearchActivity) this.target).finish();
                return;
            // Behaves as if the back key were pressed in the preview screen.
            case 27:
                ((SettingsPreviewActivity) this.target).onBackPressed();
                return;
            // The clicked view is the key into tabIndexes for the page to show. A view missing
            // from the map yields null, and unboxing it throws NullPointerException.
            case 28:
                PagerTabHolder pagerTabHolder = (PagerTabHolder) this.target;
                ((ViewPager) pagerTabHolder.viewPager).setCurrentItem((Integer) ((HashMap) pagerTabHolder.tabIndexes).get(view));
                return;
            default:
                // Toggles the like on a theme. The storage key is the theme name when zipUrl is
                // set, and the package name otherwise.
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
                if (themeApplyActivity.theme.zipUrl != null) {
                    ThemeItem currentTheme = themeApplyActivity.theme;
                    // The count and liked flag are reloaded from storage before toggling, so the
                    // shown count comes from the stored value. If 10 is stored and the theme is
                    // not liked, 11 is shown and saved and the theme is marked liked.
                    themeApplyActivity.likeCount = ThemeLoader.getLikeNum(themeApplyActivity, currentTheme.likeCount, currentTheme.name);
                    themeApplyActivity.isLiked = ThemeLoader.isLiked(themeApplyActivity, themeApplyActivity.theme.name);
                } else {
                    ThemeItem currentTheme = themeApplyActivity.theme;
                    themeApplyActivity.likeCount = ThemeLoader.getLikeNum(themeApplyActivity, currentTheme.likeCount, currentTheme.packageName);
                    themeApplyActivity.isLiked = ThemeLoader.isLiked(themeApplyActivity, themeApplyActivity.theme.packageName);
                }
                // Liking votes up, stores and shows count + 1, sets the filled icon and marks the
                // theme liked; only this path logs the favourite event.
                if (!themeApplyActivity.isLiked) {
                    ThemeLoader.voteUp(themeApplyActivity, themeApplyActivity.theme);
                    themeApplyActivity.likeCountView.setText(String.valueOf(themeApplyActivity.likeCount + 1));
                    ThemeItem savedTheme = themeApplyActivity.theme;
                    if (savedTheme.zipUrl != null) {
                        ThemeLoader.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, savedTheme.name);
                    } else {
                        ThemeLoader.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, savedTheme.packageName);
                    }
                    ThemeItem countedTheme = themeApplyActivity.theme;
                    if (countedTheme.zipUrl != null) {
                        countedTheme.likeCount = themeApplyActivity.likeCount + 1;
                    } else {
                        countedTheme.likeCount = themeApplyActivity.likeCount + 1;
                    }
                    themeApplyActivity.loveIcon.setImageResource(R.drawable.ic_love_selected);
                    ThemeItem markedTheme = themeApplyActivity.theme;
                    if (markedTheme.zipUrl != null) {
                        ThemeLoader.setLiked(themeApplyActivity, markedTheme.name, true);
                    } else {
                        ThemeLoader.setLiked(themeApplyActivity, markedTheme.packageName, true);
                    }
                    themeApplyActivity.theme.liked = true;
                    MobclickThemeReceiver.onEvent(themeApplyActivity, "theme_click_favorite");
                    return;
                }
                // Unliking mirrors the like path with count - 1, so a stored 10 becomes 9, with
                // the outline icon and liked cleared.
                ThemeLoader.voteDown(themeApplyActivity, themeApplyActivity.theme);
                themeApplyActivity.likeCountView.setText(String.valueOf(themeApplyActivity.likeCount - 1));
                ThemeItem savedTheme = themeApplyActivity.theme;
                if (savedTheme.zipUrl != null) {
                    ThemeLoader.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, savedTheme.name);
                } else {
                    ThemeLoader.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, savedTheme.packageName);
                }
                ThemeItem countedTheme = themeApplyActivity.theme;
                if (countedTheme.zipUrl != null) {
                    countedTheme.likeCount = themeApplyActivity.likeCount - 1;
                } else {
                    countedTheme.likeCount = themeApplyActivity.likeCount - 1;
                }
                themeApplyActivity.loveIcon.setImageResource(R.drawable.ic_love);
                ThemeItem markedTheme = themeApplyActivity.theme;
                if (markedTheme.zipUrl != null) {
                    ThemeLoader.setLiked(themeApplyActivity, markedTheme.name, false);
                } else {
                    ThemeLoader.setLiked(themeApplyActivity, markedTheme.packageName, false);
                }
                themeApplyActivity.theme.liked = false;
                return;
        }
    }
}
