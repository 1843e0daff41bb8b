/*
 * Performs the launcher activity's setup in two phases chosen by state. Phase 0 inflates the
 * launcher layout and wires the drag layer, workspace, drag controller, drop targets, all-apps
 * views, fast-scroll popup, edit page and optional first-run terms. It then passes a phase-1
 * instance carrying the same Bundle to runOnUiThread. Any other state runs phase 1, which relies
 * on fields phase 0 filled (launcherView, appsView, transparentLayer, workspace). Phase 1 restores
 * saved state, starts the model loader, installs the content view, registers receivers and
 * preference listeners, sets window flags, picks an accent color and drains the pending runnables.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import launcher.novel.launcher.app.ButtonDropTarget;
import launcher.novel.launcher.app.DropTargetBar;
import launcher.novel.launcher.app.Hotseat;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherAppTransitionManager;
import launcher.novel.launcher.app.LauncherLoadingTermsView;
import launcher.novel.launcher.app.LauncherRootView;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.allapps.AVLoadingIndicatorView;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.allapps.AllAppsTransitionController;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizeLayout;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.editmode.EditModePagedView;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.util.ActivityResultInfo;
import launcher.novel.launcher.app.util.PendingRequestArgs;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.GuideTips;
import launcher.novel.launcher.app.views.ScrimView;
import launcher.novel.launcher.app.views.TypefaceTextView;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;

public final class LauncherSetupRunnable implements Runnable {
    /**
     * Selects the phase in run(): 0 builds and wires the views, and every other value runs the
     * restore, registration and color phase.
     */
    public final int state;
    /**
     * May be null; phase 1 then skips every saved-state read and passes screen -1001 to the
     * loader.
     */
    public final Bundle savedInstanceState;
    public final Launcher launcher;

    public LauncherSetupRunnable(Launcher context, Bundle savedInstanceState, int state) {
        this.state = state;
        this.launcher = context;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0: {
                Launcher launcher = this.launcher;
                Bundle savedInstanceState = this.savedInstanceState;
                boolean debug = Launcher.DEBUG;
                // Inflated with no parent; it becomes the activity's content view only in phase 1,
                // after all wiring below.
                launcher.launcherView = LayoutInflater.from(launcher).inflate(R.layout.launcher, (ViewGroup) null);
                DragLayer dragLayer = (DragLayer) launcher.findViewById(R.id.drag_layer);
                launcher.dragLayer = dragLayer;
                // The focus helper is taken from the drag layer, so the drag layer must be found
                // before this line.
                launcher.focusHandler = dragLayer.focusIndicatorHelper;
                launcher.workspace = (Workspace) dragLayer.findViewById(R.id.workspace);
                launcher.workspace.initParentViews(launcher.dragLayer);
                launcher.overviewPanel = launcher.findViewById(R.id.overview_panel);
                View findViewById = launcher.findViewById(R.id.add_apps_button);
                // One listener object serves both click and long click; mode 0 here and mode 1 on
                // the settings button select different behavior inside OverviewClickListener.
                OverviewClickListener addAppsListener = new OverviewClickListener(0, launcher);
                findViewById.setOnClickListener(addAppsListener);
                findViewById.setOnLongClickListener(addAppsListener);
                ShortcutClickListener shortcutClickListener = new ShortcutClickListener(3, 0);
                View findViewById2 = launcher.findViewById(R.id.wallpaper_button);
                findViewById2.setOnClickListener(shortcutClickListener);
                findViewById2.setOnLongClickListener(shortcutClickListener);
                ShortcutClickListener shortcutClickListener2 = new ShortcutClickListener(2, 1);
                launcher.widgetsButton = launcher.findViewById(R.id.widget_button);
                View view = launcher.widgetsButton;
                view.setOnClickListener(shortcutClickListener2);
                view.setOnLongClickListener(shortcutClickListener2);
                View findViewById3 = launcher.findViewById(R.id.settings_button);
                // The settings button is hidden only when settingsAlwaysShown is off and the
                // allow_rotation resource is true; otherwise it gets the mode-1 listener.
                if (!DensityUtils.settingsAlwaysShown && launcher.getResources().getBoolean(R.bool.allow_rotation)) {
                    findViewById3.setVisibility(View.GONE);
                } else {
                    OverviewClickListener settingsListener = new OverviewClickListener(1, launcher);
                    findViewById3.setOnClickListener(settingsListener);
                    findViewById3.setOnLongClickListener(settingsListener);
                }
                // The overview panel starts fully transparent and is not hidden, so it stays in
                // the layout.
                launcher.overviewPanel.setAlpha(0.0f);
                launcher.hotseat = (Hotseat) launcher.findViewById(R.id.hotseat);
                launcher.hotseatSearchContainer = (View) launcher.findViewById(R.id.search_container_hotseat);
                // 1792 is 0x700, the layout-stable, layout-hide-navigation and layout-fullscreen
                // flags, so content is laid out behind the system bars.
                launcher.launcherView.setSystemUiVisibility(1792);
                DragLayer modelAndSdkVersion = launcher.dragLayer;
                DragController dragController = launcher.dragController;
                Workspace workspace = launcher.workspace;
                // The drag controller and workspace are set on the drag layer before
                // recreateControllers, so the controllers it rebuilds can use them.
                modelAndSdkVersion.dragController = dragController;
                modelAndSdkVersion.workspaceScrim.workspace = workspace;
                modelAndSdkVersion.recreateControllers();
                Workspace workspace2 = launcher.workspace;
                DragController dragController2 = launcher.dragController;
                Launcher dragLayer2 = workspace2.launcher;
                // The spring-loaded page switcher (a Track) and its AlarmTimer point at each other.
                // The timer's listener is the Track, and the Track holds the timer in firstValue.
                Track folderIconModel = new Track();
                // The Track gets the launcher that owns this workspace.
                folderIconModel.thirdValue = dragLayer2;
                AlarmTimer alarmTimer = new AlarmTimer();
                folderIconModel.firstValue = alarmTimer;
                alarmTimer.listener = folderIconModel;
                workspace2.badgeModel = folderIconModel;
                workspace2.dragController = dragController2;
                // Runs after the badge model and drag controller are assigned on the workspace.
                workspace2.updateChildrenLayers();
                Workspace dragController3 = launcher.workspace;
                // The wallpaper offset is locked to the default page and the workspace starts on
                // page 0.
                dragController3.wallpaperOffset.lockToDefaultPage = true;
                dragController3.scrollToPage(0, 0);
                launcher.dragController.addListener(launcher.workspace);
                launcher.dropTargetBar = (DropTargetBar) launcher.dragLayer.findViewById(R.id.drop_target_bar);
                launcher.appsView = (AllAppsContainerView) launcher.findViewById(R.id.apps_view);
                DropTargetBar app_splitPlacementRecommended = launcher.dropTargetBar;
                DragController launcherRootView = launcher.dragController;
                // The workspace becomes the controller's move target, and the drop bar is
                // registered as a drag listener before its buttons.
                launcherRootView.moveTarget = launcher.workspace;
                launcherRootView.addListener(app_splitPlacementRecommended);
                int i = 0;
                while (true) {
                    ButtonDropTarget[] buttonDropTargetArr = app_splitPlacementRecommended.targets;
                    if (i >= buttonDropTargetArr.length) {
                        break;
                    }
                    // Each button target is both a drag listener and a drop target. With an empty
                    // targets array the loop registers nothing.
                    launcherRootView.addListener(buttonDropTargetArr[i]);
                    ButtonDropTarget buttonDropTarget = app_splitPlacementRecommended.targets[i];
                    launcherRootView.dropTargets.add(buttonDropTarget);
                    i++;
                }
                // The all-apps controller finds the scrim through its own launcher, which is the
                // same activity.
                AllAppsTransitionController workspaceAndHotseatAlpha = launcher.allAppsController;
                workspaceAndHotseatAlpha.appsView = launcher.appsView;
                workspaceAndHotseatAlpha.scrimView = (ScrimView) workspaceAndHotseatAlpha.launcher.findViewById(R.id.scrim_view);
                AllAppsContainerView alphaPropertyLauncher = launcher.appsView;
                Launcher launcher2 = alphaPropertyLauncher.launcher;
                DragLayer dragLayer3 = launcher2.dragLayer;
                // Builds the fast-scroll popup: a bold 42-unit text view sized from dimension
                // resources, with end padding and a background drawable; setup() runs only after
                // all these fields are set.
                GuideTips boundsLeftRight = new GuideTips();
                boundsLeftRight.dragLayer = dragLayer3;
                boundsLeftRight.launcher = launcher2;
                TypefaceTextView typefaceTextView = new TypefaceTextView(launcher2, null);
                boundsLeftRight.popupView = typefaceTextView;
                typefaceTextView.setTextSize(42.0f);
                boundsLeftRight.popupSize = (int) launcher2.getResources().getDimension(R.dimen.container_fastscroll_popup_size);
                boundsLeftRight.popupWidth = (int) launcher2.getResources().getDimension(R.dimen.fastscroll_popup_width);
                typefaceTextView.setTypeface(Typeface.DEFAULT_BOLD);
                typefaceTextView.setTextColor(launcher2.getResources().getColor(17170443));
                boundsLeftRight.paint = new Paint();
                boundsLeftRight.paint.setAntiAlias(true);
                typefaceTextView.setPadding(0, 0, (int) launcher2.getResources().getDimension(R.dimen.fastscroll_popup_padding), 0);
                boundsLeftRight.background = launcher2.getResources().getDrawable(R.drawable.ruler_toast_recnent_history);
                boundsLeftRight.setup();
                AnimatorSet animatorSet = AnimationHelper.createAnimatorSet();
                boundsLeftRight.fadeAnimator = animatorSet;
                // Layer type 2 is View.LAYER_TYPE_HARDWARE, used while the text view fades from
                // alpha 1 to 0 over 300 ms with no start delay.
                typefaceTextView.setLayerType(2, null);
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(typefaceTextView, "alpha", new float[]{1.0f, 0.0f});
                animatorSet.setStartDelay(0L);
                ofFloat.setDuration(300L);
                animatorSet.play(ofFloat);
                animatorSet.addListener(new GuideAnimationListener(1, boundsLeftRight));
                alphaPropertyLauncher.guideTips = boundsLeftRight;
                // The flag defaults to true, so the terms view is shown when the preference has
                // never been written; this code only reads it.
                boolean bool = launcher.getSharedPreferences("AppStartFirstActions", 0).getBoolean("IsFirstRunWelcome", true);
                if (bool) {
                    LayoutInflater.from(launcher).inflate(R.layout.apps_customize_terms, (ViewGroup) launcher.launcherView);
                    LauncherLoadingTermsView workspaceLandscapeCenterBounds = (LauncherLoadingTermsView) launcher.findViewById(R.id.welcome_terms);
                    workspaceLandscapeCenterBounds.dragLayer = launcher.dragLayer;
                    // The drag layer stays hidden while the terms are shown
                    workspaceLandscapeCenterBounds.dragLayer.setVisibility(View.GONE);
                    boolean hasPermanentMenuKey = ViewConfiguration.get(launcher.getApplicationContext()).hasPermanentMenuKey();
                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. The bottom margin and
                    // padding change only in portrait without a permanent menu key and with a
                    // positive navigation bar height.
                    if (launcher.getResources().getConfiguration().orientation == 1 && !hasPermanentMenuKey) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) workspaceLandscapeCenterBounds.getLayoutParams();
                        int navBarHeight = DensityUtils.getNavigationBarHeight(launcher.getResources());
                        if (navBarHeight > 0) {
                            layoutParams.bottomMargin = 0;
                            workspaceLandscapeCenterBounds.setLayoutParams(layoutParams);
                            // Bottom padding is (navBarHeight / 2) * 3 in integer math, e.g.
                            // height 63 gives 31 * 3 = 93.
                            workspaceLandscapeCenterBounds.setPadding(workspaceLandscapeCenterBounds.getPaddingLeft(), workspaceLandscapeCenterBounds.getPaddingTop(), workspaceLandscapeCenterBounds.getPaddingRight(), (navBarHeight / 2) * 3);
                        }
                    }
                }
                EditModePagedView editModePagedView = (EditModePagedView) launcher.findViewById(R.id.overview_edit_page);
                launcher.editModePagedView = editModePagedView;
                editModePagedView.launcher = launcher;
                // Horizontal padding is one edge margin and vertical padding twice that, e.g. 16
                // gives 16, 32, 16, 32.
                int app_splitPlacementPortrait = launcher.deviceProfile.edgeMarginPx;
                editModePagedView.setPadding(app_splitPlacementPortrait, app_splitPlacementPortrait * 2, app_splitPlacementPortrait, app_splitPlacementPortrait * 2);
                editModePagedView.initParentViews(editModePagedView.launcher.dragLayer);
                View view2 = editModePagedView.pageIndicator;
                // Indicator colors are set only when the edit page has an indicator, and it is
                // assumed to be PageIndicatorDots.
                if (view2 != null) {
                    ((PageIndicatorDots) view2).activeColor = ComponentFilter.getAttrColor(editModePagedView.launcher, R.attr.colorAccent);
                    ((PageIndicatorDots) editModePagedView.pageIndicator).inactiveColor = editModePagedView.getResources().getColor(R.color.edit_page_pageindicator_inactive);
                }
                // The content view is searched within apps_customize_pane, not the whole
                // hierarchy.
                AppsCustomizePagedView appsCustomizePagedView = (AppsCustomizePagedView) ((AppsCustomizeLayout) launcher.launcherView.findViewById(R.id.apps_customize_pane)).findViewById(R.id.apps_customize_pane_content);
                launcher.appsCustomizeContent = appsCustomizePagedView;
                appsCustomizePagedView.setHapticFeedbackEnabled(false);
                AppsCustomizePagedView appsCustomizePagedView2 = launcher.appsCustomizeContent;
                appsCustomizePagedView2.launcher = launcher;
                launcher.transparentLayer = launcher.findViewById(R.id.transparent_layer);
                // The device profile is applied after every view above has been looked up and
                // stored on the launcher.
                launcher.deviceProfile.applyToLauncher(launcher);
                launcher.appTransitionManager = LauncherAppTransitionManager.newInstance(launcher);
                // The workspace is detached from the drag layer after all wiring above that
                // referenced it.
                launcher.dragLayer.removeView(launcher.workspace);
                // Activity.runOnUiThread runs phase 1 at once when already on the UI thread,
                // otherwise it posts it; the same Bundle is passed on.
                launcher.runOnUiThread(new LauncherSetupRunnable(launcher, savedInstanceState, 1));
                return;
            }
            default: {
                Launcher launcher2 = this.launcher;
                Bundle savedInstanceState2 = this.savedInstanceState;
                Launcher launcher3 = launcher2;
                // settingsReceiver and pendingRunnables are read once here; the receiver is
                // registered and the list drained near the end of this phase.
                LauncherReceiver launcherReceiver = launcher3.settingsReceiver;
                ArrayList list = launcher3.pendingRunnables;
                Intent intent = launcher3.getIntent();
                boolean stateHandled = InternalStateHandler.handleCreate(launcher3, intent, false, false);
                // When the intent handler consumed the start, the saved state index is dropped, so
                // the lookup below falls back to NORMAL.
                if (stateHandled && savedInstanceState2 != null) {
                    savedInstanceState2.remove("launcher.state");
                }
                if (savedInstanceState2 != null) {
                    // A missing key yields NORMAL.index; the stored index must lie within STATES,
                    // or the array lookup throws.
                    int i3 = savedInstanceState2.getInt("launcher.state", LauncherState.NORMAL.index);
                    LauncherState[] launcherStateArr = LauncherState.STATES;
                    LauncherState[] cellBuildWeightsTask = Arrays.copyOf(launcherStateArr, launcherStateArr.length);
                    LauncherState launcherState = cellBuildWeightsTask[i3];
                    // States with hasBlur are not restored here, leaving the current state
                    // unchanged.
                    if (!launcherState.hasBlur) {
                        launcher3.stateManager.goToState(launcherState, false, 0, null);
                    }
                    // Saved request arguments replace the current ones only when present, whereas
                    // the activity result below is overwritten even with null.
                    PendingRequestArgs pendingRequestArgs = (PendingRequestArgs) savedInstanceState2.getParcelable("launcher.request_args");
                    if (pendingRequestArgs != null) {
                        launcher3.pendingRequestArgs = pendingRequestArgs;
                    }
                    launcher3.pendingActivityResult = (ActivityResultInfo) savedInstanceState2.getParcelable("launcher.activity_result");
                    SparseArray sparseArray = savedInstanceState2.getSparseParcelableArray("launcher.widget_panel");
                    if (sparseArray != null) {
                        // When the widget panel was saved open, it is shown again and its view
                        // hierarchy is restored.
                        WidgetsFullSheet.show(launcher3, false).restoreHierarchyState(sparseArray);
                    }
                }
                // -1001 is the screen passed when there is no Bundle or no saved screen.
                int currentScreen = savedInstanceState2 != null ? savedInstanceState2.getInt("launcher.current_screen", -1001) : -1001;
                // When startLoader returns false, a progress indicator and label are added to the
                // apps view. Otherwise the workspace jumps to the requested page and is marked as
                // loading.
                if (!launcher3.model.startLoader(currentScreen)) {
                    LayoutInflater.from(launcher3).inflate(R.layout.apps_customize_progressbar, (ViewGroup) launcher3.appsView);
                    AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) launcher3.appsView.findViewById(R.id.avLoadingIndicatorView);
                    TextView textView = (TextView) launcher3.appsView.findViewById(R.id.avLoadingTextView);
                    if (ContextUtils.isDarkTextEnabled(launcher3)) {
                        // -16777216 is opaque black (0xFF000000), used when dark text is enabled;
                        // -1 below is opaque white.
                        aVLoadingIndicatorView.indicatorColor = -16777216;
                        aVLoadingIndicatorView.indicator.paint.setColor(-16777216);
                        textView.setTextColor(-16777216);
                    } else {
                        aVLoadingIndicatorView.indicatorColor = -1;
                        aVLoadingIndicatorView.indicator.paint.setColor(-1);
                        textView.setTextColor(-1);
                    }
                    if (!stateHandled) {
                        // Only when the intent did not handle the state, the drag layer's second
                        // alpha channel is set to 0.
                        launcher3.dragLayer.multiValueAlpha.childAnimators[1].setValue(0.0f);
                    }
                } else {
                    launcher3.workspace.setCurrentPage(currentScreen);
                    launcher3.workspaceLoading = true;
                }
                // Mode 3 is Activity.DEFAULT_KEYS_SEARCH_LOCAL, so unhandled typing starts a local
                // search.
                launcher3.setDefaultKeyMode(3);
                // setupInsets runs only after the root view is installed as the content view.
                launcher3.setContentView(launcher3.launcherView);
                ((LauncherRootView) launcher3.launcherView).setupInsets();
                // One new receiver covers all nine filters. Flag 2 matches
                // Context.RECEIVER_EXPORTED, used for the three system broadcasts, and 4 matches
                // RECEIVER_NOT_EXPORTED, used for the app's own actions.
                launcher3.broadcastReceiver = new LauncherReceiver(1, launcher3);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("quick_setting_destroy"), null, 4);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("launcher.novel.launcher.app.v2.ACTION_APPLY_THEME"), null, 4);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("apply_icon_pack"), null, 4);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("action_go_hide_app_setting_page"), null, 4);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("launcher.novel.launcher.app.v2_editinfo_action"), null, 4);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("android.intent.action.DATE_CHANGED"), null, 2);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("android.intent.action.TIME_SET"), null, 2);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"), null, 2);
                ReceiverCompat.registerReceiver(launcher3, launcher3.broadcastReceiver, new IntentFilter("ACTION_UNREAD_UPDATE_APP"), null, 4);
                try {
                    // Both action names are built from the package name, and any failure to
                    // register is swallowed so the rest of setup still runs.
                    ReceiverCompat.registerReceiver(launcher3, launcherReceiver, new IntentFilter(launcher3.getPackageName() + ".START_UNLOCK_SETTING_ACTION"), null, 4);
                    ReceiverCompat.registerReceiver(launcher3, launcherReceiver, new IntentFilter(launcher3.getPackageName() + ".HIDE_APP_UPDATE_LAUNCHER_ACTION"), null, 4);
                } catch (Exception unused) {
                }
                PreferenceManager.getDefaultSharedPreferences(launcher3).registerOnSharedPreferenceChangeListener(launcher3);
                LauncherBackground launcherBackground = launcher3.launcherBackground;
                // The started flag ensures start() runs at most once, even if this phase runs
                // again.
                if (!launcherBackground.started) {
                    launcherBackground.started = true;
                    launcherBackground.start();
                }
                SharedPreferences app_splitPlacementLandscape = PreferenceManager.getDefaultSharedPreferences(launcher3);
                SharedPreferences previousPreferences = PredictiveAppsPrefs.preferences;
                PredictiveAppsPrefs instance = PredictiveAppsPrefs.INSTANCE;
                // The singleton listener is first removed from any previously stored preferences,
                // so repeated setup never leaves it registered twice.
                if (previousPreferences != null) {
                    previousPreferences.unregisterOnSharedPreferenceChangeListener(instance);
                }
                PredictiveAppsPrefs.preferences = app_splitPlacementLandscape;
                app_splitPlacementLandscape.registerOnSharedPreferenceChangeListener(instance);
                // The "_all" key makes the listener handle every predictive-apps setting at once
                // instead of waiting for a change.
                instance.onSharedPreferenceChanged(PredictiveAppsPrefs.preferences, "_all");
                launcher3.desktopLocked = PreferenceManager.getDefaultSharedPreferences(launcher3).getBoolean("pref_desktop_lock_desktop", false);
                // The setting is stored on the launcher and also decides the transparent layer's
                // visibility just below.
                boolean b2 = ContextUtils.isTransparentLayerEnabled(launcher3);
                launcher3.transparentLayerEnabled = b2;
                // The transparent layer is VISIBLE when enabled and GONE otherwise.
                launcher3.transparentLayer.setVisibility(b2 ? View.VISIBLE : View.GONE);
                boolean hasNavigationBar = DensityUtils.hasNavigationBar;
                boolean equalsIgnoreCase = Build.BRAND.equalsIgnoreCase("huawei");
                boolean equalsIgnoreCase2 = Build.BRAND.equalsIgnoreCase("honor");
                // On Huawei or Honor brands, or without a navigation bar, only 134217728
                // (0x08000000, FLAG_TRANSLUCENT_NAVIGATION) is added.
                if (equalsIgnoreCase || equalsIgnoreCase2 || !hasNavigationBar) {
                    launcher3.getWindow().addFlags(134217728);
                } else {
                    try {
                        Window window = launcher3.getWindow();
                        // 201326592 is 0x0C000000, the translucent status and navigation flags;
                        // clearing them and adding Integer.MIN_VALUE
                        // (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) lets the window paint a transparent
                        // navigation bar. Failures are ignored.
                        window.clearFlags(201326592);
                        window.getDecorView().setSystemUiVisibility(1792);
                        window.addFlags(Integer.MIN_VALUE);
                        window.setNavigationBarColor(0);
                    } catch (Exception unused2) {
                    }
                }
                // With a positive MIUI version and a navigation bar, both the bar-background and
                // translucent-navigation flags are added.
                if (LiveEffectUtils.getMiuiVersion() > 0 && hasNavigationBar) {
                    launcher3.getWindow().addFlags(Integer.MIN_VALUE);
                    launcher3.getWindow().addFlags(134217728);
                }
                ColorChangeTarget colorTarget = ColorChangeTarget.getInstance(launcher3);
                // Forced light mode always uses UI state 10 and leaves the accent color untouched;
                // the two branches below differ only in the UI state and log text.
                if (ContextUtils.isForceLightMode(launcher3)) {
                    launcher3.getSystemUiController().updateUiState(0, 10);
                } else if (colorTarget.supportsDarkText) {
                    Log.i("Launcher", "checkColorModeAndChange: 暗色字体");
                    launcher3.getSystemUiController().updateUiState(0, 5);
                    // -15043608 is the default accent; it is replaced on both paths below.
                    AccentColors.accentColor = -15043608;
                    // With the transparent layer on, the accent is fixed at the first candidate
                    // color and no matching is done.
                    if (ContextUtils.isTransparentLayerEnabled(launcher3)) {
                        AccentColors.accentColor = -13532952;
                    } else {
                        int app_splitPlacementSecondaryBounds = colorTarget.wallpaperColor;
                        int file_fingerprint = ContextUtils.getBackgroundColor(launcher3);
                        // The custom background color replaces the wallpaper color only when the
                        // type is not "Blur wallpaper", the color differs from 436207616 and its
                        // alpha is at least 30.
                        if (!TextUtils.equals("Blur wallpaper", ContextUtils.getBackgroundType(launcher3)) && file_fingerprint != 436207616 && Color.alpha(file_fingerprint) >= 30) {
                            app_splitPlacementSecondaryBounds = file_fingerprint;
                        }
                        // Color.rgb rebuilds the color with full alpha, so transparency does not
                        // affect the similarity scores.
                        int rgb = Color.rgb(Color.red(app_splitPlacementSecondaryBounds), Color.green(app_splitPlacementSecondaryBounds), Color.blue(app_splitPlacementSecondaryBounds));
                        int[] candidateColors = {-13532952, -16731905, -16717569, -16755457, -15648769, -16748801};
                        double d = 0.0d;
                        int touchSlop = -13532952;
                        // Pick the candidate accent that scores highest against the background color
                        for (int i4 = 0; i4 < 6; i4++) {
                            int candidate = candidateColors[i4];
                            double background_cyan = FileUtils2.colorSimilarity(candidate, rgb);
                            Log.i("Launcher", "checkColorModeAndChange: " + Integer.toHexString(candidate) + " " + background_cyan);
                            // The strict comparison keeps the earlier candidate on ties; if no
                            // score exceeds 0, the first candidate remains the accent.
                            if (background_cyan > d) {
                                d = background_cyan;
                                touchSlop = candidate;
                            }
                        }
                        Log.i("Launcher", "checkColorModeAndChange: match " + Integer.toHexString(rgb) + " " + Integer.toHexString(touchSlop));
                        AccentColors.accentColor = touchSlop;
                    }
                    // The apps view is refreshed only when it exists and dynamic accent is
                    // enabled.
                    if (launcher3.appsView != null && ContextUtils.isDynamicAccentEnabled(launcher3)) {
                        launcher3.appsView.updateAccentColor();
                    }
                } else {
                    Log.i("Launcher", "checkColorModeAndChange: 亮色字体");
                    launcher3.getSystemUiController().updateUiState(0, 10);
                    AccentColors.accentColor = -15043608;
                    if (ContextUtils.isTransparentLayerEnabled(launcher3)) {
                        // Same fixed accent as the dark-text branch when the transparent layer is
                        // on.
                        AccentColors.accentColor = -13532952;
                    } else {
                        int app_splitPlacementSecondaryBounds = colorTarget.wallpaperColor;
                        int file_fingerprint2 = ContextUtils.getBackgroundColor(launcher3);
                        if (!TextUtils.equals("Blur wallpaper", ContextUtils.getBackgroundType(launcher3)) && file_fingerprint2 != 436207616 && Color.alpha(file_fingerprint2) >= 30) {
                            app_splitPlacementSecondaryBounds = file_fingerprint2;
                        }
                        int rgb2 = Color.rgb(Color.red(app_splitPlacementSecondaryBounds), Color.green(app_splitPlacementSecondaryBounds), Color.blue(app_splitPlacementSecondaryBounds));
                        int[] candidateColors2 = {-13532952, -16731905, -16717569, -16755457, -15648769, -16748801};
                        double app_splitPlacementLandscape3 = 0.0d;
                        int touchSlop2 = -13532952;
                        // Same six-candidate matching as the dark-text branch: the highest score
                        // wins, and ties keep the earlier candidate.
                        for (int i5 = 0; i5 < 6; i5++) {
                            int candidate2 = candidateColors2[i5];
                            double app_splitPlacementPortrait2 = FileUtils2.colorSimilarity(candidate2, rgb2);
                            Log.i("Launcher", "checkColorModeAndChange: " + Integer.toHexString(candidate2) + " " + app_splitPlacementPortrait2);
                            if (app_splitPlacementPortrait2 > app_splitPlacementLandscape3) {
                                app_splitPlacementLandscape3 = app_splitPlacementPortrait2;
                                touchSlop2 = candidate2;
                            }
                        }
                        Log.i("Launcher", "checkColorModeAndChange: match " + Integer.toHexString(rgb2) + " " + Integer.toHexString(touchSlop2));
                        AccentColors.accentColor = touchSlop2;
                    }
                    // As above, the apps view accent is refreshed only when dynamic accent is
                    // enabled.
                    if (launcher3.appsView != null && ContextUtils.isDynamicAccentEnabled(launcher3)) {
                        launcher3.appsView.updateAccentColor();
                    }
                }
                try {
                    // Runnables run in list order, including any appended while draining, since
                    // size() is re-read each pass. An exception stops the rest and skips clear(),
                    // so the list keeps its entries.
                    if (list.size() > 0) {
                        for (int i6 = 0; i6 < list.size(); i6++) {
                            ((Runnable) list.get(i6)).run();
                        }
                    }
                    list.clear();
                } catch (Exception unused4) {
                }
                return;
            }
        }
    }
}
