package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.alive.AliveJobService;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.allapps.AllAppsTransitionController;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.allapps.search.AppsSearchBarLinerLayout;
import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.editmode.EditModePagedView;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.util.ActivityResultInfo;
import launcher.novel.launcher.app.util.PendingRequestArgs;
import launcher.novel.launcher.app.widget.WidgetAddFlowHandler;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppComponentHolder;
import unnamed.FontLoader;
import unnamed.AppInfo;
import unnamed.CellItem;
import unnamed.ComponentFilter;
import unnamed.DeviceProfile;
import unnamed.DragController;
import unnamed.DragLayerAnimator;
import unnamed.DrawExecutor;
import unnamed.FolderInfo;
import unnamed.FolderMenu;
import unnamed.IconCache2;
import unnamed.IdMap;
import unnamed.ItemInfo;
import unnamed.AccessibilityHostSupportDelegate;
import unnamed.LauncherBackground;
import unnamed.LauncherCallbacks;
import unnamed.LauncherReceiver;
import unnamed.LauncherSetupRunnable;
import unnamed.LauncherState;
import unnamed.LauncherTask;
import unnamed.ListeningController;
import unnamed.ModelWriter;
import unnamed.NotificationBadgeManager;
import unnamed.PendingItem;
import unnamed.PopupDataProvider;
import unnamed.PopupItemHandler;
import unnamed.ScrimManager;
import unnamed.UnreadMonitor;

/**
 * The launcher: the phone's HOME activity. It shows the workspace pages and the hotseat with the
 * items the model loads from the launcher database, the all-apps drawer and the overview, and
 * starts an app when its icon is tapped.
 */
