/*
 * Lists installed theme and icon-pack packages in a grid and offers to apply or uninstall the one
 * tapped. reloadThemes runs five package-manager intent queries, and collectThemes turns each
 * result into a ThemeItem, skipping packages already listed and recording each package's position
 * in packageIndexMap. setThemePackage has to be called before onCreate or refresh so that each
 * item's isApplied flag is compared against the right package. A tap opens a two-choice dialog
 * handled by ThemeActionListener, and applyTheme shows a progress dialog and posts
 * ScrollToPositionTask for an item not yet applied.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.ScrollToPositionTask;
import unnamed.ThemeActionListener;
import unnamed.ThemeItem;
import unnamed.ThemePreviewAdapter2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MineIconPackView extends TabView implements AdapterView.OnItemClickListener {

    public GridView gridView;
    public final Context context;
    /**
     * Null until the first reloadThemes. The adapter is built on this same list object.
     */
    public ArrayList themeItems;
    public ThemePreviewAdapter2 adapter;
    public String currentPackage;
    public ProgressDialog progressDialog;
    /**
     * Maps package name to ThemeItem.position and is rebuilt together with themeItems on each
     * reload.
     */
    public HashMap packageIndexMap;
    public static final int DEFAULT_INDEX = 0;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.theme_list_view, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.theme_list_view, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.theme_list_view, this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(R.id.rv);
        gridView.setOnItemClickListener(this);

        packageIndexMap = new HashMap();

        reloadThemes();

        if (adapter != null) {
            adapter.release();
        }

        // With no packages, an empty-state layout is added as an extra child and the grid gets no
        // adapter. refresh removes that layout once packages appear.
        if (themeItems.size() == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.layout_theme_empty, this, true);
        } else {
            adapter = new ThemePreviewAdapter2(context, themeItems);
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onDetach() {
        if (adapter != null) {
            adapter.release();
        }
        themeItems.clear();
        packageIndexMap.clear();
    }

    @Override
    public void setThemePackage(String currentPackage) {
        this.currentPackage = currentPackage;
        if (this.currentPackage == null) {
            // A null package falls back to this app's own package name, so the host app counts as
            // applied if it is listed.
            this.currentPackage = context.getPackageName();
        }
    }

    @Override
    public void refresh() {
        reloadThemes();
        // An existing adapter shares themeItems, so notifying it is enough to show the reloaded
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (themeItems.size() > 0) {
            // The empty-state text that onCreate added after the grid goes once packs are listed.
            removeViews(1, getChildCount() - 1);
            adapter = new ThemePreviewAdapter2(context, themeItems);
            gridView.setAdapter(adapter);
        }
    }

    // Adds each resolved package once; packages already listed are skipped.
    public void collectThemes(PackageManager pm, List packages_to) {
        // Positions continue after the items already listed: with 3 items before the call, the
        // query's first result gets position 3.
        int index = themeItems.size();
        for (int i = 0; i < packages_to.size(); ++i) {
            ResolveInfo ri = (ResolveInfo) packages_to.get(i);
            ThemeItem ti = new ThemeItem();
            ti.packageName = ri.activityInfo.packageName;
            ti.name = ri.activityInfo.loadLabel(pm).toString();
            ti.isApplied = TextUtils.equals(ti.packageName, currentPackage);
            ti.position = i + index;

            // Linear scan by package name. Earlier queries win, so a package found by several
            // queries keeps the label and position from the first one.
            boolean set_contained = false;
            for (Object themeItem : themeItems) {
                ThemeItem item = (ThemeItem) themeItem;
                if (TextUtils.equals(item.packageName, ti.packageName)) {
                    set_contained = true;
                    break;
                }
            }
            if (!set_contained) {
                themeItems.add(ti);
                packageIndexMap.put(ti.packageName, ti.position);
            }
        }
    }

    public void applyTheme(int position) {
        // Out-of-range positions and items that are already applied are ignored, so no dialog
        // appears for them.
        if (themeItems.size() > position) {
            ThemeItem item = (ThemeItem) themeItems.get(position);
            if (!item.isApplied) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.applying_theme));
                progressDialog.show();
                // The task runs on the UI thread 100 ms after the progress dialog is shown.
                postDelayed(new ScrollToPositionTask(position, 4, this), 100L);
            }
        }
    }

    public void reloadThemes() {
        // Reuses the existing list object instead of replacing it, so the adapter built on it sees
        // the new contents.
        if (themeItems != null) {
            themeItems.clear();
        } else {
            themeItems = new ArrayList();
        }

        if (packageIndexMap == null) {
            packageIndexMap = new HashMap();
        } else {
            packageIndexMap.clear();
        }

        // Any exception or out-of-memory error stops the remaining queries silently and keeps the
        // items collected so far.
        try {
            PackageManager pm = context.getPackageManager();
            // Queries run in this fixed order, which decides which duplicate wins in
            // collectThemes.
            Intent goThemeIntent = new Intent("com.gau.go.launcherex.theme");
            List goThemes = pm.queryIntentActivities(goThemeIntent, 0);
            collectThemes(pm, goThemes);

            Intent adwThemeIntent = new Intent("org.adw.launcher.THEMES");
            List adwThemes = pm.queryIntentActivities(adwThemeIntent, 0);
            collectThemes(pm, adwThemes);

            Intent coloredThemeIntent = new Intent("com.oplus.launcher.themes");
            List coloredThemes = pm.queryIntentActivities(coloredThemeIntent, 0);
            collectThemes(pm, coloredThemes);

            Intent launcherThemeIntent = new Intent("android.intent.action.MAIN");
            launcherThemeIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
            List launcherThemes = pm.queryIntentActivities(launcherThemeIntent, 0);
            collectThemes(pm, launcherThemes);

            Intent themedIconIntent = new Intent("android.intent.action.MAIN");
            themedIconIntent.addCategory("com.anddoes.launcher.THEME");
            List themedIcons = pm.queryIntentActivities(themedIconIntent, 0);
            collectThemes(pm, themedIcons);
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ThemeItem item = (ThemeItem) themeItems.get(position);
        String packageName = item.packageName;

        ArrayList options = new ArrayList();
        // Option order matters: the dialog listener receives index 0 for apply and 1 for
        // uninstall.
        options.add(context.getString(R.string.theme_apply));
        options.add(context.getString(R.string.theme_uninstall));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                R.style.Lib_M3_Light_Dialog);

        // The listener gets the grid position and package name of the tapped item.
        ThemeActionListener listener = new ThemeActionListener(this, position, packageName);
        CharSequence[] optionArray = (CharSequence[]) options.toArray(new String[0]);
        builder.setItems(optionArray, listener);
        builder.show();
    }
}
