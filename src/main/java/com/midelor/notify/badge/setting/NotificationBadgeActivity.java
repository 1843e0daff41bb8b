/*
 * Builds the screen where the user picks which apps show notification badges. onCreate loads every
 * app and moves those whose package is in Activity2.excludedPackages into a recommended list. It
 * sorts the rest as common apps and hands both lists to a BadgeAppsAdapter through a BadgeModel of
 * typed rows. It then fills a RulerView with the first section letter of each unselected common
 * app, mapped to that app's position. onResume acts on the static requestingNotificationAccess
 * flag, switching the master setting on once notification-listener access is found enabled.
 */
package com.midelor.notify.badge.setting;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.notify.badge.setting.views.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

import launcher.novel.launcher.app.index.SectionIndexer;

import unnamed.AppComparator;
import unnamed.AppInfo2;
import unnamed.BadgeAppsAdapter;
import unnamed.BadgeModel;
import unnamed.ListItem2;
import unnamed.MultiTaskHandler;
import unnamed.PreferenceHelper;
import unnamed.ScrollListener;
import unnamed.StringUtils;
import unnamed.TaskRunnable2;
import unnamed.Activity2;
import unnamed.FileUtils;

public class NotificationBadgeActivity extends ToolBarActivity {

    /**
     * When true, the next onResume checks whether notification-listener access is now enabled;
     * that onResume clears it after a single check.
     */
    public static boolean requestingNotificationAccess;

    public RecyclerView recyclerView;

    /**
     * Apps whose package matched Activity2.excludedPackages; the same list object is shared with
     * the adapter and its model.
     */
    public ArrayList recommendedApps;

    /**
     * Same list object that AppInfo2.loadAll returned, so the removeAll and sort done on loadAll
     * in onCreate shape this list too; apps without a component name stay here.
     */
    public ArrayList commonApps;

    public Context context;

    public BadgeAppsAdapter adapter;

    public RulerView rulerView;

    public LinearLayoutManager layoutManager;

    public Handler mHandler;

    /**
     * Packages saved in pref_show_badge_app; apps listed here are left out of the ruler's letter
     * index.
     */
    public final ArrayList selectedPackages = new ArrayList();