public class Launcher extends BaseDraggingActivity implements LauncherCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = "Launcher";
    public static final boolean DEBUG = false;

    /** The time the launcher was last shown; the keep-alive job starts it after 2 hours. */
    public static final String PREF_LAST_DATE = "pref_launcher_last_date";

    /** The apps picked for the current page (overview "add apps"). */
    public static final int REQUEST_PICK_APPS = 36;

    /** Set while the launcher's process state is being restored. */
    public static boolean sStateFlag;
    /** An icon change that came while paused; the icons are reloaded on resume. */
    public static boolean pendingIconRefresh;
    /** The dock's icons and labels by component, as the dock background preview shows them. */
    public static HashMap dockIcons = new HashMap();
    public static HashMap dockLabels = new HashMap();

    public LauncherModel model;
    public ModelWriter modelWriter;
    public IconCache2 iconCache;
    public DragController dragController;
    public AllAppsTransitionController allAppsController;
    public ScrimManager stateManager;
    public AccessibilityHostSupportDelegate accessibilityDelegate;
    public LauncherBackground launcherBackground;
    public LauncherAppTransitionManager appTransitionManager;
    public ListeningController listeningController;
    public PopupDataProvider popupDataProvider;
    /** The app badges drawn on the icons, from the notification listener. */
    public NotificationBadgeManager badgeManager;
    public PopupItemHandler popupItemHandler;
    public UnreadMonitor unreadMonitor;
    public LauncherReceiver settingsReceiver;
    public LauncherReceiver broadcastReceiver;
    public final UiState uiState = new UiState();
    public final QsbConfig qsbConfig = new QsbConfig();
    public final ProxyHolder proxyHolder = new ProxyHolder();
    public final PageGuard pageGuard = new PageGuard();

    // Views of the launcher layout, set up by LauncherSetupRunnable.
    public View launcherView;
    public LauncherRootView rootView;
    public DragLayer dragLayer;
    public Workspace workspace;
    public Hotseat hotseat;
    public View hotseatSearchContainer;
    public View overviewPanel;
    public View widgetsButton;
    public DropTargetBar dropTargetBar;
    public AllAppsContainerView appsView;
    public AppsCustomizePagedView appsCustomizeContent;
    public EditModePagedView editModePagedView;
    public View transparentLayer;
    public View loadingLayout;
    public View allAppsHandle;
    public View.OnFocusChangeListener focusHandler;

    public boolean desktopLocked;
    /** Whether the locked-desktop dialog is showing (one slot, so a listener can reset it). */
    public final boolean[] lockDialogShown = new boolean[1];
    public boolean transparentLayerEnabled;
    public boolean workspaceLoading = true;
    public boolean workspaceLocked = true;
    public boolean appsHidden;
    public boolean pageChanged;
    public boolean paused = true;
    /** A layout setting changed while the launcher was away: it is built again when it resumes. */
    public boolean rebuildOnResume;
    public int pageToBind = -1001;

    public final ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    public PendingRequestArgs pendingRequestArgs;
    public ActivityResultInfo pendingActivityResult;
    public DrawExecutor pendingExecutor;
    public final IdMap viewIds = new IdMap();
    public final int[] tempCell = new int[2];
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static Launcher getLauncher(Context context) {
        // Unwraps ContextWrapper layers until a Launcher or a context that wraps nothing is
        // reached.
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Views shown outside the launcher (the folder preview of the settings) get null.
        return context instanceof Launcher ? (Launcher) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder app = AppComponentHolder.getInstance(this);
        model = app.model;
        // The model is bound to this activity before the setup runnable starts the loader.
        model.initialize(this);
        modelWriter = new ModelWriter(this);
        iconCache = app.iconCache;
        initDeviceProfile();

        accessibilityDelegate = new AccessibilityHostSupportDelegate(this);
        dragController = new DragController(this);
        allAppsController = new AllAppsTransitionController(this);
        stateManager = new ScrimManager(this);
        launcherBackground = new LauncherBackground(this);
        popupDataProvider = new PopupDataProvider(this);
        badgeManager = new NotificationBadgeManager(this);
        popupItemHandler = new PopupItemHandler(this);
        settingsReceiver = new LauncherReceiver(0, this);
        listeningController = new ListeningController(this);
        listeningController.startListening();

        // Builds and wires the views, then restores the state, starts the loader and shows them.
        new LauncherSetupRunnable(this, savedInstanceState, 0).run();
        // launcherView is set by the setup runnable, so this cast has to come after it runs.
        rootView = (LauncherRootView) launcherView;
        // The drawer, its scrim and the home screen start where the current state has them.
        allAppsController.setProgress(allAppsController.progress);

        AliveJobService.scheduleAliveJob(this);
        // Starts the ad manager (the house ads) once the launcher is up, unless ads are removed.
        handler.post(new LauncherTask(3, this));
    }

    public void initDeviceProfile() {
        deviceProfile = AppComponentHolder.getInstance(this).invariantProfile.getDeviceProfile(this);
        deviceProfile.loadSettingsFromActivity(this);
    }

    /**
     * Views of the launcher layout are found in it even before it is the content view.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        // Once the layout is inflated, lookups search it instead of the content view.
        if (launcherView != null) {
            return launcherView.findViewById(id);
        }
        return super.findViewById(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        listeningController.startListening();
        NotificationListener.setNotificationsChangedListener(badgeManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // The profile is loaded again before recreate. The return skips the rest of the resume: no
        // session log and no time written.
        if (rebuildOnResume) {
            rebuildOnResume = false;
            AppComponentHolder.getInstance(this).invariantProfile.load(this);
            recreate();
            return;
        }
        // Logs the resume and starts a new session once the resume has gone through.
        handler.postAtFrontOfQueue(new LauncherTask(1, this));
        if (pendingIconRefresh) {
            pendingIconRefresh = false;
            iconCache.reloadIcons();
        }
        // Written on every resume; the keep-alive job compares against it. apply writes in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong(PREF_LAST_DATE, System.currentTimeMillis()).apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // A drag still running when the launcher pauses is ended.
        dragController.finishDrop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        listeningController.stopListening();
        NotificationListener.removeNotificationsChangedListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On home already: the window has the focus and the intent did not bring the launcher up.
        boolean alreadyOnHome = hasWindowFocus() && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        boolean isActionMain = Intent.ACTION_MAIN.equals(intent.getAction());
        if (isActionMain) {
            // Home intents that come before the views are built are ignored.
            if (workspace == null) {
                return;
            }
            // Home pressed: floating views close and the launcher goes to its normal state;
            // pressed again on the home screen, it goes back to the first page.
            AbstractFloatingView.closeAllOpenViews(this, alreadyOnHome);
            if (!alreadyOnHome) {
                stateManager.goToState(LauncherState.NORMAL, false);
            } else if (!isInState(LauncherState.NORMAL)) {
                stateManager.goToState(LauncherState.NORMAL);
            } else if (workspace.touchState == PagedView.TOUCH_STATE_REST) {
                workspace.snapToPage(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back during a drag only ends the drop; open views and the state are left as they are.
        if (dragController.isDragActive()) {
            dragController.finishDrop();
            return;
        }
        AbstractFloatingView topView = AbstractFloatingView.getTopOpenView(this);
        if (topView != null) {
            topView.close(true);
        } else if (!isInState(LauncherState.NORMAL)) {
            stateManager.goToState(LauncherState.NORMAL);
        }
        // On the home screen back does nothing: the launcher is never left by it.
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved only when there are pages. getNextPage counts a page that is being scrolled to.
        if (workspace != null && workspace.getChildCount() > 0) {
            outState.putInt("launcher.current_screen", workspace.getNextPage());
        }
        super.onSaveInstanceState(outState);
        // The state is written after super, so it is in the bundle next to the views' saved state.
        outState.putInt("launcher.state", stateManager.state.index);
        if (pendingRequestArgs != null) {
            outState.putParcelable("launcher.request_args", pendingRequestArgs);
        }
        if (pendingActivityResult != null) {
            outState.putParcelable("launcher.activity_result", pendingActivityResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        try {
            unregisterReceiver(settingsReceiver);
        } catch (IllegalArgumentException e) {
            // Its registration may have failed in setup.
        }
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        badgeManager.destroy();
        launcherBackground.destroy();
        listeningController.stopListening();
        model.clearCallbacks(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The lock takes effect at once, paused or not.
        if ("pref_desktop_lock_desktop".equals(key)) {
            desktopLocked = prefs.getBoolean(key, false);
        } else if (paused && key != null && (key.startsWith("ui_") || key.startsWith("pref_drawer_grid_")
                || "pref_hotseat_show_search_bar".equals(key) || "pref_search_bar_above_hotseat".equals(key)
                || FontLoader.KEY_FONT.equals(key))) {
            // A setting the launcher reads only as it builds its views (grid, icon layout, dock,
            // search bar place, drawer grid, label font) changed in the settings: it is built again on return.
            rebuildOnResume = true;
        } else if ("pref_drawer_style".equals(key) && appsView != null) {
            // The drawer style picked in the drawer's menu shows at once.
            appsView.onOpened();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the workspace loads, the result waits in pendingActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the latest result is kept; an earlier one still waiting is overwritten. It is
        // replayed from finishBindingItems.
        if (workspaceLoading) {
            pendingActivityResult = new ActivityResultInfo(requestCode, resultCode, data);
            return;
        }
        // Both pending fields are cleared before dispatch, so a replayed result runs once. The
        // request args are dropped even for the folder and pick requests.
        pendingActivityResult = null;
        PendingRequestArgs requestArgs = pendingRequestArgs;
        pendingRequestArgs = null;
        if (requestCode == FolderMenu.REQUEST_SELECT_APPS) {
            // The apps picked for a folder in its menu.
            FolderMenu.onAppsSelected(this, resultCode, data);
            return;
        }
        if (requestCode == 1101) {
            // The hidden apps were unlocked (openHideApps).
            if (resultCode == RESULT_OK) {
                unnamed.Coroutines.launchHideApps(deviceProfile.cellWidthPx, this, deviceProfile.cellWidthPx);
            }
            return;
        }
        if (requestCode == REQUEST_PICK_APPS) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<ComponentName> apps = data.getParcelableArrayListExtra("apps");
                if (apps != null) {
                    addAppsToCurrentPage(apps);
                }
            }
            return;
        }
        if (requestCode == 34) {
            // The apps picked for the drawer menu's new folder (OverflowMenuClickListener).
            ArrayList<ComponentName> apps = resultCode == RESULT_OK && data != null
                    ? data.getParcelableArrayListExtra("intent_key_apps") : null;
            if (apps != null && !apps.isEmpty()) {
                addFolderToCurrentPage(apps);
            }
            return;
        }
        // Widget id 0 means the request had no widget.
        if (requestArgs != null && requestArgs.getWidgetId() != 0 && resultCode == RESULT_CANCELED) {
            // A widget that was not configured is not kept.
            listeningController.deleteAppWidgetId(requestArgs.getWidgetId());
        }
        // The widget flow returns true when it consumed the result; otherwise the result goes to
        // the base activity.
        if (WidgetAddFlowHandler.onActivityResult(this, requestCode, resultCode, data, requestArgs)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the picked apps on the free cells of the current page, in order, as the overview's
     * "add apps" asks.
     */
    public void addAppsToCurrentPage(ArrayList<ComponentName> components) {
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
        if (page == null) {
            return;
        }
        long screenId = workspace.getScreenIdForPage(workspace.indexOfChild(page));
        LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
        for (ComponentName component : components) {
            // findCellForSpan writes the free cell into tempCell. When the page is full, the
            // remaining apps are dropped and the apps already placed stay.
            if (!page.findCellForSpan(1, 1, tempCell)) {
                workspace.onLayoutFull(page);
                return;
            }
            Intent intent = AppInfo.makeLaunchIntent(component);
            LauncherActivityInfo activityInfo = launcherApps.resolveActivity(intent, Process.myUserHandle());
            // An app that no longer resolves for this user is skipped. Its cell stays free, so the
            // next app finds the same cell.
            if (activityInfo == null) {
                continue;
            }
            CellItem item = new AppInfo(this, activityInfo, Process.myUserHandle()).makeShortcut();
            iconCache.getTitleAndIcon(item, false);
            View shortcut = createShortcut(page, item);
            // tempCell is read here, before the next loop turn overwrites it.
            modelWriter.addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, screenId, tempCell[0], tempCell[1]);
            workspace.addInScreen(item, shortcut);
        }
    }

    /** Makes a folder of the picked apps on the first free cell of the current page. */
    public void addFolderToCurrentPage(ArrayList<ComponentName> components) {
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
        if (page == null) {
            return;
        }
        // A folder needs one free cell; on a full page nothing is made or written.
        if (!page.findCellForSpan(1, 1, tempCell)) {
            workspace.onLayoutFull(page);
            return;
        }
        long screenId = workspace.getScreenIdForPage(workspace.indexOfChild(page));
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = getText(R.string.folder_name);
        modelWriter.addItemToDatabase(folderInfo, ItemInfo.CONTAINER_DESKTOP, screenId, tempCell[0], tempCell[1]);
        FolderIcon folderIcon = FolderIcon.fromXml(R.layout.folder_icon, this, page, folderInfo);
        workspace.addInScreen(folderInfo, folderIcon);
        for (ComponentName component : components) {
            AppInfo app = FolderMenu.findApp(this, component);
            // Apps findApp cannot find are skipped, so the folder is empty when none of them is
            // found.
            if (app != null) {
                folderIcon.addItem(app.makeShortcut());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of HOME is consumed; other HOME actions go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public Bundle getActivityLaunchOptionsAsBundle(View v) {
        // No transition manager means null options, so the default launch animation is used.
        ActivityOptions options = appTransitionManager == null ? null
                : appTransitionManager.getActivityLaunchOptions(this, v);
        return options == null ? null : options.toBundle();
    }

    /**
     * Starts an app from its icon; while the workspace loads taps are ignored.
     */
    @Override
    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        boolean success = super.startActivitySafely(v, intent, item);
        if (success && v instanceof BubbleTextView) {
            // The icon stays pressed while the launch animation runs.
            ((BubbleTextView) v).setPressed(false);
        }
        return success;
    }

    public boolean isInState(LauncherState state) {
        return stateManager.state == state;
    }

    public ScrimManager getStateManager() {
        return stateManager;
    }

    public AllAppsContainerView getAppsView() {
        return appsView;
    }

    public boolean isWorkspaceLoading() {
        return workspaceLoading;
    }

    public void setWorkspaceLoading(boolean value) {
        workspaceLoading = value;
        // The workspace stays locked after loading while a request is pending.
        workspaceLocked = value || pendingRequestArgs != null;
    }

    /**
     * Returns the cell layout of the container: the hotseat's, or the workspace page of the
     * screen id.
     */
    public CellLayout getCellLayout(long container, long screenId) {
        // With no hotseat this is null; addPendingItem then falls back to the workspace.
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            return hotseat != null ? hotseat.cellLayout : null;
        }
        return workspace.getScreenWithId(screenId);
    }

    /**
     * Creates the icon view of an app or shortcut; tapping it starts the app.
     */
    public View createShortcut(ViewGroup parent, CellItem info) {
        // attachToRoot is false: the parent only supplies layout params, and addInScreen adds the
        // view.
        BubbleTextView favorite = (BubbleTextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_icon, parent, false);
        favorite.applyItemInfo(info, false);
        favorite.setOnClickListener(ItemClickHandler.INSTANCE);
        favorite.setOnFocusChangeListener(focusHandler);
        return favorite;
    }

    /**
     * Creates the view of an item as it goes into the cell layout: an icon or a folder icon.
     */
    public View createItemView(CellLayout parent, ItemInfo item) {
        switch (item.itemType) {
            case ItemInfo.ITEM_TYPE_FOLDER:
                return FolderIcon.fromXml(R.layout.folder_icon, this, parent, (FolderInfo) item);
            default:
                return createShortcut(parent, (CellItem) item);
        }
    }

    // ---- LauncherCallbacks: the model binds its items here ----

    @Override
    public int getCurrentWorkspaceScreen() {
        // 0 until the workspace exists.
        return workspace != null ? workspace.getCurrentPage() : 0;
    }

    /**
     * Clears the workspace and the hotseat before the model binds them again.
     */
    @Override
    public void startBinding() {
        AbstractFloatingView.closeOpenViews(this, true, 1023);
        // From here on, activity results wait until binding finishes.
        setWorkspaceLoading(true);
        workspace.removeAllWorkspaceScreens();
        if (hotseat != null) {
            // Empties the dock and sizes it to the dock items about to be bound.
            hotseat.resetLayout();
        }
        // The view ids are cleared with the views they belonged to.
        viewIds.clear();
    }

    @Override
    public void bindScreens(ArrayList orderedScreenIds) {
        for (int i = 0; i < orderedScreenIds.size(); i++) {
            // Ids come as boxed Longs; the list order is the page order.
            long screenId = (Long) orderedScreenIds.get(i);
            workspace.insertNewWorkspaceScreen(screenId);
        }
    }

    public void bindItems(ArrayList items) {
        bindItems(items, false);
    }

    /**
     * Binds items the model added: their new pages first, then the items off the last item's page
     * without animation and the items on it with one.
     */
    public void bindAppsAdded(ArrayList newScreens, ArrayList addNotAnimated, ArrayList addAnimated) {
        // Pages are created before the items that go on them.
        if (newScreens != null && !newScreens.isEmpty()) {
            bindScreens(newScreens);
        }
        if (addNotAnimated != null && !addNotAnimated.isEmpty()) {
            bindItems((List<ItemInfo>) addNotAnimated, false);
        }
        if (addAnimated != null && !addAnimated.isEmpty()) {
            bindItems((List<ItemInfo>) addAnimated, true);
        }
    }

    public void bindWorkspaceItems(List items, boolean forceAnimateIcons) {
        bindItems(items, forceAnimateIcons);
    }

    public void bindItemList(ArrayList items) {
        bindItems(items, false);
    }

    public void bindLoadedItems(ArrayList items) {
        bindItems(items, false);
    }

    /**
     * Adds the items' views to their pages or to the hotseat. An item on a cell that is taken
     * already is removed from the database instead.
     */
    @Override
    public void bindItems(List<ItemInfo> items, boolean forceAnimateIcons) {
        for (ItemInfo item : items) {
            // Hotseat items are skipped when there is no hotseat. Their rows stay in the database.
            if (item.container == ItemInfo.CONTAINER_HOTSEAT && hotseat == null) {
                continue;
            }
            View view;
            switch (item.itemType) {
                case ItemInfo.ITEM_TYPE_APPLICATION:
                case ItemInfo.ITEM_TYPE_SHORTCUT:
                case ItemInfo.ITEM_TYPE_DEEP_SHORTCUT:
                    // The current page is only the inflation parent; addInScreen places the view
                    // by the item's container.
                    view = createShortcut((ViewGroup) workspace.getChildAt(workspace.getCurrentPage()), (CellItem) item);
                    break;
                case ItemInfo.ITEM_TYPE_FOLDER:
                    view = FolderIcon.fromXml(R.layout.folder_icon, this,
                            (ViewGroup) workspace.getChildAt(workspace.getCurrentPage()), (FolderInfo) item);
                    break;
                case ItemInfo.ITEM_TYPE_APPWIDGET:
                    view = WidgetAddFlowHandler.createWidgetView(this, item);
                    // A widget whose view cannot be made is skipped and stays in the database.
                    if (view == null) {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            // Only desktop items are checked for collisions. The item bound first keeps the cell,
            // and a later one on the same cell is deleted from the database for good.
            if (item.container == ItemInfo.CONTAINER_DESKTOP) {
                CellLayout cl = workspace.getScreenWithId(item.screenId);
                if (cl != null && cl.isOccupied(item.cellX, item.cellY)) {
                    Log.d(TAG, "Collision while binding workspace item: " + item);
                    modelWriter.deleteItemFromDatabase(item);
                    continue;
                }
            }
            workspace.addInScreen(item, view);
        }
        // One layout request covers all the added views.
        workspace.requestLayout();
    }

    /**
     * The first page is there: the launcher fades in (it was hidden while loading), then the
     * other pages are bound.
     */
    @Override
    public void finishFirstPageBind(final DrawExecutor executor) {
        final DragLayerAnimator loadAlpha = dragLayer.multiValueAlpha.childAnimators[DragLayer.ALPHA_INDEX_LAUNCHER_LOAD];
        // Fades from the current value up to 1. At full alpha already, the executor completes at
        // once with no animation.
        if (loadAlpha.getValue() < 1) {
            ValueAnimator anim = ValueAnimator.ofFloat(loadAlpha.getValue(), 1f);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    loadAlpha.setValue((Float) animation.getAnimatedValue());
                }
            });
            if (executor != null) {
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        executor.onLoadAnimationCompleted();
                    }
                });
            }
            anim.start();
        } else if (executor != null) {
            executor.onLoadAnimationCompleted();
        }
    }

    @Override
    public void finishBindingItems(int pageBoundFirst) {
        // Loading is cleared first; otherwise the replayed result below would be parked in
        // pendingActivityResult again and never handled.
        setWorkspaceLoading(false);
        // The widget list (widget sheets, the app popup's widgets entry) is loaded after the desktop.
        WidgetsFullSheet.loadWidgets(this);
        // Shortcuts and widgets other apps asked for while the launcher was away are added now.
        InstallShortcutReceiver.flushInstallQueue(this);
        // Hidden apps keep their rows but stay off the desktop, as when they were hidden.
        settingsReceiver.onReceive(this, new Intent(getPackageName() + ".HIDE_APP_UPDATE_LAUNCHER_ACTION"));
        if (pendingActivityResult != null) {
            ActivityResultInfo result = pendingActivityResult;
            handleActivityResult(result.requestCode, result.resultCode, result.data);
        }
        if (hotseat != null) {
            updateDockCache();
        }
        pageChanged = false;
    }

    /**
     * Keeps the icons and labels of the dock, by position, for the dock background preview.
     */
    public void updateDockCache() {
        // Keyed by cellX, so a later child in the same column replaces an earlier one. Views other
        // than BubbleTextView, such as folders, are not cached.
        dockIcons.clear();
        dockLabels.clear();
        ViewGroup icons = hotseat.cellLayout.childContainer;
        for (int i = 0; i < icons.getChildCount(); i++) {
            View child = icons.getChildAt(i);
            if (child instanceof BubbleTextView && child.getTag() instanceof ItemInfo) {
                ItemInfo info = (ItemInfo) child.getTag();
                dockIcons.put(info.cellX, ((BubbleTextView) child).getIcon());
                dockLabels.put(info.cellX, info.title);
            }
        }
    }

    @Override
    public void executeOnNextDraw(DrawExecutor executor) {
        // Only one executor is pending at a time; the previous one is finished first.
        if (pendingExecutor != null) {
            pendingExecutor.finish();
        }
        pendingExecutor = executor;
        executor.launcher = this;
        executor.attachedView = workspace;
        workspace.addOnAttachStateChangeListener(executor);
        // A completed executor still gets attach callbacks but no draw callbacks.
        if (!executor.completed) {
            workspace.getViewTreeObserver().addOnDrawListener(executor);
        }
    }

    public void clearPendingExecutor(DrawExecutor executor) {
        // Only the current executor is cleared, so an old one finishing cannot drop a newer one.
        if (pendingExecutor == executor) {
            pendingExecutor = null;
        }
    }

    @Override
    public void bindApps(ArrayList apps) {
        if (appsView != null) {
            // Hidden apps stay out of the drawer, also when the hidden list has just changed.
            filterApps(this, apps);
            appsView.setApps(apps);
        }
    }

    public void bindAppsForUser(ArrayList apps, UserHandle user) {
        // The user is ignored; the list is bound as the whole drawer.
        bindApps(apps);
    }

    /**
     * Removes the apps (AppInfo, or ComponentName) from the drawer.
     */
    public void bindRemovedComponents(ArrayList apps) {
        if (appsView == null) {
            return;
        }
        HashSet<ComponentName> removed = new HashSet<>();
        for (Object o : apps) {
            // Every entry must be an AppInfo or a ComponentName; any other type fails the cast.
            removed.add(o instanceof AppInfo ? ((AppInfo) o).componentName : (ComponentName) o);
        }
        // A new list is built rather than removing from the drawer's store.
        ArrayList<AppInfo> remaining = new ArrayList<>();
        for (AppInfo app : appsView.getAppsStore().getApps()) {
            if (!removed.contains(app.componentName)) {
                remaining.add(app);
            }
        }
        appsView.setApps(remaining);
    }

    /**
     * Removes the items the filter matches from the workspace, the hotseat and their folders, as
     * when apps are uninstalled or hidden; returns how many were removed.
     */
    public int applyComponentFilter(ComponentFilter filter) {
        int count = 0;
        for (ViewGroup container : getAllItemContainers()) {
            // Walks backwards, so removing a child does not shift the children still to be
            // visited.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                Object tag = child.getTag();
                if (tag instanceof FolderInfo) {
                    FolderInfo folder = (FolderInfo) tag;
                    // Iterates over a copy because folder.remove changes folder.contents. Folder
                    // items count toward the total, and the folder stays even when emptied.
                    for (CellItem item : new ArrayList<>(folder.contents)) {
                        if (filter.matches(item, item.getTargetComponent())) {
                            folder.remove(item, false);
                            count++;
                        }
                    }
                } else if (tag instanceof ItemInfo && filter.matches((ItemInfo) tag, ((ItemInfo) tag).getTargetComponent())) {
                    // Removes without a layout pass per child; the container is laid out once
                    // below. The database is not touched here.
                    container.removeViewInLayout(child);
                    count++;
                }
            }
            container.requestLayout();
        }
        return count;
    }

    /**
     * Sets a new icon and label of a component's entry in the drawer.
     */
    public void applyDrawerIcon(ComponentName componentName, Bitmap icon, String title) {
        if (appsView == null) {
            return;
        }
        for (Object o : appsView.appsList.itemsByKey.values()) {
            AppInfo app = (AppInfo) o;
            if (app.componentName.equals(componentName)) {
                // A null icon or an empty title keeps the current one. Every entry with the
                // component is updated.
                if (icon != null) {
                    app.iconBitmap = icon;
                }
                if (!TextUtils.isEmpty(title)) {
                    app.title = title;
                }
                iconCache.updateIcon(app.toComponentKey(), app.iconBitmap, app.title.toString());
            }
        }
        // Callbacks are notified once, after all entries are changed.
        appsView.appsList.notifyCallbacks();
    }

    /**
     * Refreshes the icons of the folder's items for the component (the date icon changes daily).
     */
    public void updateFolderItems(Object folderInfo, ComponentName componentName) {
        FolderInfo info = (FolderInfo) folderInfo;
        for (CellItem item : info.contents) {
            if (componentName.equals(item.getTargetComponent())) {
                iconCache.getTitleAndIcon(item, false);
            }
        }
        // Redrawn so the folder preview shows the new icons.
        View folderIcon = workspace.getViewForTag(info);
        if (folderIcon != null) {
            folderIcon.invalidate();
        }
    }

    /**
     * Removes the item's view; for a folder also its contents. deleteFromDb removes it from the
     * database too.
     */
    public boolean removeItem(Object item, View view, boolean deleteFromDb) {
        ItemInfo itemInfo = (ItemInfo) item;
        // Types are tested in order: apps and shortcuts, then folders, then widgets by itemType.
        // Any other item returns false and nothing is removed.
        if (itemInfo instanceof CellItem || itemInfo instanceof AppInfo) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (deleteFromDb) {
                modelWriter.deleteItemFromDatabase(itemInfo);
            }
        } else if (itemInfo instanceof FolderInfo) {
            FolderInfo folderInfo = (FolderInfo) itemInfo;
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (deleteFromDb) {
                modelWriter.deleteFolderAndContentsFromDatabase(folderInfo);
            }
        } else if (itemInfo.itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (deleteFromDb) {
                modelWriter.deleteItemFromDatabase(itemInfo);
                // The launcher's own widgets have no id of the widget service.
                if (itemInfo.appWidgetId > 0) {
                    listeningController.deleteAppWidgetId(itemInfo.appWidgetId);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public void onFolderDeleted() {
        workspace.removeExtraEmptyScreen();
    }

    /**
     * Drops the drags and open views; the state goes back to normal.
     */
    public void resetUiState() {
        AbstractFloatingView.closeAllOpenViews(this, false);
        dragController.finishDrop();
        stateManager.goToState(LauncherState.NORMAL, false);
    }

    /**
     * While a drag started in a folder is let go outside it, the folder holds the drag.
     */
    public boolean shouldFreezeDrag(Object dragInfo) {
        // dragInfo is not used; the answer is whether the workspace is locked.
        return workspaceLocked;
    }

    /**
     * Puts a widget item of the model on its page.
     */
    public void bindAppWidget(ItemInfo item) {
        View view = WidgetAddFlowHandler.createWidgetView(this, item);
        if (view != null) {
            workspace.addInScreen(item, view);
        }
    }

    public void addPendingItem(Object info, long container, long screenId, int[] cell, int spanX, int spanY) {
        ItemInfo item = (ItemInfo) info;
        item.container = container;
        item.screenId = screenId;
        // A null cell keeps the item's current cell.
        if (cell != null) {
            item.cellX = cell[0];
            item.cellY = cell[1];
        }
        item.spanX = spanX;
        item.spanY = spanY;
        if (item instanceof CellItem) {
            CellLayout layout = getCellLayout(container, screenId);
            View view = createShortcut(layout != null ? layout : workspace, (CellItem) item);
            modelWriter.addItemToDatabase(item, container, screenId, item.cellX, item.cellY);
            workspace.addInScreen(item, view);
        } else if (item instanceof PendingItem) {
            // A widget or shortcut activity from the widget list.
            WidgetAddFlowHandler.addPendingItem(this, (PendingItem) item);
        }
    }

    /**
     * The drawer's buttons: 2 is a tap on the drawer's search bar, which opens the drawer search.
     */
    public void onViewClick(AppsSearchBarLinerLayout view, int which) {
        if (which == 2 && appsView != null) {
            appsView.searchView.open();
        }
    }

    /**
     * Opens the hidden apps; when they are locked, the unlock screen comes first (its result 1101
     * opens them in handleActivityResult).
     */
    public void openHideApps() {
        // The unlock screen is used only when the lock is on and a pattern is set; otherwise the
        // apps open directly.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_lock_hidden_apps", false)
                && !TextUtils.isEmpty(unnamed.ActionBarHelper.getLockPattern(this))) {
            com.welrovan.extra.lock.UnlockPatternActivity.launch(this);
            return;
        }
        unnamed.Coroutines.launchHideApps(deviceProfile.cellWidthPx, this, deviceProfile.cellWidthPx);
    }

    /**
     * Starts the voice search of the search app, or the system's.
     */
    public void startVoiceSearch() {
        Intent intent = new Intent("android.speech.action.WEB_SEARCH");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Falls back to VOICE_COMMAND, then to a toast when neither activity is found.
        try {
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(new Intent("android.intent.action.VOICE_COMMAND").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e2) {
                android.widget.Toast.makeText(this, R.string.activity_not_found, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The item containers of the workspace pages and of the hotseat.
     */
    public ArrayList<ViewGroup> getAllItemContainers() {
        ArrayList<ViewGroup> containers = new ArrayList<>();
        if (workspace != null) {
            for (Object o : workspace.getItemContainers()) {
                containers.add((ViewGroup) o);
            }
        }
        if (hotseat != null && hotseat.cellLayout != null) {
            containers.add(hotseat.cellLayout.childContainer);
        }
        return containers;
    }

    /**
     * Adds the components named in entries ("package/class" or "package") to set.
     */
    public static void collectComponents(Launcher launcher, String[] entries, HashSet set) {
        for (String entry : entries) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            // unflattenFromString returns null for an entry with no '/', which is taken as a bare
            // package.
            ComponentName cn = ComponentName.unflattenFromString(entry);
            if (cn != null) {
                set.add(cn);
            } else {
                // A bare package hides every launcher activity of it.
                LauncherApps launcherApps = (LauncherApps) launcher.getSystemService(LAUNCHER_APPS_SERVICE);
                // Only activities of the current user are added. An unknown package adds none.
                for (LauncherActivityInfo info : launcherApps.getActivityList(entry, Process.myUserHandle())) {
                    set.add(info.getComponentName());
                }
            }
        }
    }

    /**
     * Removes the hidden apps (pref "hide apps") and the apps of the private folder from the list.
     */
    public static void filterApps(Context context, ArrayList apps) {
        String hidden = unnamed.BootStateHelper.getHiddenApps(context) + unnamed.BootStateHelper.getPrivateFolderApps(context);
        // With neither list set, the apps are left untouched.
        if (TextUtils.isEmpty(hidden)) {
            return;
        }
        Iterator it = apps.iterator();
        while (it.hasNext()) {
            AppInfo app = (AppInfo) it.next();
            String component = app.componentName.flattenToString();
            // Entries end with ';'. With "a.b/a.b.Main;c.d;", the a.b.Main activity and every app
            // of c.d are removed.
            if (hidden.contains(component + ";") || hidden.contains(app.componentName.getPackageName() + ";")) {
                it.remove();
            }
        }
    }

    /**
     * Whether the user is touching the home screen's controls; set while input must not act.
     */
    public static final class UiState {
        public boolean inputLocked;
    }

    /**
     * Whether the search bar of the workspace may be removed by the user.
     */
    public final class QsbConfig {
        public boolean isRemovable() {
            return !desktopLocked;
        }
    }

    /**
     * Holds the overlay the launcher shows left of its first page, when one is attached.
     */
    public static final class ProxyHolder {
        public Object proxy;
    }

    /**
     * Tells whether the workspace may be moved to a page: only to a page that exists.
     */
    public final class PageGuard {
        public boolean allows(int page) {
            // Valid pages run from 0 to childCount - 1. With no workspace, no page is allowed.
            return workspace != null && page >= 0 && page < workspace.getChildCount();
        }
    }
}
