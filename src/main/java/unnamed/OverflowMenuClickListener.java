/*
 * Handles clicks in the app drawer overflow popup by the clicked view's id: opening hidden apps,
 * opening drawer settings, choosing the drawer style, or picking apps for a new folder. The popup,
 * context and launcher fields must be set before a click, since the branches use them and each
 * handled id dismisses the popup. The drawer style dialog is built on the first style click and
 * cached in styleDialog, so later clicks only show it again. Its rows pair two parallel string
 * arrays, and its selection comes from the stored drawer style preference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.ChooseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

public final class OverflowMenuClickListener implements View.OnClickListener {

    public PopupWindow popupWindow;

    public Context context;

    public Launcher launcher;

    public View drawerStyleItemView;

    public View drawerSettingItemView;

    public int styleIndex;

    public View hideItemView;

    public View createFolderItemView;

    /**
     * Null until the first drawer-style click, then reused for every later one.
     */
    public SummaryListDialog styleDialog;

    @Override
    public final void onClick(View v) {
        PopupWindow popup = this.popupWindow;
        Launcher launcher = this.launcher;
        Context context = this.context;

        int viewId = v.getId();
        // The popup is dismissed whether or not CountryUtils allows hidden apps to be opened.
        if (viewId == R.id.hide_apps_item) {
            if (CountryUtils.canOpenHiddenApps(launcher)) {
                launcher.openHideApps();
            }
            popup.dismiss();
            return;
        } else if (viewId == R.id.drawer_setting_item) {
            Intent settingsIntent = new Intent(context, SettingsActivity.class);
            settingsIntent.putExtra("drawer_setting", true);
            context.startActivity(settingsIntent);
            popup.dismiss();
            return;
        } else if (viewId == R.id.drawer_style) {
            // The whole build below runs once; later clicks go straight to show().
            if (this.styleDialog == null) {
                String[] settingsArray = context.getResources().getStringArray(R.array.pref_drawer_style_entries);
                String[] styleArray = context.getResources().getStringArray(R.array.pref_drawer_style_values);

                ColorChangeTarget colorTarget = ColorChangeTarget.getInstance(context);
                boolean darkTheme;
                // With the auto theme the dialog follows ColorChangeTarget's current isDark value;
                // otherwise either the dark or the black theme picks Theme_Material_Dialog, and
                // any other theme gets the light dialog.
                if (ContextUtils.isAutoTheme(context)) {
                    darkTheme = colorTarget.isDark;
                } else {
                    darkTheme = ContextUtils.isDarkTheme(context) || ContextUtils.isBlackTheme(context);
                }
                SummaryListDialog dialog = new SummaryListDialog(launcher, darkTheme ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog);

                // Both are overwritten after the dialog is cached: rowLayoutRes with the custom
                // row layout and listener with a CallbackAdapter3.
                dialog.rowLayoutRes = -1;
                dialog.listener = null;
                dialog.setContentView(R.layout.pref_layout_summary_list_dialog);
                dialog.titleView = (TextView) dialog.findViewById(R.id.title);
                dialog.recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
                dialog.activity = launcher;
                dialog.entryValues = styleArray;
                // Title and button texts are filled only when empty, so any text the dialog
                // already holds is kept; the empty title is replaced after caching.
                if (TextUtils.isEmpty(dialog.title)) {
                    dialog.title = "";
                }

                if (TextUtils.isEmpty(dialog.positiveText)) {
                    dialog.positiveText = launcher.getResources().getString(android.R.string.ok);
                }

                if (TextUtils.isEmpty(dialog.negativeText)) {
                    dialog.negativeText = launcher.getResources().getString(android.R.string.cancel);
                }

                // The list is reused if present, else created, so the loop below always appends to
                // an empty list.
                ArrayList items = dialog.items;
                if (items == null) {
                    dialog.items = new ArrayList();
                } else {
                    items.clear();
                }

                if (settingsArray != null) {
                    int index = 0;

                    // Entry i is paired with entryValues[i], so the values array must be at least
                    // as long as the entries array or an ArrayIndexOutOfBoundsException is thrown.
                    for (int count = settingsArray.length; index < count; ++index) {
                        String entry = settingsArray[index].toString();
                        String value = dialog.entryValues[index].toString();
                        ArrayList itemList = dialog.items;

                        itemList.add(new ListItem(entry, "", value, null));
                    }
                }

                this.styleDialog = dialog;
                dialog.title = context.getResources().getString(R.string.all_app_drawer_style);
                SummaryListDialog configuredDialog = this.styleDialog;

                configuredDialog.rowLayoutRes = R.layout.summary_listview_row_custom;

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // Falls back to vertical when no style is saved. If the stored value equals
                // values[2], selectedIndex becomes 2; with duplicate values the last match wins,
                // and with no match selectedIndex keeps its earlier value. This runs only while
                // the dialog is built, so reopening the cached dialog does not re-read the
                // preference here.
                String currentStyle = prefs.getString("pref_drawer_style", "vertical");
                CharSequence[] values = configuredDialog.entryValues;
                if (currentStyle != null && values != null) {
                    for (int index = 0; index < values.length; ++index) {
                        if (values[index].toString().equals(currentStyle)) {
                            configuredDialog.selectedIndex = index;
                        }
                    }
                }

                SummaryListDialog shownDialog = this.styleDialog;
                // Set after the drawer style title string was assigned, so the view shows that
                // title rather than the empty one.
                shownDialog.titleView.setText(shownDialog.title);
                RecyclerView recyclerView = shownDialog.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The adapter is given the whole dialog and is created only after items,
                // rowLayoutRes and selectedIndex are in place.
                recyclerView.setAdapter(new SummaryAdapter(shownDialog));

                // Attached last, replacing the null listener set during the build.
                this.styleDialog.listener = new CallbackAdapter3(2, this);

            }

            this.styleDialog.show();
            popup.dismiss();
        } else if (viewId == R.id.create_folder) {
            // Builds a semicolon-terminated list of the package names of all folder items that
            // have a target component, e.g. two such items give pkgA;pkgB; with duplicates kept
            // and items without a component skipped.
            ItemMap folders = (ItemMap) LauncherModel.dataModel.folders;
            StringBuilder packages = new StringBuilder();
            int folderIndex = 0;
            for (int folderCount = folders.size(); folderIndex < folderCount; ++folderIndex) {
                FolderInfo folder = (FolderInfo) folders.valueAt(folderIndex);
                ArrayList<CellItem> contents = folder.contents;
                Iterator<CellItem> iterator = contents.iterator();

                while (iterator.hasNext()) {
                    CellItem item = iterator.next();
                    ComponentName component = item.getTargetComponent();
                    if (component != null) {
                        packages.append(component.getPackageName()).append(";");
                    }
                }
            }

            int defaultResult = ChooseActivity.DEFAULT_RESULT;
            ArrayList selectedApps = new ArrayList();
            String filterApps = packages.toString();
            String title = launcher.getString(R.string.select_desktop_folder_apps_title);
            // Request code 34 goes both into the bound_request_code extra and to
            // startActivityForResult, so the result reaches the launcher under that code. The
            // selection list starts empty, and the collected packages travel in bound_filter_apps.
            Intent chooseIntent = new Intent(launcher, ChooseActivity.class).putParcelableArrayListExtra("bound_selected_apps",
                            selectedApps).putExtra("bound_filter_apps",
                            filterApps).putExtra("bound_request_code",
                            34).putExtra("extra_show_WORKSPACE_HIDE_OPT",
                            false).putExtra("bound_activity_title",
                            title);

            launcher.startActivityForResult(chooseIntent, 34);
            popup.dismiss();
        }
    }
}