    @Override // com.midelor.notify.badge.setting.ToolBarActivity
    public final void onNavigationClick() {
        onBackPressed();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_notification_badga);
        this.mHandler = new Handler();
        this.context = getApplicationContext();
        ArrayList loadAll = AppInfo2.loadAll();
        this.commonApps = loadAll;
        this.recommendedApps = new ArrayList();
        int i = 0;
        // Each app with a component name is checked against the first 16 entries of
        // Activity2.excludedPackages; the break after a match keeps an app from being added twice.
        while (i < loadAll.size()) {
            AppInfo2 appInfo = (AppInfo2) loadAll.get(i);
            if (appInfo.componentName != null) {
                String packageName = appInfo.componentName.getPackageName();
                String componentName = appInfo.componentName.toString();
                int i2 = 0;
                if (!componentName.equals("") && !componentName.equals("")) {
                    while (true) {
                        String[] strArr = Activity2.excludedPackages;
                        if (i2 < 16) {
                            if (packageName.equals(strArr[i2])) {
                                this.recommendedApps.add(appInfo);
                                break;
                            }
                            i2++;
                        } else {
                            break;
                        }
                    }
                } else {
                    this.recommendedApps.add(appInfo);
                }
            }
            i++;
        }
        // Removes the recommended apps from loadAll, which is also commonApps, so the two lists do
        // not overlap.
        loadAll.removeAll(this.recommendedApps);
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("pref_show_badge_app", "");
        if (!TextUtils.isEmpty(string)) {
            // An empty preference yields no packages; otherwise each ';'-separated token is added,
            // duplicates included.
            for (String str : string.split(";")) {
                this.selectedPackages.add(str);
            }
        }
        // Sorting loadAll also orders commonApps, and with it the 1005 rows whose index fields
        // point into that list.
        Collections.sort(loadAll, new AppComparator(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.layoutManager = linearLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList arrayList = this.recommendedApps;
        ArrayList arrayList2 = this.commonApps;
        // The adapter and model receive references to the same two lists, not copies, so later
        // changes to either list show up in both.
        BadgeAppsAdapter badgeAdapter = new BadgeAppsAdapter();
        badgeAdapter.activity = this;
        badgeAdapter.recommendedApps = arrayList;
        badgeAdapter.commonApps = arrayList2;
        badgeAdapter.enabledPackages = new ArrayList();
        BadgeModel model = new BadgeModel();
        ArrayList arrayList3 = new ArrayList();
        model.items = arrayList3;
        model.recommendedApps = arrayList;
        model.commonApps = arrayList2;
        // Fixed rows: 1000 and 1001 on top, 1002 only when there are recommended apps, 1003 before the common apps
        ListItem2 listItem = new ListItem2();
        listItem.type = 1000;
        arrayList3.add(listItem);
        listItem = new ListItem2();
        listItem.type = 1001;
        arrayList3.add(listItem);
        if (arrayList.size() > 0) {
            listItem = new ListItem2();
            listItem.type = 1002;
            arrayList3.add(listItem);
        }
        // Each 1004 row stores its position in recommendedApps and each 1005 row its position in
        // commonApps; for example 2 recommended and 3 common apps give 1000, 1001, 1002, 1004 (0),
        // 1004 (1), 1003, 1005 (0), 1005 (1), 1005 (2), nine rows.
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ListItem2 listItem2 = new ListItem2();
            listItem2.type = 1004;
            listItem2.index = i3;
            arrayList3.add(listItem2);
        }
        listItem = new ListItem2();
        listItem.type = 1003;
        arrayList3.add(listItem);
        for (int i4 = 0; i4 < ((ArrayList) model.commonApps).size(); i4++) {
            ListItem2 listItem22 = new ListItem2();
            listItem22.type = 1005;
            listItem22.index = i4;
            arrayList3.add(listItem22);
        }
        badgeAdapter.model = model;
        // The saved master switch only counts as on while FileUtils reports the notification
        // listener as enabled, so a stored true is overridden when access is off.
        boolean masterOn = PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getBoolean("pref_badge_switch_master_button_state", false);
        badgeAdapter.masterSwitchOn = masterOn;
        if (masterOn) {
            badgeAdapter.masterSwitchOn = FileUtils.isNotificationListenerEnabled(badgeAdapter.activity);
        }
        badgeAdapter.allAppsChecked = PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getBoolean("pref_badge_common_apps_state", false);
        badgeAdapter.gmailEnabled = PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getBoolean("pref_badge_switch_master_button_clicked", false);
        PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getBoolean("pref_badge_first_turn_on_gmail", true);
        badgeAdapter.gmailChecked = PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getBoolean("pref_more_unread_gmail_count", false);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        // Zero saturation turns the matrix into a grayscale filter that the adapter keeps.
        badgeAdapter.grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
        // enabledPackages is parsed from the same preference as selectedPackages, but into the
        // adapter's own list.
        String string2 = PreferenceManager.getDefaultSharedPreferences(badgeAdapter.activity).getString("pref_show_badge_app", "");
        if (!TextUtils.isEmpty(string2)) {
            for (String str2 : string2.split(";")) {
                badgeAdapter.enabledPackages.add(str2);
            }
        }
        this.adapter = badgeAdapter;
        this.recyclerView.setAdapter(badgeAdapter);
        RulerView view = (RulerView) findViewById(R.id.ruler_view);
        this.rulerView = view;
        // normalColor keeps the RGB of selectedColor at half its alpha; the normal filter then
        // uses alpha 100, and the paint starts at alpha 100 before being set to 88 below.
        view.selectedColor = -16777216;
        view.normalColor = Color.argb(Color.alpha(-16777216) / 2, Color.red(view.selectedColor), Color.green(view.selectedColor), Color.blue(view.selectedColor));
        int textColor = view.selectedColor;
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        view.selectedFilter = new PorterDuffColorFilter(textColor, mode);
        int argb = Color.argb(100, Color.red(view.normalColor), Color.green(view.normalColor), Color.blue(view.normalColor));
        view.normalFilter = new PorterDuffColorFilter(argb, mode);
        view.paint.setColor(view.normalColor);
        view.paint.setTextAlign(Paint.Align.CENTER);
        view.paint.setAlpha(100);
        HashMap hashMap = new HashMap();
        StringBuilder withSeed = StringUtils.newBuilder("2");
        // Walks the sorted common apps, skipping selected packages, and records the first position
        // of each section letter, with digit-only sections merged into '#'. For example labels
        // Apple, Avocado, Bank at positions 0 to 2 map A to 0 and B to 2 and append A then B.
        for (int i6 = 0; i6 < loadAll.size(); i6++) {
            AppInfo2 appInfo2 = (AppInfo2) loadAll.get(i6);
            if (appInfo2.componentName != null && !selectedPackages.contains(appInfo2.componentName.getPackageName())) {
                String section = SectionIndexer.getInstance(this).getSectionName("" + appInfo2.label);
                if (section != null) {
                    String upperCase = section.toUpperCase();
                    if (TextUtils.isDigitsOnly(upperCase)) {
                        upperCase = "#";
                    }
                    if (!hashMap.containsKey(upperCase)) {
                        withSeed.append(upperCase);
                        hashMap.put(upperCase, Integer.valueOf(i6));
                    }
                }
            }
        }
        RulerView ruler = this.rulerView;
        ruler.characters = new String(withSeed);
        ruler.paint.setAlpha(88);
        // Both ends of the ruler's selection range are reset to -1 before the new letters are laid
        // out.
        ruler.selectionStart = -1;
        ruler.selectionEnd = -1;
        StringBuilder builder = new StringBuilder().append(ruler.characters);
        ruler.characters = new String(builder);
        // contentHeight is the view's current height minus top and bottom padding.
        ruler.contentHeight = ruler.getHeight() - ruler.getPaddingTop() - ruler.getPaddingBottom();
        // Spread the letters over the whole height when they do not fill it
        if ((ruler.totalLength = ruler.characters.length() * ruler.fontSize) < ruler.contentHeight && ruler.characters.length() > 0) {
            // For example, with a height of 500, 10 letters and a fontSize of 30, the content is
            // 300 and each letter gets 20 extra spacing.
            ruler.charSpacing = (ruler.contentHeight - ruler.totalLength) / ruler.characters.length();
            ruler.totalLength = ruler.contentHeight;
        } else {
            // Letters that already fill or overflow the height get no extra spacing.
            ruler.charSpacing = 0.0f;
        }
        ruler.invalidate();
        // The ruler's listener is given the letter-to-position map built above, whose positions
        // index commonApps.
        this.rulerView.listener = new MultiTaskHandler(this, hashMap, 10, false);
        this.recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onResume() {
        super.onResume();
        // Acts once per request: the flag is cleared below whether or not access was granted.
        if (requestingNotificationAccess) {
            if (FileUtils.isNotificationListenerEnabled(this.context)) {
                BadgeAppsAdapter badgeAdapter = this.adapter;
                ArrayList recommended = badgeAdapter.recommendedApps;
                badgeAdapter.masterSwitchOn = true;
                NotificationBadgeActivity activity = badgeAdapter.activity;
                PreferenceHelper.getInstance(activity).putBoolean(PreferenceHelper.getPrefsName(activity), "pref_badge_switch_master_button_state", true);
                // gmailEnabled mirrors pref_badge_switch_master_button_clicked, so recommended
                // apps are selected in bulk only the first time access is found; the package
                // com.google.android.gm is skipped in that pass.
                if (!badgeAdapter.gmailEnabled) {
                    for (int i = 0; i < recommended.size(); i++) {
                        AppInfo2 appInfo = (AppInfo2) recommended.get(i);
                        ComponentName componentName = appInfo.componentName;
                        if (componentName != null && !componentName.getPackageName().equals("com.google.android.gm")) {
                            badgeAdapter.updateAppSelection(true, appInfo);
                        }
                    }
                    badgeAdapter.gmailEnabled = true;
                    PreferenceHelper.getInstance(activity).putBoolean(PreferenceHelper.getPrefsName(activity), "pref_badge_switch_master_button_clicked", true);
                }
            }
            requestingNotificationAccess = false;
        }
        if (this.adapter != null) {
            // Posts TaskRunnable2 with 16 and this activity half a second after resuming, and only
            // once onCreate has set the adapter.
            this.mHandler.postDelayed(new TaskRunnable2(16, this), 500L);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // The title is set again on every resume on the toolbar found during setContentView.
            toolbar.setTitle(getResources().getString(R.string.badge_setting_title));
        }
    }
}
