/*
 * Shows the user's hidden apps, or the private folder's apps when the request code is 1002, as a
 * paged grid of up to 16 icons per page. onCreate reads the intent extras and loads the matching
 * stored list into hiddenAppsList. onAttachedToWindow and onActivityResult call reloadApps, which
 * parses that list, matches it against AppInfo2.loadAll() and rebuilds the pages, indicator and
 * empty tip. A new list returned in an activity result is saved to preferences and may trigger a
 * launcher update broadcast. Touching an icon animates it, and clicking it starts the app's stored
 * intent.
 */
package com.welrovan.extra.hideapp;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.extra.hideapp.views.PageIndicatorDots;
import com.welrovan.extra.hideapp.views.PageLayout;
import com.welrovan.extra.hideapp.views.PagedView;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;
import unnamed.AppInfo2;
import unnamed.AppUtils;
import unnamed.BootStateHelper;
import unnamed.HideAppItemView;
import unnamed.PagesLayoutRunnable;
import unnamed.PreferenceHelper;
import unnamed.ShowAppsClickListener;
import unnamed.StringUtils;

/**
 * 显示隐藏的应用（私密空间）
 */
public class HideAppsShowActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    // extras
    public int requestCode = 1001; // hidden apps by default, 1002 for the private folder
    /**
     * Stays -1, or becomes 0 when the extra is absent but other extras exist; reloadApps uses
     * cellWidth and cellHeight as icon bounds only when cellWidth is positive, otherwise 170x170.
     */
    public int cellWidth = -1;
    public int cellHeight = -1;

    // Views
    public PagedView pagedView;
    public ConstraintLayout rootLayout;
    public TextView emptyTipView;

    /**
     * reloadApps treats an entry with exactly one "/" as a component and one without "/" as a
     * package name; a null list yields an empty grid.
     */
    public String hiddenAppsList; // app names: componentName.flatString;componentName.flatString;pkgName;pkgName...
    /**
     * These three lists are cleared and refilled on every reloadApps call, so they always reflect
     * the latest parse.
     */
    public final ArrayList<String> hiddenPackageNames = new ArrayList<>();
    public final ArrayList<ComponentName> hiddenComponents = new ArrayList<>();
    public final ArrayList<AppInfo2> hiddenAppInfos = new ArrayList<>();

    /**
     * Set only after an ACTION_UP or ACTION_CANCEL, so the press-down animation runs only once an
     * up animation has played; it starts false, so the first touch plays no down animation.
     */
    public boolean iconPressed;
    /**
     * Never reset to false, so once the app count changes, every later activity result sends the
     * broadcast.
     */
    public boolean needsBroadcast;
    public boolean showWorkspaceHideOpt;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_apps_show_layout);

        Intent intent = getIntent();
        // Defaults to hidden-apps mode; a value other than 1001 or 1002 leaves hiddenAppsList null
        // and the grid empty.
        requestCode = intent.getIntExtra("extra_request_code", 1001);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            cellWidth = extras.getInt("extra_cell_width");
            cellHeight = extras.getInt("extra_cell_height");
            showWorkspaceHideOpt = extras.getBoolean("extra_show_WORKSPACE_HIDE_OPT", false);
        }

        // Clears the "is showing" flag by writing false under hide_apps_pref_name and removing the
        // same key from the file named by getPrefsName.
        PreferenceHelper.getInstance(this).putBoolean("hide_apps_pref_name", "pref_hide_apps_isshowing", false);
        PreferenceHelper.getInstance(this).remove(PreferenceHelper.getPrefsName(this), "pref_hide_apps_isshowing");

        pagedView = findViewById(R.id.hide_app_viewgroup);
        rootLayout = findViewById(R.id.hide_app_root);
        emptyTipView = findViewById(R.id.tv_no_app_tip);

        switch (requestCode) {
            case 1001:
                hiddenAppsList = BootStateHelper.getHiddenApps(this);
                break;
            case 1002:
                TextView titleView = findViewById(R.id.hide_apps_show_title);
                titleView.setText(R.string.private_folder_title);
                hiddenAppsList = BootStateHelper.getPrivateFolderApps(this);
                break;
        }

        ImageView editButton = findViewById(R.id.hide_app_edit_button);
        // All three buttons share one listener class and differ only by the index passed in.
        editButton.setOnClickListener(new ShowAppsClickListener(this, 0));
        ImageView notifyButton = findViewById(R.id.hide_app_notify_button);
        switch (requestCode) {
            case 1001:
                notifyButton.setOnClickListener(new ShowAppsClickListener(this, 1));
                break;
            case 1002:
                // The private folder has no notify action, so its button is removed from the
                // layout.
                notifyButton.setVisibility(View.GONE);
                break;
        }
        ImageView tipButton = findViewById(R.id.hide_app_tip_button);
        tipButton.setOnClickListener(new ShowAppsClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pagedView.removeAllViewsInLayout();
    }

    @Override
    public final void onBackPressed() {
        if (getWindow() != null && rootLayout != null) {
            // Hides the content and clears the window background before the default back handling
            // finishes the activity.
            rootLayout.setVisibility(View.GONE);
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Each component is flattened and followed by ";", e.g. two apps give
            // "a/a.Main;b/b.Main;"; the trailing empty piece is skipped in reloadApps, and a null
            // list yields an empty string that clears the whole list.
            ArrayList<ComponentName> appsList = data.getParcelableArrayListExtra("intent_key_apps");
            StringBuilder sb = new StringBuilder();
            if (appsList != null) {
                for (ComponentName comp : appsList) {
                    sb.append(comp.flattenToString());
                    sb.append(";");
                }
            }
            String result = new String(sb);
            hiddenAppsList = result;
            // Result code 33 saves the list as the hidden apps and 69 as the private-folder apps,
            // switching the mode field to match; with any other code the list is used for this
            // reload but not stored.
            if (requestCode == 33) {
                this.requestCode = 1001;
                try {
                    PreferenceHelper helper = PreferenceHelper.getInstance(this);
                    String hideApps = helper.getString(PreferenceHelper.getPrefsName(this), "pref_hide_apps", "");
                    // Any old value under the getPrefsName file is removed, and the new one is
                    // written under hide_apps_pref_name.
                    if (!TextUtils.isEmpty(hideApps)) {
                        helper.remove(PreferenceHelper.getPrefsName(this), "pref_hide_apps");
                    }
                    helper.putString("hide_apps_pref_name", "pref_hide_apps", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 69) {
                this.requestCode = 1002;
                PreferenceHelper helper = PreferenceHelper.getInstance(this);
                helper.remove(PreferenceHelper.getPrefsName(this),
                        "pref_common_enable_private_folder_apps");
                helper.putString("hide_apps_pref_name",
                        "pref_common_enable_private_folder_apps", result);
            }
            // The count is taken before reloadApps clears the list; e.g. 3 apps before and 5 after
            // sets needsBroadcast.
            int previousCount = hiddenAppInfos.size();
            reloadApps();
            if (previousCount != hiddenAppInfos.size()) {
                needsBroadcast = true;
            }
            if (needsBroadcast) {
                // The action is the package name followed by ".HIDE_APP_UPDATE_LAUNCHER_ACTION",
                // and setPackage limits delivery to this package.
                Intent broadCast = new Intent(
                        AppUtils.concatStrings(getPackageName(),
                                ".HIDE_APP_UPDATE_LAUNCHER_ACTION"));
                broadCast.setPackage(getPackageName());
                sendBroadcast(broadCast);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once the window exists; if pagedView is not measured yet, its measured size is 0
        // and reloadApps falls back to 200x250 cells.
        reloadApps();
    }


    /**
     * Rebuilds everything from hiddenAppsList: parse entries, match installed apps, rebuild
     * hiddenComponents, create pages, fill cells, then update the indicator and empty tip.
     */
    public final void reloadApps() {
        hiddenPackageNames.clear();
        hiddenComponents.clear();
        hiddenAppInfos.clear();

        if (hiddenAppsList != null) {
            List<String> hiddenApps = StringUtils.split(hiddenAppsList, new String[]{";"});
            if (!hiddenApps.isEmpty()) {
                for (String hiddenApp : hiddenApps) {
                    if (!TextUtils.isEmpty(hiddenApp)) {
                        List<String> temp = StringUtils.split(hiddenApp, new String[]{"/"});
                        // E.g. "com.a/com.a.Main" becomes a component and "com.a" a package name;
                        // entries with two or more "/" are dropped.
                        if (temp.size() == 2) {
                            hiddenComponents.add(new ComponentName(temp.get(0), temp.get(1)));
                        } else if (temp.size() == 1) {
                            hiddenPackageNames.add(hiddenApp);
                        }
                    }
                }
            }
        }

        // load all apps
        ArrayList<AppInfo2> allApps = AppInfo2.loadAll();
        // find hidden apps
        if (hiddenPackageNames.size() > 0) {
            // Each package adds only the first app in allApps with that package, and package
            // matches come before component matches; an app listed both by package and by
            // component is added twice.
            for (String ps : hiddenPackageNames) {
                for (AppInfo2 app : allApps) {
                    // 用包名来比较
                    if (TextUtils.equals(ps, app.componentName.getPackageName())) {
                        hiddenAppInfos.add(app);
                        break;
                    }
                }
            }
        }
        if (hiddenComponents.size() > 0) {
            for (ComponentName cpa : hiddenComponents) {
                for (AppInfo2 app : allApps) {
                    if (cpa.equals(app.intent.getComponent())) {
                        hiddenAppInfos.add(app);
                        break;
                    }
                }
            }
        }

        // Refilled from the matched apps, so it holds only installed entries, including those
        // matched by package name.
        hiddenComponents.clear();

        for (AppInfo2 appInfo : hiddenAppInfos) {
            hiddenComponents.add(appInfo.componentName);
        }

        pagedView.removeAllViews();
        // create cell layout, 16 apps per page
        int appsCount = hiddenAppInfos.size();
        // Ceiling division by 16: 17 apps give (17 + 15) / 16 = 2 pages, and 0 apps give no pages.
        int page = (appsCount + 15) / 16;
        int pageHeight = pagedView.getMeasuredHeight();
        int pageWidth = pagedView.getMeasuredWidth();
        // A quarter of the measured size per cell for the 4x4 grid; the 200x250 defaults stay when
        // a dimension is 0.
        int cellWidthTmp = pageWidth / 4;
        int cellHeightTmp = pageHeight / 4;
        for (int i = 0; i < page; i++) {
            PageLayout p = new PageLayout(this);
            p.cellWidth = 200;
            p.cellHeight = 250;
            p.columns = 4;
            p.rows = 4;
            if (cellWidthTmp > 0) {
                p.cellWidth = cellWidthTmp;
            }
            if (cellHeightTmp > 0) {
                p.cellHeight = cellHeightTmp;
            }
            p.requestLayout();
            pagedView.addView(p);
        }

        int pageCount = pagedView.getChildCount();
        // cellCounter keeps running across pages while j restarts at 0 for each page, so app 17
        // becomes the first cell of page 2.
        for (int i = 0, cellCounter = 0; i < pageCount; i++) {
            PageLayout pl = (PageLayout) pagedView.getChildAt(i);
            for (int j = 0; j < 16 && cellCounter < hiddenAppInfos.size(); j++, cellCounter++) { // 16项
                AppInfo2 info = hiddenAppInfos.get(cellCounter);
                HideAppItemView itemView = new HideAppItemView(this, null);
                itemView.setGravity(Gravity.CENTER_HORIZONTAL);
                itemView.setTextColor(Color.WHITE);
                itemView.setTextSize(13f);
                itemView.setMaxLines(1);
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setTag(info);
                itemView.setText(info.title);
                Drawable iconDrawable = new BitmapDrawable(info.icon);

                if (cellWidth > 0) {
                    iconDrawable.setBounds(new Rect(0, 0, cellWidth, cellHeight));
                } else {
                    iconDrawable.setBounds(new Rect(0, 0, 170, 170));
                }
                itemView.setCompoundDrawables(null, iconDrawable, null, null);
                // Row-major placement: j = 6 gives column 2, row 1.
                int xPos = j % 4;
                int yPos = j / 4;
                PageLayout.LayoutParams params = new PageLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.cellX = xPos;
                params.cellY = yPos;
                pl.addView(itemView, params);
                // onTouch returns false, so the click listener still receives the tap.
                itemView.setOnTouchListener(this);
                itemView.setOnClickListener(this);
            }
        }
        // Posted so it runs on the UI thread after the views just added.
        pagedView.post(new PagesLayoutRunnable(page, 0, this));

        // bind the page indicator of the paged view to the current page count
        PagedView pv = pagedView;
        ViewParent parent = pagedView.getParent();
        View parentView = (View) parent;
        int indicatorId = pv.pageIndicatorId;
        // An id of -1 means no indicator; otherwise the view found by the parent is cast to
        // PageIndicatorDots and shown only when at least one page exists.
        if (indicatorId > -1) {
            pv.pageIndicator = parentView.findViewById(indicatorId);
            PageIndicatorDots dots = (PageIndicatorDots) pv.pageIndicator;
            dots.pageCount = pv.getChildCount();
            dots.requestLayout();
            if (pv.getChildCount() > 0) {
                pv.pageIndicator.setVisibility(View.VISIBLE);
            } else {
                pv.pageIndicator.setVisibility(View.INVISIBLE);
            }
        }

        // The tip shows only when no stored entry matched an installed app.
        emptyTipView.setVisibility(hiddenAppInfos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only item views carry an AppInfo2 tag, so other views are ignored.
        Object tag = (v != null) ? v.getTag() : null;
        if (tag instanceof AppInfo2) {
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && iconPressed) {
                iconPressed = false;
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.menu_customize_icon_down);
                animation.setFillAfter(true);
                v.startAnimation(animation);
                // Returning false here and below leaves the event unconsumed, so normal press and
                // click handling continues.
                return false;
            }
            if ((event != null && event.getAction() == MotionEvent.ACTION_UP)
                    || (event != null && event.getAction() == MotionEvent.ACTION_CANCEL)) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.menu_customize_icon_up);
                animation.setFillAfter(true);
                v.startAnimation(animation);
                iconPressed = true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        Object object = (v != null) ? v.getTag() : null;
        if (object instanceof AppInfo2) {
            AppInfo2 appInfo = (AppInfo2) object;

            // Launches the intent loaded with the app, the same object whose component the
            // component matching used.
            Intent intent = appInfo.intent;
            startActivity(intent);
        }
    }

}
