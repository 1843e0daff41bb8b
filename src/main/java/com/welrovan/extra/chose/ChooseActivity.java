/*
 * Shows a checkable list of installed apps, lets the user toggle which components are selected,
 * and returns that selection to the caller. onCreate reads the caller's intent extras, loads the
 * app list, and drops hidden, private-folder and filtered entries depending on the request code.
 * It then sorts the list, moves already selected apps to the top, and builds a section-to-position
 * map. That map and the matching section string are handed to the RulerView, whose touches look
 * positions up in letterIndexMap to scroll the RecyclerView. ItemClick edits selectedApps in
 * place, and setResultAndSave reads it back when the result is produced.
 */
package com.welrovan.extra.chose;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.views.RulerView;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import launcher.novel.launcher.app.index.SectionIndexer;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppInfo2;
import unnamed.BootStateHelper;
import unnamed.CallbackAdapter3;
import unnamed.ChooseActivityClickListener;
import unnamed.ChooseAppAdapter;
import unnamed.ChooseItemComparator;
import unnamed.ChooseScrollListener;
import unnamed.CollectionUtils;
import unnamed.PreferenceHelper;
import unnamed.LiveEffectUtils;
import unnamed.StringUtils;
import unnamed.ThemeUtils;
import unnamed.ComponentFilter;

public class ChooseActivity extends ToolbarActivity {

    public static final int DEFAULT_RESULT = 0;

    /**
     * ComponentNames passed in through the bound_selected_apps extra; ItemClick adds and removes
     * entries and setResultAndSave returns this same list. Stays null when the extra is absent.
     */
    public ArrayList selectedApps;
    /**
     * AppInfo2 entries in display order: selected apps first, then the rest in comparator order.
     * Positions stored in letterIndexMap are indices into this list.
     */
    public final ArrayList apps = new ArrayList();
    /**
     * Maps a section key to the list index of its first app: "1" for the selected block, a letter,
     * or "#" for titles outside A–Z/a–z. RulerView reads it on every handled touch.
     */
    public final HashMap letterIndexMap = new HashMap();
    /**
     * Semicolon-separated package names whose apps are left out of the list.
     */
    public String filterApps;
    /**
     * Caller's request code, 33 when the extra is missing; it decides whether hidden apps are
     * filtered and whether the system-wide hide option can appear.
     */
    public int requestCode;
    public int defaultIcon;
    public CheckBox hideSystemWideCheckBox;
    public RecyclerView recyclerView;
    public RulerView rulerView;
    public String activityTitle;
    public boolean showHideOption;

    /**
     * The color argument never reaches the toolbar: the theme's colorOnSurface is passed to the
     * superclass instead.
     */
    @Override
    public final void setToolbarColor(int color) {
        Integer.toHexString(color);
        Integer.toHexString(ComponentFilter.getAttrColor(this, R.attr.colorOnSurface));
        CallbackAdapter3.logWarn(new Object[0]);
        super.setToolbarColor(ComponentFilter.getAttrColor(this, R.attr.colorOnSurface));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_applist_activity);

        defaultIcon = android.R.drawable.sym_def_app_icon;

        selectedApps = getIntent().getParcelableArrayListExtra("bound_selected_apps");
        filterApps = getIntent().getStringExtra("bound_filter_apps");
        requestCode = getIntent().getIntExtra("bound_request_code", 33);
        activityTitle = getIntent().getStringExtra("bound_activity_title");

        showHideOption = getIntent().getBooleanExtra("extra_show_WORKSPACE_HIDE_OPT", false);

        recyclerView = findViewById(R.id.appList);
        rulerView = findViewById(R.id.ruler_view);
        rulerView.chooseActivity = this;

