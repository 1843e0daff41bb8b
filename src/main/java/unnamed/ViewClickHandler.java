/*
 * A single click listener. The kind given at construction picks one branch of onClick, and that
 * branch casts the stored target to the type it expects. The branches cover navigation (back
 * press, finishing, opening store tabs and settings activities), Material dialogs styled from the
 * theme's dialogAttrs, opening bottom-sheet editors, seek bar resets and like toggles. Some
 * branches drive private members of the media3 player controls and of the Material date picker
 * through LibraryMembers lookups by name. Kinds 0 to 28 each have a branch, and any other value
 * falls to the default, which opens the wallpaper tab. A target of the wrong type for its kind
 * fails with a ClassCastException only when clicked.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.BottomActionBar;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.IconPackSelectFragment;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.welrovan.extra.lock.ChooseLockPattern;
import com.welrovan.extra.lock.UnlockPatternActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.fragment.LiveFragment;
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.midelor.ToolbarActivity;
import com.midelor.notify.badge.setting.GmailSettingActivity;

import java.util.Arrays;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.DrawerSearchView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherLoadingTermsView;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity;
import launcher.novel.launcher.app.setting.fragment.SettingHideAppSetting;
import launcher.novel.launcher.app.setting.fragment.SettingSafe;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BottomUserEducationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch that onClick runs.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch.
     */
    public final Object target;

    public ViewClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Used by the dialog branches: the theme attributes are read for a dialog style, and i
        // keeps LibTheme_MD_Dialog when the theme gives none.
        int[] iArr = ThemeAttrs.dialogAttrs;
        int i = R.style.LibTheme_MD_Dialog;
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                int i1 = BottomActionBar.q;
                activity.onBackPressed();
                return;
            case 1:
                BottomUserEducationView bottomUserEducationView = (BottomUserEducationView) this.target;
                int i3 = BottomUserEducationView.CLASS_INIT;
                bottomUserEducationView.close(true);
                return;
            case 2:
                // Acts only when the cell layout sits directly in the Workspace. A screen with
                // children asks for confirmation first, while an empty screen is removed at once.
                CellLayout cellLayout = (CellLayout) this.target;
                Launcher launcher = cellLayout.launcher;
                if (cellLayout.getParent() instanceof Workspace) {
                    Workspace workspace = (Workspace) cellLayout.getParent();
                    if (cellLayout.childContainer.getChildCount() > 0) {
                        TypedArray obtainStyledAttributes = launcher.getTheme().obtainStyledAttributes(iArr);
                        // Only a positive value at index 2 replaces the default dialog style; -1
                        // and 0 keep it.
                        int i4 = obtainStyledAttributes.getInt(2, -1);
                        if (i4 > 0) {
                            i = i4;
                        }
                        MaterialAlertDialogBuilder themedDialogBuilder = new MaterialAlertDialogBuilder(launcher, i);
                        MaterialAlertDialogBuilder titledBuilder = themedDialogBuilder.setTitle("Delete Screen?");
                        titledBuilder.setMessage("Delete the non-empty screen?");
                        // The delete happens in DialogClickDispatcher kind 0, with the cell layout
                        // and workspace, when OK is pressed. Cancel only dismisses the dialog.
                        titledBuilder.setPositiveButton(R.string.ok, new DialogClickDispatcher(cellLayout, 0, workspace)).setNegativeButton(R.string.cancel, null);
                        Drawable shapeDrawable = themedDialogBuilder.getBackground();
                        // Corners are rounded to card_round_corner only when the builder's
                        // background is a MaterialShapeDrawable.
                        if (shapeDrawable instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) shapeDrawable).setCornerSize(cellLayout.getResources().getDimension(R.dimen.card_round_corner));
                        }
                        themedDialogBuilder.show();
                    } else {
                        workspace.getClass();
                        // The view removal is posted and runs after onClick returns, while the
                        // model delete below runs now. This means the screen id is looked up while
                        // the layout is still in the workspace.
                        cellLayout.post(new DispatchTask(workspace, 3, cellLayout));
                        long screenId = launcher.workspace.getIdForScreen(cellLayout);
                        // Removes from the model the items matched by ComponentIdFilter for this
                        // screen's id.
                        launcher.modelWriter.deleteItems(new ComponentIdFilter(screenId, 1));
                    }
                }
                return;
            case 3:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                // With no edit text the click does nothing. Otherwise the text is cleared in place
                // and the delegate refreshes its state.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshState();
                }
                return;
            case 4:
                DrawerSearchView drawerSearchView = (DrawerSearchView) this.target;
                int i5 = DrawerSearchView.CLASS_INIT;
                ((InputMethodManager) drawerSearchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(drawerSearchView.binding.searchInput, 1);
                return;
            case 5:
                ((ClickAction) this.target).perform();
                return;
            case 6:
                FolderWindowSettingsPreviewActivity folderWindowSettingsPreviewActivity = (FolderWindowSettingsPreviewActivity) this.target;
                int i6 = FolderWindowSettingsPreviewActivity.CLASS_INIT;
                // Same style lookup as kind 2, except that an exception while reading the
                // attribute is swallowed and the default style stays.
                TypedArray obtainStyledAttributes2 = folderWindowSettingsPreviewActivity.getTheme().obtainStyledAttributes(iArr);
                try {
                    int i7 = obtainStyledAttributes2.getInt(2, -1);
                    if (i7 > 0) {
                        i = i7;
                    }
                } catch (Exception unused) {
                }
                MaterialAlertDialogBuilder themedDialogBuilder2 = new MaterialAlertDialogBuilder(folderWindowSettingsPreviewActivity, i);
                Pair gridSize = (Pair) folderWindowSettingsPreviewActivity.binding2.gridPref.value;
                // Each grid dimension is clamped to the range 4 to 6 before formatting. For
                // example, a stored pair (3, 7) is shown as 4 by 6.
                int gridX = Math.min(6, Math.max(4, ((Integer) gridSize.first).intValue()));
                int gridY = Math.min(6, Math.max(4, ((Integer) gridSize.second).intValue()));
                String string = folderWindowSettingsPreviewActivity.getResources().getString(R.string.pref_folder_grid_default, Integer.valueOf(gridX), Integer.valueOf(gridY));
                // The formatted label is matched against the choice array to preselect a row. If
                // there is no match, indexOf gives -1 and the dialog opens with no row checked.
                int indexOf = Arrays.asList(folderWindowSettingsPreviewActivity.getResources().getStringArray(R.array.pref_folder_grid_array)).indexOf(string);
                themedDialogBuilder2.setTitle(R.string.folder_preview_grid);
                // The chosen row is handled by DialogClickListener kind 0 with the activity.
                DialogClickListener dialogClickListener2 = new DialogClickListener(0, folderWindowSettingsPreviewActivity);
                themedDialogBuilder2.setSingleChoiceItems(themedDialogBuilder2.getContext().getResources().getTextArray(R.array.pref_folder_grid_array),
                        indexOf, dialogClickListener2);
                Drawable shapeDrawable2 = themedDialogBuilder2.getBackground();
                if (shapeDrawable2 instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) shapeDrawable2).setCornerSize(folderWindowSettingsPreviewActivity.getResources().getDimension(R.dimen.card_round_corner));
                }
                themedDialogBuilder2.show();
                return;
            case 7:
                ((LauncherLoadingTermsView) this.target).activity.finish();
                return;
            case 8:
                LiveFragment liveFragment = (LiveFragment) this.target;
                // The style comes from ThemeUtils.getDialogTheme rather than from the dialogAttrs
                // lookup used above.
                MaterialAlertDialogBuilder themedDialogBuilder3 = new MaterialAlertDialogBuilder(liveFragment.requireContext(), ThemeUtils.getDialogTheme(liveFragment.requireContext()));
                themedDialogBuilder3.setTitle(R.string.theme_sort);
                // Row positions 0, 1 and 2 of the sort array go with these values. They are passed
                // with the fragment to DialogClickDispatcher kind 6, which receives the choice.
                int[] iArr2 = {0, 1, 2};
                String[] stringArray = liveFragment.getResources().getStringArray(R.array.live_wallpaper_sort_array);
                stringArray.getClass();
                // The stored sort type preselects a row, so it must be a valid index into
                // live_wallpaper_sort_array.
                int sortType = LiveWallpaperActivity.getSortType(liveFragment.requireContext());
                themedDialogBuilder3.setSingleChoiceItems((CharSequence[]) stringArray, sortType, new DialogClickDispatcher(iArr2, 6, liveFragment));
                themedDialogBuilder3.show();
                return;
            case 9:
                KKStoreTabHostActivity.openTab(((LiveWallpaperFeedView) this.target).getContext(), "LIVE_WALLPAPER", false);
                return;
            case 10:
                LogoDisplayBottomSheetFragment logoDisplayBottomSheetFragment = (LogoDisplayBottomSheetFragment) this.target;
                FragmentManager fragmentManager = logoDisplayBottomSheetFragment.getChildFragmentManager();
                // The picker reports back through UiCallbackDispatcher kind 5 bound to this
                // fragment. The callback is assigned before show is called.
                UiCallbackDispatcher uiCallbackDispatcher = new UiCallbackDispatcher(5, logoDisplayBottomSheetFragment);
                IconPackSelectFragment iconPackSelectFragment = new IconPackSelectFragment();
                iconPackSelectFragment.pickerCallback = uiCallbackDispatcher;
                // Shown on the child fragment manager, so the picker belongs to this bottom sheet.
                iconPackSelectFragment.show(fragmentManager, "IconPackSelectFragment");
                return;
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                String str = MainActivity.productName;
                mainActivity.startActivity(new Intent(mainActivity, FeedbackFAQActivity.class));
                return;
            case 12:
                // MaterialDatePicker's header toggle: its members are private, reached by name.
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                Class<?> pickerClass = MaterialDatePicker.class;
                CheckableImageButton toggleButton = (CheckableImageButton) LibraryMembers.get(pickerClass, materialDatePicker, "headerToggleButton");
                DateSelector dateSelector = (DateSelector) LibraryMembers.call(pickerClass, materialDatePicker, "getDateSelector", new Class[0]);
                ((Button) LibraryMembers.get(pickerClass, materialDatePicker, "confirmButton")).setEnabled(dateSelector.isSelectionComplete());
                toggleButton.toggle();
                int inputMode = (Integer) LibraryMembers.get(pickerClass, materialDatePicker, "inputMode");
                // Flips the mode: 1 becomes 0, and any other value becomes 1.
                LibraryMembers.set(pickerClass, materialDatePicker, "inputMode", inputMode == 1 ? 0 : 1);
                LibraryMembers.call(pickerClass, materialDatePicker, "updateToggleContentDescription", new Class[]{CheckableImageButton.class}, toggleButton);
                // Called after the flag and toggle are updated, so the picker fragment it starts
                // uses the new input mode.
                LibraryMembers.call(pickerClass, materialDatePicker, "startPickerFragment", new Class[0]);
                return;
            case 13:
                GmailSettingActivity.launch(((BadgeAppsAdapter) this.target).activity);
                return;
            case 14:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.target;
                TextView editText2 = passwordToggleDelegate.editText;
                // Without an edit text nothing happens. Changing the transformation method can
                // move the cursor, so the selection end is read first and restored afterwards when
                // it is non-negative.
                if (editText2 != null) {
                    int selectionEnd = editText2.getSelectionEnd();
                    // Text counts as hidden when its current method is a
                    // PasswordTransformationMethod. The click switches between plain and masked
                    // text.
                    boolean passwordHidden = passwordToggleDelegate.editText != null
                            && passwordToggleDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (passwordHidden) {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshState();
                    return;
                }
                return;
            case 15:
                // PlayerControlView's full screen button: its members are private, reached by name.
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                Class<?> controlClass = PlayerControlView.class;
                String str2 = (String) LibraryMembers.get(controlClass, playerControlView, "fullScreenEnterContentDescription");
                Drawable drawable3 = (Drawable) LibraryMembers.get(controlClass, playerControlView, "fullScreenEnterDrawable");
                String str3 = (String) LibraryMembers.get(controlClass, playerControlView, "fullScreenExitContentDescription");
                Drawable drawable4 = (Drawable) LibraryMembers.get(controlClass, playerControlView, "fullScreenExitDrawable");
                boolean isFullScreen = (Boolean) LibraryMembers.get(controlClass, playerControlView, "isFullScreen");
                // The flag is always inverted. In full screen both buttons show the exit drawable
                // and description; otherwise they show the enter ones.
                boolean newValue = !isFullScreen;
                if (isFullScreen != newValue) {
                    LibraryMembers.set(controlClass, playerControlView, "isFullScreen", newValue);
                    // Either button field may be null, so each button is updated only when it is
                    // present.
                    ImageView imageView = (ImageView) LibraryMembers.get(controlClass, playerControlView, "fullScreenButton");
                    if (imageView != null) {
                        if (newValue) {
                            imageView.setImageDrawable(drawable4);
                            imageView.setContentDescription(str3);
                        } else {
                            imageView.setImageDrawable(drawable3);
                            imageView.setContentDescription(str2);
                        }
                    }
                    ImageView imageView2 = (ImageView) LibraryMembers.get(controlClass, playerControlView, "minimalFullScreenButton");
                    if (imageView2 != null) {
                        if (newValue) {
                            imageView2.setImageDrawable(drawable4);
                            imageView2.setContentDescription(str3);
                            return;
                        }
                        imageView2.setImageDrawable(drawable3);
                        imageView2.setContentDescription(str2);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // A row of PlayerControlView's settings (its SettingViewHolder): the view's members
                // are private, reached by name.
                RecyclerView.ViewHolder settingsItemHolder = (RecyclerView.ViewHolder) this.target;
                Class<?> controlClass2 = PlayerControlView.class;
                // The holder's enclosing PlayerControlView is read from its inner-class this$0
                // field.
                PlayerControlView playerControlView2 = (PlayerControlView) LibraryMembers.get(
                        LibraryMembers.type("androidx.media3.ui.PlayerControlView$SettingViewHolder"), settingsItemHolder, "this$0");
                int c = settingsItemHolder.getBindingAdapterPosition();
                View view3 = (View) LibraryMembers.get(controlClass2, playerControlView2, "settingsButton");
                Class<?>[] windowParams = new Class[]{RecyclerView.Adapter.class, View.class};
                // Row 0 opens the playback speed list and row 1 the audio track list, each through
                // displaySettingsWindow anchored to the settings button. Any other position,
                // including NO_POSITION (-1), dismisses the settings window.
                if (c == 0) {
                    RecyclerView.Adapter speedListAdapter = (RecyclerView.Adapter) LibraryMembers.get(controlClass2, playerControlView2, "playbackSpeedAdapter");
                    view3.getClass();
                    LibraryMembers.call(controlClass2, playerControlView2, "displaySettingsWindow", windowParams, speedListAdapter, view3);
                    return;
                } else if (c == 1) {
                    RecyclerView.Adapter trackListAdapter = (RecyclerView.Adapter) LibraryMembers.get(controlClass2, playerControlView2, "audioTrackSelectionAdapter");
                    view3.getClass();
                    LibraryMembers.call(controlClass2, playerControlView2, "displaySettingsWindow", windowParams, trackListAdapter, view3);
                    return;
                } else {
                    ((PopupWindow) LibraryMembers.get(controlClass2, playerControlView2, "settingsWindow")).dismiss();
                    return;
                }
            case 17:
                // Kind 17 deliberately does nothing.
                return;
            case 18:
                // media3's PlayerControlViewLayoutManager (package-private), reached by name.
                Object controlsLayoutManager = this.target;
                Class<?> managerClass = LibraryMembers.type("androidx.media3.ui.PlayerControlViewLayoutManager");
                // Hide callbacks are reset on every click. The clicked view's id then picks the
                // overflow show or hide animator, and any other id gets only the reset.
                LibraryMembers.call(managerClass, controlsLayoutManager, "resetHideCallbacks", new Class[0]);
                if (view.getId() == R.id.exo_overflow_show) {
                    ((ValueAnimator) LibraryMembers.get(managerClass, controlsLayoutManager, "overflowShowAnimator")).start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    ((ValueAnimator) LibraryMembers.get(managerClass, controlsLayoutManager, "overflowHideAnimator")).start();
                    return;
                } else {
                    return;
                }
            case 19:
                // The Launcher is found from the target's context, and search starts with an empty
                // initial query.
                Launcher.getLauncher(((ActivityRequests) this.target).getContext()).startSearch("", false, null, true);
                return;
            case 20:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) this.target;
                String str4 = seekbarContainerView.type;
                LibSeekbarContainerBinding seekbarBinding = seekbarContainerView.binding;
                // Resets the seek bar to a default for its type. For example, "angle" goes to 180,
                // "opacity" to 255, and the position-like types to 50. A type not listed leaves
                // the progress unchanged.
                switch (str4) {
                    case "horizon_dist":
                        seekbarBinding.seekBar.setProgress(0);
                        break;
                    case "vertical_dist":
                        seekbarBinding.seekBar.setProgress(2);
                        break;
                    case "move_x":
                    case "move_y":
                    case "radius":
                    case "position_1":
                    case "position_2":
                        seekbarBinding.seekBar.setProgress(50);
                        break;
                    case "angle":
                        seekbarBinding.seekBar.setProgress(180);
                        break;
                    case "scale":
                        seekbarBinding.seekBar.setProgress(100);
                        break;
                    case "width":
                        seekbarBinding.seekBar.setProgress(18);
                        break;
                    case "opacity":
                        seekbarBinding.seekBar.setProgress(255);
                        break;
                }
                int i8 = seekbarContainerView.fixedValue;
                // A fixedValue other than -1 overrides the type default. For example, type "scale"
                // with fixedValue 40 ends at 40, not 100.
                if (i8 != -1) {
                    seekbarBinding.seekBar.setProgress(i8);
                    return;
                }
                return;
            case 21:
                // Starts pattern setup from the hide-apps setting fragment's context.
                ChooseLockPattern.launchForResult(((SettingHideAppSetting) this.target).requireContext());
                return;
            case 22:
                SettingSafe settingSafe = (SettingSafe) this.target;
                // When "pref_lock_hidden_apps" is on, a saved pattern is required. With none saved
                // the click does nothing; otherwise the unlock screen opens. When the preference
                // is off, the hidden apps screen opens directly.
                if (PreferenceManager.getDefaultSharedPreferences(settingSafe.requireContext()).getBoolean("pref_lock_hidden_apps", false)) {
                    String savedPattern = ActionBarHelper.getLockPattern(settingSafe.requireContext());
                    if (savedPattern == null || TextUtils.isEmpty(savedPattern)) {
                        return;
                    }
                    UnlockPatternActivity.launch(settingSafe.requireActivity());
                    return;
                }
                int i9 = HideAppsShowActivity.DEFAULT_FLAG;
                FragmentActivity fragmentActivity = settingSafe.requireActivity();
                fragmentActivity.getClass();
                DeviceProfile deviceProfile = settingSafe.promptHelper;
                // promptHelper must be set before any click on this kind. When it is null, the
                // branch ends in throwUninitialized for "mProfile".
                if (deviceProfile == null) {
                    LiveEffectUtils.throwUninitialized("mProfile");
                    throw null;
                }
                int i10 = deviceProfile.cellWidthPx;
                if (deviceProfile != null) {
                    // The profile's cell width is passed as both the first and last argument, with
                    // the activity between them.
                    Coroutines.launchHideApps(i10, fragmentActivity, i10);
                    return;
                } else {
                    LiveEffectUtils.throwUninitialized("mProfile");
                    throw null;
                }
            case 23:
                ShadowBottomSheetFragment shadowBottomSheetFragment = (ShadowBottomSheetFragment) this.target;
                FragmentManager manager = shadowBottomSheetFragment.getParentFragmentManager();
                manager.getClass();
                // The ColorInfo returned by getColor is assigned to the editor before it is shown
                // on the parent fragment manager, not on this sheet's child manager.
                ColorInfo color = shadowBottomSheetFragment.getShadow().getColor();
                color.getClass();
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment.colorInfo = color;
                colorEditBottomSheetFragment.show(manager, "ColorEditBottomSheetFragment");
                return;
            case 24:
                StrokeBottomSheetFragment strokeBottomSheetFragment = (StrokeBottomSheetFragment) this.target;
                FragmentManager manager2 = strokeBottomSheetFragment.getParentFragmentManager();
                manager2.getClass();
                // Same flow as kind 23, using the stroke's fill color instead of the shadow color.
                ColorInfo fill = strokeBottomSheetFragment.getStroke().getFill();
                fill.getClass();
                ColorEditBottomSheetFragment colorEditBottomSheetFragment2 = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment2.colorInfo = fill;
                colorEditBottomSheetFragment2.show(manager2, "ColorEditBottomSheetFragment");
                return;
            case 25:
                // Here the target itself must be a Context.
                KKStoreTabHostActivity.openTab((Context) this.target, "THEME", false);
                return;
            case 26:
                CategoryNavigator categoryNavigator = (CategoryNavigator) this.target;
                Intent intent = new Intent();
                intent.setAction("goto_categories_action");
                // setPackage limits delivery of "goto_categories_action" to receivers in this
                // app's own package.
                intent.setPackage(categoryNavigator.context.getPackageName());
                categoryNavigator.context.sendBroadcast(intent);
                return;
            case 27:
                ToolbarActivity toolbarActivity = (ToolbarActivity) this.target;
                int i11 = ToolbarActivity.CLASS_INIT;
                toolbarActivity.onBackPressed();
                return;
            case 28:
                WallpaperDetailChildFragment wallpaperDetailChildFragment = (WallpaperDetailChildFragment) this.target;
                // Every step follows the old liked state: the icon, the like or dislike report,
                // the stored flag and the count. For example, a liked item with 12 likes becomes
                // unliked with 11.
                if (wallpaperDetailChildFragment.getWallpaperData().liked) {
                    wallpaperDetailChildFragment.getBinding().likeButton.setImageResource(R.drawable.ic_love);
                    WallpaperUtils.reportDislike(wallpaperDetailChildFragment.getContext(), wallpaperDetailChildFragment.getWallpaperData());
                    WallpaperUtils.setLiked(wallpaperDetailChildFragment.getContext(), wallpaperDetailChildFragment.getWallpaperData().name, false);
                    wallpaperDetailChildFragment.getWallpaperData().likeCount--;
                } else {
                    wallpaperDetailChildFragment.getBinding().likeButton.setImageResource(R.drawable.ic_love_selected);
                    WallpaperUtils.reportLike(wallpaperDetailChildFragment.getContext(), wallpaperDetailChildFragment.getWallpaperData());
                    WallpaperUtils.setLiked(wallpaperDetailChildFragment.getContext(), wallpaperDetailChildFragment.getWallpaperData().name, true);
                    wallpaperDetailChildFragment.getWallpaperData().likeCount++;
                }
                // The liked field is inverted only after both branches have used its old value.
                wallpaperDetailChildFragment.getWallpaperData().liked = !wallpaperDetailChildFragment.getWallpaperData().liked;
                wallpaperDetailChildFragment.getBinding().likeCount.setText(String.valueOf(wallpaperDetailChildFragment.getWallpaperData().likeCount));
                return;
            default:
                // Reached by every kind outside 0 to 28; the target must then be a
                // WallpaperFeedView.
                KKStoreTabHostActivity.openTab(((WallpaperFeedView) this.target).getContext(), "WALLPAPER", false);
                return;
        }
    }
}
