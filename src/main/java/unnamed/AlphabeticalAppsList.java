/*
 * Rebuilds the app drawer's row model each time onAppsUpdated runs. It collects apps from the
 * FilterCoordinator, sorts them and groups them by section name. It then lays out a flat list of
 * AdapterRow entries: a header, predicted apps, extra folder items and the alphabetical apps. Each
 * item row gets a grid row and column from columnCount, and each section Item gets a fast-scroll
 * fraction. The adapter and the drawer's RulerView are then refreshed from the result. The lists
 * filteredApps, adapterItems, rows and sections are cleared and refilled in place on every update,
 * so they only agree with each other after a full pass.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.compat.AlphabeticIndexCompat;
import launcher.novel.launcher.app.sorting.AppNameComparator;
import launcher.novel.launcher.app.views.RulerView;

public final class AlphabeticalAppsList implements AppListUpdater {
    public final AppNameComparator appComparator;
    public ComponentFilter filter;
    public ClickHandlerHolder adapter;
    public final Launcher launcher;
    public final FilterCoordinator appsModel;
    /**
     * Read once from the device profile at construction, so later changes to drawerColumnCount are
     * not seen here. It caps the number of predicted apps and sets the grid width used for
     * rowIndex and rowAppIndex.
     */
    public final int columnCount;
    /**
     * Number of grid rows after the last layout pass, which is one more than the highest rowIndex;
     * it is left untouched when columnCount is 0.
     */
    public int rowCount;
    public final AlphabeticIndexCompat sectionIndexer;
    /**
     * Apps that passed the filter, later reordered so they are grouped by section; rebuilt on
     * every update.
     */
    public final ArrayList filteredApps = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    /**
     * Apps in the order they appear as rows, predicted first and then alphabetical; extra items
     * get rows but no entry here.
     */
    public final ArrayList adapterItems = new ArrayList();
    /**
     * Every AdapterRow in display order; each row's position field is its index in this list.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * One Item per section in display order, whose fastScrollToItem is the first row of that
     * section.
     */
    public final ArrayList sections = new ArrayList();
    public final ArrayList predictedApps = new ArrayList();
    /**
     * Maps a title to its computed section name. Entries are added lazily and never removed in
     * this class.
     */
    public final HashMap sectionNameCache = new HashMap();


    /**
     * Adds itself to the model's callbacks list; no rows exist until onAppsUpdated first runs.
     */
    public AlphabeticalAppsList(Context context, FilterCoordinator appsModel) {
        this.appsModel = appsModel;
      
        this.launcher = Launcher.getLauncher(context);
        this.sectionIndexer = new AlphabeticIndexCompat(context);
        this.appComparator = new AppNameComparator(context);
        this.columnCount = this.launcher.deviceProfile.drawerColumnCount;
        appsModel.callbacks.add(this);
    }

    /**
     * Returns the cached section name for a title, computing it through the section indexer and
     * storing it on a miss.
     */
    public final String getSectionName(CharSequence str) {
        String sectionName = (String) this.sectionNameCache.get(str);
        if (sectionName == null) {
            sectionName = this.sectionIndexer.computeSectionName(str);
            this.sectionNameCache.put(str, sectionName);
        }

        return sectionName;
    }

    @Override
    public final void onAppsUpdated() {
        // Starts from empty lists; extraItems is refilled from the model's foundGroups.
        this.filteredApps.clear();
        this.extraItems.clear();
        this.extraItems.addAll(this.appsModel.foundGroups);
        final Iterator iterator = this.appsModel.itemsByKey.values().iterator();

        // The do-while skips an app when a filter is set, the filter rejects it and search is
        // inactive; every app it lets through is added to filteredApps at the bottom of the outer
        // loop. Once the model iterator is empty, the whole layout below is built and the method
        // returns.
        while (true) {
            AppInfo appInfo;
            do {
                if (!iterator.hasNext()) {
                    if (!this.isSearchActive()) {
                        // Outside search, apps listed in matchedItems are dropped from the drawer
                        // list.
                        this.filteredApps.removeAll(this.appsModel.matchedItems);
                    }

                    this.predictedApps.clear();
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.launcher);
                    final String s = "drawer_predictive_apps";
                    final boolean predictAppsEnabled = true;

                    // Predictions default to on when the preference has never been set.
                    if (defaultSharedPreferences.getBoolean(s, predictAppsEnabled)) {
                        final Iterator iterator3 = this.appsModel.filteredItems.iterator();

                        while (iterator3.hasNext()) {
                            final ItemInfo itemInfo2 = (AppInfo) iterator3.next();
                            // Keeps at most columnCount apps, so predictions fit in one grid row;
                            // with 5 columns, the first 5 of filteredItems are kept. Section names
                            // are computed here only to fill the cache.
                            if (this.predictedApps.size() < this.columnCount && !this.isSearchActive()) {
                                this.predictedApps.add(itemInfo2);
                                this.getSectionName(itemInfo2.title);
                            }
                        }
                    }

                    // Sorting first means each bucket built below keeps name order, because apps
                    // are appended to it in sorted order.
                    Collections.sort(this.filteredApps, this.appComparator);
                    final Locale locale = this.launcher.getResources().getConfiguration().locale;
                    StringBuilder sb = new StringBuilder();
                    sb.append("onAppsUpdated: ");
                    sb.append(locale.toString());
                    Log.i("AlphabeticalAppsList", sb.toString());
                    locale.equals(Locale.SIMPLIFIED_CHINESE);

                    // Groups apps by section name, with SectionNameComparator ordering the
                    // buckets. The final order is by section first and by name within each
                    // section.
                    final TreeMap treeMap = new TreeMap<>(new SectionNameComparator());
                    final Iterator iterator4 = this.filteredApps.iterator();

                    while (true) {
                        while (iterator4.hasNext()) {
                            final ItemInfo itemInfo3 = (AppInfo) iterator4.next();
                            final String sectionName = this.getSectionName(itemInfo3.title);
                            ArrayList value = (ArrayList) treeMap.get(sectionName);
                            if (value == null) {
                                value = new ArrayList();
                                treeMap.put(sectionName, value);
                            }

                            value.add(itemInfo3);
                        }
                        break;
                    }

                    // filteredApps is refilled by flattening the buckets in section order.
                    this.filteredApps.clear();

                    final Iterator iterator5 = treeMap.entrySet().iterator();
                    while (iterator5.hasNext()) {
                        final Map.Entry<String, ArrayList> entry = (Map.Entry<String, ArrayList>) iterator5.next();
                        this.filteredApps.addAll((Collection) entry.getValue());
                    }
                    this.adapterItems.clear();
                    this.sections.clear();
                    this.rows.clear();
                    // Row 0 is always a header of type 128.
                    AdapterRow adapterRow = new AdapterRow();
                    adapterRow.viewType = 128;
                    adapterRow.position = 0;
                    this.rows.add(adapterRow);
                    Item section = null;
                    int j = 0;


                    // Predicted apps form section "1" with rows of type 64, followed by a type 16
                    // divider. j counts item rows across all blocks and becomes each row's
                    // appIndex.
                    if (!this.predictedApps.isEmpty()) {
                        final String s5 = "1";
                        section = new Item(s5);

                        this.sections.add(section);
                        int n = 1;
                        for (final AppInfo itemInfo5 : (List<AppInfo>) this.predictedApps) {

                            adapterRow = new AdapterRow();
                            adapterRow.position = n;
                            adapterRow.sectionName = "1";
                            adapterRow.appInfo = itemInfo5;
                            adapterRow.appIndex = j;
                            adapterRow.viewType = 64;
                            if (section.fastScrollToItem == null) {
                                section.icon = "1";
                                section.fastScrollToItem = adapterRow;
                            }
                            this.rows.add(adapterRow);
                            this.adapterItems.add(itemInfo5);
                            ++n;
                            ++j;
                        }
                        adapterRow = new AdapterRow();
                        adapterRow.viewType = 16;
                        adapterRow.position = n;
                        this.rows.add(adapterRow);
                    }

                    if (!isSearchActive()) {
                        // Extra items get type 256 rows. The Item made for each entry is not added
                        // to sections, and the items are not added to adapterItems.
                        for (FolderInfo extraItem : (ArrayList<FolderInfo>) extraItems) {
                            Item item = new Item("");

                            adapterRow = new AdapterRow();
                            adapterRow.viewType = 256;
                            adapterRow.position = rows.size();
                            adapterRow.sectionName = "";
                            adapterRow.extraItem = extraItem;
                            adapterRow.appIndex = j;
                            if (item.fastScrollToItem == null) {
                                item.icon = "";
                                item.fastScrollToItem = adapterRow;
                            }
                            rows.add(adapterRow);
                            ++j;
                        }

                    }

                    // A new section Item starts whenever an app's section name differs from the
                    // previous app's, and apps are grouped, so each name gets one Item. Starting
                    // from null makes the first app always open a section.
                    final String s7 = null;
                    String sectionName = s7;
                    for (final AppInfo itemInfo6 : (List<AppInfo>) this.filteredApps) {

                        final String sectionName2 = this.getSectionName(itemInfo6.title);
                        if (!sectionName2.equals(sectionName)) {
                            sectionName = sectionName2;
                            final Item section2 = new Item(sectionName2);
                            this.sections.add(section2);
                            section = section2;
                        }
                        adapterRow = new AdapterRow();
                        adapterRow.viewType = 2;
                        adapterRow.position = this.rows.size();
                        adapterRow.sectionName = sectionName;
                        adapterRow.appInfo = itemInfo6;
                        adapterRow.appIndex = j;
                        if (section.fastScrollToItem == null) {
                            section.fastScrollToItem = adapterRow;
                        }
                        this.rows.add(adapterRow);
                        this.adapterItems.add(itemInfo6);
                        ++j;

                    }
                    // During search, a footer row closes the list: type 4 on the work tab,
                    // otherwise type 16, then a type 8 row.
                    if (isSearchActive()) {
                        if (isWorkTab()) {
                            adapterRow = new AdapterRow();
                            adapterRow.viewType = 4;
                            adapterRow.position =  rows.size();
                            rows.add(adapterRow);
                        } else {
                            adapterRow = new AdapterRow();
                            adapterRow.viewType = 16;
                            adapterRow.position =  rows.size();
                            rows.add(adapterRow);
                        }

                        adapterRow = new AdapterRow();
                        adapterRow.viewType = 8;
                        adapterRow.position =  rows.size();
                        rows.add(adapterRow);
                    }
                    // Assigns grid coordinates. Rows matching mask 144 (128 + 16: header and
                    // divider) reset the column counter, so the next item starts a new grid row.
                    // Rows matching mask 322 (256 + 64 + 2) take the next column. Example with 4
                    // columns, 3 predicted apps and 6 apps: predictions get row 0, columns 0-2;
                    // apps get row 1, columns 0-3, and row 2, columns 0-1; rowCount is 3.
                    if (columnCount != 0) {
                        int currentExtraPos = -1;
                        int currentAppRemaining = 0;  // column of the next app within its row
                        for (AdapterRow row : (ArrayList<AdapterRow>) rows) {
                            // Cleared first so that rows of any other type keep rowIndex 0.
                            row.rowIndex = 0;
                            if (ClickHandlerHolder.isViewType(row.viewType, 144)) {
                                currentAppRemaining = 0;
                                continue;
                            }
                            if (ClickHandlerHolder.isViewType(row.viewType, 322)) {
                                if (currentAppRemaining % columnCount == 0) {
                                    currentExtraPos++;
                                    currentAppRemaining = 0;
                                }
                                row.rowIndex = currentExtraPos;
                                row.rowAppIndex = currentAppRemaining;
                                currentAppRemaining++;
                            }
                        }
                        rowCount = currentExtraPos + 1;
                        {

                            final ArrayList sectionList = this.sections;
                            // Each section whose first row is an item row gets an evenly spaced
                            // fast-scroll fraction; 4 such sections get 0, 0.25, 0.5 and 0.75. Any
                            // other section gets 0.
                            final float n22 = 1.0f / sectionList.size();
                            float n23 = 0.0f;

                            for (final Item section3 : (ArrayList<Item>) sectionList) {
                                if (!ClickHandlerHolder.isViewType(section3.fastScrollToItem.viewType, 322)) {
                                    section3.value = 0.0f;
                                } else {
                                    section3.value = n23;
                                    n23 += n22;
                                }
                            }
                        }
                    }
                    // The adapter is optional; without one, the rows are still rebuilt.
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    if (this.sections.size() > 0) {

                        final AllAppsContainerView allAppsContainerView = this.launcher.appsView;
                        // The ruler is only updated when both the drawer view and its ruler exist.
                        if (allAppsContainerView != null && allAppsContainerView.rulerView != null) {


                            final RulerView rulerView = allAppsContainerView.rulerView;
                            StringBuilder sb2 = new StringBuilder();
                            // The ruler's letters are the non-empty icon labels of the sections,
                            // joined in section order.
                            for (int k = 0; k < sections.size(); k++) {
                                Item item = (Item) sections.get(k);

                                final String sectionLabel = item.icon;
                                if (!TextUtils.isEmpty(sectionLabel)) {
                                    sb2.append(sectionLabel);
                                }
                            }
                            rulerView.letters = sb2.toString();
                            final RulerView rulerView2 = allAppsContainerView.rulerView;
                            // Resets the paint alpha and clears any highlighted range before
                            // re-measuring.
                            rulerView2.paint.setAlpha(88);
                            rulerView2.highlightStart = -1;
                            rulerView2.highlightEnd = -1;
                            final StringBuilder sb3 = new StringBuilder();
                            sb3.append(rulerView2.letters);
                            rulerView2.letters = sb3.toString();
                            rulerView2.usableHeight = rulerView2.getHeight() - rulerView2.getPaddingTop() - rulerView2.getPaddingBottom();
                            rulerView2.contentLength = rulerView2.letters.length() * rulerView2.fontSize;
                            // When the letters fit, spare height is split into equal gaps. A
                            // usable height of 1000 with 20 letters of size 30 gives content 600
                            // and a gap of 20, and contentLength becomes 1000. Otherwise the gap
                            // is 0 and contentLength stays letters times fontSize.
                            if (rulerView2.contentLength < rulerView2.usableHeight && rulerView2.letters.length() > 0) {
                                rulerView2.gap = (rulerView2.usableHeight - rulerView2.contentLength) / rulerView2.letters.length();
                                rulerView2.contentLength = rulerView2.usableHeight;
                            } else {
                                rulerView2.gap = 0.0f;
                            }
                            rulerView2.invalidate();
                        }
                    }
                    return;
                }

                appInfo = (AppInfo) iterator.next();
            } while (this.filter != null && !this.filter.matches(appInfo, null) && !this.isSearchActive());

            this.filteredApps.add(appInfo);
        }
    }

    /**
     * Returns false here, so the branches above that need search are not taken.
     */
    public final boolean isSearchActive() {
        return false;
    }

    /**
     * Returns false; it is only consulted while search is active.
     */
    public final boolean isWorkTab() {
        return false;
    }
   
}
