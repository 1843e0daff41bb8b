package launcher.novel.launcher.app.allapps;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.BaseRecyclerView;
import launcher.novel.launcher.app.DrawerSearchView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizeLayout;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.allapps.search.AppsSearchBarLinerLayout;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.GuideTips;
import launcher.novel.launcher.app.views.RulerView;

import unnamed.AdapterRow;
import unnamed.AlphabeticalAppsList;
import unnamed.AppListUpdater;
import unnamed.AppInfo;
import unnamed.ClickHandlerHolder;
import unnamed.ColorChangeTarget;
import unnamed.ComponentFilter;
import unnamed.ContextUtils;
import unnamed.FilterCoordinator;
import unnamed.Item;
import unnamed.SearchTarget;

/**
 * The all-apps drawer. It shows every app of the all-apps store (appsList) in one of the two
 * drawer styles of the "pref_drawer_style" setting: "vertical", an alphabetical grid that scrolls
 * up and down with the A-Z ruler at its side, or "horizontal", pages of icons (AppsCustomizePagedView).
 * The search bar on top opens the drawer search (DrawerSearchView).
 */
public class AllAppsContainerView extends FrameLayout implements AppListUpdater {
    /** Colour of the drawer's search bar icons and text. */
    public static int allAppsTint = Color.WHITE;
    /** True while the drawer shows the horizontal pages. */
    public static boolean horizontalMode;

    public final Launcher launcher;
    public final FilterCoordinator appsList = new FilterCoordinator();
    public final AlphabeticalAppsList apps;
    public final ClickHandlerHolder adapter;
    public final SearchHelper searchHelper = new SearchHelper();
    /** Icons kept for reuse by the drawer's cell layouts. */
    public final ArrayList viewPool = new ArrayList();
    /** Ids of views whose reveal is still running; they are drawn hidden until it ends. */
    public final SparseArray pendingRemovals = new SparseArray();
    /** Ids of views whose reveal has started. */
    public final HashMap revealedIds = new HashMap();
    /** Springs the revealed view (targetView) into place. */
    public SpringAnimation animation;
    public View targetView;

    public BaseRecyclerView recyclerView;
    public RulerView rulerView;
    public GuideTips guideTips;
    public View headerView;
    public AppsSearchBarLinerLayout searchBar;
    public DrawerSearchView searchView;
    public AppsCustomizeLayout pagedLayout;
    public AppsCustomizePagedView pagedView;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAppsContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.launcher = Launcher.getLauncher(context);
        updateTint();
        this.apps = new AlphabeticalAppsList(context, appsList);
        this.adapter = new ClickHandlerHolder(context, apps);
        // The list gets the adapter back, so the two point at each other.
        apps.adapter = adapter;
        // Registers this drawer with the store, whose callbacks reach onAppsUpdated.
        appsList.callbacks.add(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchBar = (AppsSearchBarLinerLayout) findViewById(R.id.search_container_all_apps);
        headerView = searchBar;
        recyclerView = (BaseRecyclerView) findViewById(R.id.apps_list_view);
        recyclerView.setLayoutManager(adapter.layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        rulerView = (RulerView) findViewById(R.id.ruler_view);
        rulerView.appsContainer = this;
        searchView = (DrawerSearchView) findViewById(R.id.drawer_search_view);
        pagedLayout = (AppsCustomizeLayout) findViewById(R.id.apps_customize_pane);
        pagedView = pagedLayout.pagedView;
        // The spring moves the list's translationY, and its final position starts at 0.
        targetView = recyclerView;
        animation = new SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_Y, 0.0f);
        // The style and background are applied only after every child view is found, because
        // applyDrawerStyle uses recyclerView, rulerView and pagedLayout.
        applyDrawerStyle();
        applyBackground();
    }

    /**
     * Paints the drawer in the background the drawer settings chose: dark, light, or the stored
     * colour of the transparent and custom choices. The blurred wallpaper has no blur here and
     * shows the dark background.
     */
    public void applyBackground() {
        Context context = getContext();
        String type = ContextUtils.getBackgroundType(context);
        int color;
        // The constant comes first so a null type falls through to the dark colour, as does the
        // blurred choice or any other unknown value.
        if ("Light".equals(type)) {
            color = context.getResources().getColor(R.color.drawer_background_light);
        } else if ("Transparent".equals(type) || "Custom".equals(type)) {
            color = ContextUtils.getBackgroundColor(context);
        } else {
            color = context.getResources().getColor(R.color.drawer_background_dark);
        }
        setBackgroundColor(color);
    }

    /**
     * Shows the list or the pages, as the drawer style setting says.
     */
    public void applyDrawerStyle() {
        // Any value but "horizontal", an unset one included, gives the vertical list.
        String style = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_drawer_style", "vertical");
        // horizontalMode is static, so it is shared by every drawer instance and read by other
        // classes.
        horizontalMode = "horizontal".equals(style);
        recyclerView.setVisibility(horizontalMode ? View.GONE : View.VISIBLE);
        rulerView.setVisibility(horizontalMode ? View.GONE : View.VISIBLE);
        pagedLayout.setVisibility(horizontalMode ? View.VISIBLE : View.GONE);
        // The pages load only once pagedView has its launcher. Without it, loading waits for a
        // later onAppsUpdated or style change.
        if (horizontalMode && pagedView.launcher != null) {
            pagedView.loadApps();
        }
    }