        // The hide-system-wide row appears only for request code 33 with the extra set, and only
        // when the layout contains that row; otherwise hideSystemWideCheckBox stays null and
        // setResultAndSave skips saving it.
        if (requestCode == 33 && showHideOption) {
            View hideSystemWideContainer = findViewById(R.id.hide_system_wide);
            if (hideSystemWideContainer != null) {
                hideSystemWideCheckBox = findViewById(R.id.hide_system_wide_checkbox);
                String sharedPrefsString = PreferenceHelper.getPrefsName(this);
                PreferenceHelper prefs = PreferenceHelper.getInstance(this);
                prefs.migrateKey(sharedPrefsString, "pref_hide_apps_system_wide");
                // An unset preference reads as true, so the box starts checked.
                boolean flag = prefs.getBoolean("hide_apps_pref_name", "pref_hide_apps_system_wide", true);
                hideSystemWideCheckBox.setChecked(flag);
                hideSystemWideContainer.setOnClickListener(new ChooseActivityClickListener(this, 1));
                hideSystemWideContainer.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(activityTitle)) {
            Toolbar toolbar = this.mToolbar;
            if (toolbar != null) {
                toolbar.setTitle(activityTitle);
            }
        }

        View done = findViewById(R.id.done);
        done.setOnClickListener(new ChooseActivityClickListener(this, 0));

        // Works on a copy of the shared AppInfo2.appInfos list (loaded again here), so the
        // removals below leave the shared list untouched.
        apps.addAll(AppInfo2.loadAll());

        // Request codes 33, 68, 69 and 71 keep every app; any other code removes hidden and
        // private-folder apps.
        if (requestCode != 33 &&
                requestCode != 68 &&
                requestCode != 69 &&
                requestCode != 71) {
            String hiddenPackages = BootStateHelper.getHiddenApps(this);
            String hiddenComponents = BootStateHelper.getPrivateFolderApps(this);

            if (!hiddenPackages.equals("") || !hiddenComponents.equals("")) {
                ArrayList toRemove = new ArrayList();
                for (Object element : apps) {
                    AppInfo2 appInfo = (AppInfo2) element;
                    ComponentName cn = appInfo.componentName;
                    // An app is dropped when its package name followed by ';' or its flattened
                    // component name is found in the hidden string, or its flattened name followed
                    // by ';' is found in the private-folder string.
                    if (StringUtils.contains(hiddenPackages, cn.getPackageName() + ";", false)
                            || StringUtils.contains(hiddenPackages, cn.flattenToString(), false)
                            || StringUtils.contains(hiddenComponents, cn.flattenToString() + ";", false)) {
                        toRemove.add(appInfo);
                    }
                }
                // Matches are collected first and removed after the loop, because removing from
                // apps while a for-each loop walks it would throw ConcurrentModificationException.
                apps.removeAll(toRemove);
            }
        }

        // Only the package name followed by ';' is checked here, so one filter entry removes every
        // activity of that package.
        if (!TextUtils.isEmpty(filterApps)) {
            ArrayList removeList = new ArrayList();
            for (Object packageObj : apps) {
                AppInfo2 appInfo = (AppInfo2) packageObj;
                ComponentName componentName = appInfo.componentName;
                if (StringUtils.contains(filterApps, componentName.getPackageName() + ";", false)) {
                    removeList.add(appInfo);
                }
            }
            apps.removeAll(removeList);
            removeList.clear();
        }

        // Sorting happens before the selected apps are pulled out, so the unselected remainder
        // also stays in comparator order.
        Collections.sort(apps, new ChooseItemComparator(0, this));

        ArrayList selectedAppsList = new ArrayList();
        ArrayList sortedList = new ArrayList();
        // Selected apps keep their sorted order. Without the selected-apps extra, no app is
        // treated as selected.
        for (Object element : apps) {
            AppInfo2 appInfo = (AppInfo2) element;
            ArrayList selected = this.selectedApps;
            ComponentName componentName = appInfo.componentName;
            if (selected != null && selected.contains(componentName)) {
                sortedList.add(element);
            }
        }
        Iterator indexList = ((Iterable) sortedList).iterator();
        while (indexList.hasNext()) {
            AppInfo2 appInfo = (AppInfo2) indexList.next();
            selectedAppsList.add(appInfo);
        }

        // "1" marks the selected apps, which are moved to the top of the list
        ArrayList letterList = new ArrayList();
        letterIndexMap.clear();
        letterIndexMap.put("1", 0);
        // Removing by set and then inserting at index 0 moves the selected apps to the front
        // without leaving duplicates.
        this.apps.removeAll(CollectionUtils.toSet(selectedAppsList));
        this.apps.addAll(0, selectedAppsList);

        // Scanning starts after the selected block, so selected apps never open letter sections.
        // Example: [Beta (selected), Alpha, Apple, Zed] gives "1"→0, "A"→1, "Z"→3 and the ruler
        // string "1AZ". With nothing selected, "1" still maps to 0, the first unselected app.
        int startIndex = selectedAppsList.size();
        int endIndex = this.apps.size();
        for (int index = startIndex; index < endIndex; index++) {
            AppInfo2 appInfo = (AppInfo2) this.apps.get(index);
            String spell = SectionIndexer.getInstance(this).getSectionName(appInfo.title);
            String letter = spell.toUpperCase(Locale.getDefault());

            // Empty section names and names starting with an ASCII letter keep their own key; any
            // other first character, such as a digit, falls into the single "#" section. Only the
            // first index of each key is stored, which relies on the list already being in display
            // order.
            if (TextUtils.isEmpty(letter) ||
                    (!(LiveEffectUtils.compareInts(letter.charAt(0), 'A') < 0) &&
                            !(LiveEffectUtils.compareInts(letter.charAt(0), 'Z') > 0)) ||
                    (!(LiveEffectUtils.compareInts(letter.charAt(0), 'a') < 0) &&
                            !(LiveEffectUtils.compareInts(letter.charAt(0), 'z') > 0))) {
                if (!letterList.contains(letter)) {
                    letterList.add(letter);
                    letterIndexMap.put(letter, index);
                }
            } else {
                if (!letterList.contains("#")) {
                    letterList.add("#");
                    letterIndexMap.put("#", index);
                }
            }
        }

        // The ruler string is "1" followed by the keys in the order first met, replacing the
        // locale alphabet RulerView started with.
        StringBuilder rulerContent = new StringBuilder();
        rulerContent.append("1");
        int listSize = letterList.size();
        for (int index = 0; index < listSize; index++) {
            rulerContent.append((String) letterList.get(index));
        }
        String rulerContentString = rulerContent.toString();

        RulerView currentRulerView = this.rulerView;
        if (currentRulerView == null) {
            LiveEffectUtils.throwUninitialized("mRulerView");
            throw null;
        }
        currentRulerView.letters = rulerContentString;
        currentRulerView.paint.setAlpha(100);
        // Bounds of -1 highlight nothing, since no index of 0 or more lies in -1..-1.
        currentRulerView.highlightStart = -1;
        currentRulerView.highlightEnd = -1;
        currentRulerView.letters = new String(new StringBuilder().append(currentRulerView.letters));
        // Repeats RulerView.onSizeChanged for the new string. Before layout the height is 0, so
        // availableHeight cannot exceed contentLength and itemSpacing is 0 until onSizeChanged
        // recomputes it.
        currentRulerView.availableHeight = currentRulerView.getHeight() - currentRulerView.getPaddingTop() - currentRulerView.getPaddingBottom();
        currentRulerView.contentLength = currentRulerView.letters.length() * currentRulerView.textSize;
        if (currentRulerView.contentLength < currentRulerView.availableHeight && currentRulerView.letters.length() > 0) {
            currentRulerView.itemSpacing = (currentRulerView.availableHeight - currentRulerView.contentLength) / currentRulerView.letters.length();
            currentRulerView.contentLength = currentRulerView.availableHeight;
        } else {
            currentRulerView.itemSpacing = 0.0F;
        }
        currentRulerView.invalidate();

        // The LinearLayoutManager set here is what RulerView casts the layout manager to when it
        // jumps to a section.
        this.getRecyclerView().setAdapter(new ChooseAppAdapter(this));
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        this.getRecyclerView().addOnScrollListener(new ChooseScrollListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.apps.clear();
    }

    @Override
    public final int getBackgroundColor() {
        return ComponentFilter.getAttrColor(this, R.attr.colorSurface);
    }

    /**
     * The checkbox state is saved only when onCreate set the box up. With no selection list the
     * result is RESULT_CANCELED (0) without data; otherwise RESULT_OK (-1) carries the possibly
     * edited selectedApps under intent_key_apps.
     */
    public final void setResultAndSave() {
        CheckBox checkBox = this.hideSystemWideCheckBox;
        if (checkBox != null) {
            boolean systemWideChecked = checkBox.isChecked();
            PreferenceHelper.getInstance(this).putBoolean("hide_apps_pref_name", "pref_hide_apps_system_wide", systemWideChecked);
        }

        if (this.selectedApps == null) {
            this.setResult(0);
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("intent_key_apps", this.selectedApps);
            this.setResult(-1, intent);
        }
    }

    /**
     * The view's tag must be the row's AppInfo2 and the row must contain R.id.mark. Toggles the
     * component's membership in selectedApps and mirrors it on the checkbox; with no selection
     * list the box still flips but nothing is recorded.
     */
    public final void ItemClick(View view) {
        Object tag = view.getTag();
        AppInfo2 info = (AppInfo2) tag;
        CheckBox mark = view.findViewById(R.id.mark);
        ComponentName componentName = info.componentName;

        boolean contains = false;
        ArrayList selected = this.selectedApps;
        if (selected != null) {
            contains = selected.contains(componentName);
        }

        if (contains) {
            ArrayList selectedList = this.selectedApps;
            if (selectedList != null) {
                selectedList.remove(componentName);
            }
            mark.setChecked(false);
        } else {
            ArrayList selectedList = this.selectedApps;
            if (selectedList != null) {
                selectedList.add(componentName);
            }
            mark.setChecked(true);
        }
    }

    /**
     * Never returns null: the null branch always ends in a throw.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            LiveEffectUtils.throwUninitialized("mRecyclerView");
            throw null;
        }
        return recyclerView;
    }
}