    /**
     * The launcher's model hands over every installed app.
     */
    public void setApps(ArrayList apps) {
        appsList.setApps(apps);
    }

    /**
     * Keeps in the list only the apps the filter matches (hidden and locked apps are left out).
     */
    public void applyFilter(ComponentFilter filter) {
        // Setting the filter alone changes nothing shown; onAppsUpdated rebuilds the rows with it.
        apps.filter = filter;
        apps.onAppsUpdated();
    }

    public FilterCoordinator getAppsStore() {
        return appsList;
    }

    public RulerView getRulerView() {
        return rulerView;
    }

    public BaseRecyclerView getActiveRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAppsUpdated() {
        // The loading indicator the launcher put in while the model loaded goes once the apps are here.
        View loading = findViewById(R.id.apps_loading_view);
        // The loading view is removed only the first time; later updates find none.
        if (loading != null) {
            removeView(loading);
        }
        if (horizontalMode && pagedView.launcher != null) {
            pagedView.loadApps();
        }
        // An open search is rerun so its results include the newly loaded apps.
        if (searchView != null && searchView.searchOpen) {
            searchView.updateSearch(false);
        }
    }

    /**
     * Called as the drawer starts to open: the drawer style may have changed in the settings, and
     * the drawer opens on its list.
     */
    public void onOpened() {
        applyBackground();
        // A search left open when the drawer closed (back, home) does not come back with it.
        if (searchView.isOpen()) {
            searchView.close();
        }
        String style = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_drawer_style", "vertical");
        // The style is applied again only when the setting changed, so opening the drawer does not
        // reload the pages each time.
        if (horizontalMode != "horizontal".equals(style)) {
            applyDrawerStyle();
        }
    }

    /**
     * True when the list shows its first row, so that a downward swipe closes the drawer.
     */
    public boolean isListAtTop() {
        if (horizontalMode) {
            return true;
        }
        // Row 0 is the header row, which has no height: canScrollVertically counts it as a row
        // above the first icons, so the list is at its top when that row is laid out at the top.
        View header = recyclerView.getLayoutManager().findViewByPosition(0);
        // When row 0 has scrolled off it is not laid out, findViewByPosition returns null, and the
        // list is not at its top.
        return header != null && header.getTop() >= recyclerView.getPaddingTop();
    }

    /**
     * A letter picked on the ruler: the list scrolls so that the letter's section is on top.
     * "cancel_ruler" ends the pick.
     */
    public void onRulerSelection(String letter) {
        if ("cancel_ruler".equals(letter)) {
            return;
        }
        if (horizontalMode) {
            ArrayList list = apps.adapterItems;
            for (int i = 0; i < list.size(); i++) {
                AppInfo info = (AppInfo) list.get(i);
                if (letter.equals(apps.getSectionName(info.title))) {
                    pagedView.setPageIndex(i);
                    return;
                }
            }
            return;
        }
        ArrayList sections = apps.sections;
        for (int i = 0; i < sections.size(); i++) {
            Item section = (Item) sections.get(i);
            // Only the first section whose letter matches and has a scroll target is used. A
            // letter with no such section leaves the list where it is.
            if (letter.equals(section.icon) && section.fastScrollToItem != null) {
                AdapterRow row = section.fastScrollToItem;
                ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(row.position, 0);
                return;
            }
        }
    }

    /**
     * The wallpaper's colours changed and the accent follows them: the drawer's tint is read
     * again and applied to the search bar and the list.
     */
    public void updateAccentColor() {
        updateTint();
        if (searchBar != null) {
            searchBar.dummyIcon.setColorFilter(allAppsTint);
            searchBar.menuIcon.setColorFilter(allAppsTint);
            searchBar.dummySearchBar.setTextColor(allAppsTint);
            searchBar.dummySearchBar.setHintTextColor(allAppsTint);
        }
        // Every row is rebound so its views read the new static allAppsTint.
        adapter.notifyDataSetChanged();
    }

    private void updateTint() {
        Context context = getContext();
        if (ContextUtils.isWallpaperTheme(context)) {
            // With the wallpaper theme, the tint is black text on wallpapers that support dark
            // text and white on the rest.
            allAppsTint = ColorChangeTarget.getInstance(context).supportsDarkText ? Color.BLACK : Color.WHITE;
        } else if (ContextUtils.isLightTheme(context)) {
            allAppsTint = Color.BLACK;
        } else if (ContextUtils.isCustomTheme(context)) {
            allAppsTint = ContextUtils.getCustomColor(context);
        } else {
            allAppsTint = Color.WHITE;
        }
    }

    /**
     * Starts the reveal spring from a start position.
     */
    public void setStartValue(float value) {
        animation.setStartValue(value);
    }

    /**
     * Springs the revealed view to a final position.
     */
    public void animateToFinalPosition(float position) {
        animation.animateToFinalPosition(position);
    }

    /**
     * The views that follow the drawer search box; each is told when the query is cleared.
     */
    public static final class SearchHelper {
        public final ArrayList<SearchTarget> listeners = new ArrayList<>();
    }
}
