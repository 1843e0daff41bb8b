/*
 * Provides the top-level settings page. onCreateView inflates the layout into topBinding, and
 * updateHomeVisibility shows or hides the set-default-launcher row. It also wires click listeners
 * for the default-launcher, guide and notification-badge rows, plus preference-click listeners for
 * gestures and night mode. Each onResume re-checks the default launcher, so a change made
 * elsewhere shows up on return. It also starts BringToFrontActivity no more than once per second,
 * with the time of the last start kept in lastResumeTime.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelor.launcherguide.BringToFrontActivity;

import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.SettingsActivityBinding;
import unnamed.DataBindingUtil;
import unnamed.TopClickListener;
import unnamed.ViewDataBinding;
import unnamed.TopPrefListener;
import unnamed.LiveEffectUtils;

public final class SettingTop extends SettingsFragment {
  public SettingsActivityBinding topBinding;
  /**
   * Time in milliseconds when the guide was last brought to front, used to throttle that action in
   * onResume.
   */
  public long lastResumeTime;


  /**
   * Returns topBinding once onCreateView has set it; otherwise it calls the helper and then throws
   * instead of returning null.
   */
  public final SettingsActivityBinding getBinding() {
    SettingsActivityBinding settingsTopBinding = this.topBinding;
    if (settingsTopBinding != null) {
      return settingsTopBinding;
    }
    LiveEffectUtils.throwUninitialized("settingTopBinding");
    throw null;
  }
  @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.settings_layout_top, viewGroup, false);
    this.topBinding = (SettingsActivityBinding) binding;
    updateHomeVisibility();
    getBinding().setDefaultLauncherPref.setOnClickListener(new TopClickListener(this,0));
    getBinding().guidePref.setOnClickListener(new TopClickListener(this,1));
    getBinding().notificationBadgePref.setOnClickListener(new TopClickListener(this,2));
    getBinding().gesturesPref.onPrefClickListener = new TopPrefListener(this,0);
    getBinding().nightModePref.onPrefClickListener = new TopPrefListener(this,1);
    return getBinding().getRoot();
  }

  @Override public final void onResume() {
    super.onResume();
    updateHomeVisibility();
    // Bring the guide to front at most once per second
    if (System.currentTimeMillis() - lastResumeTime > 1000) {
      Context context = requireActivity();
      Intent intent = new Intent(context, BringToFrontActivity.class);
      // FLAG_ACTIVITY_NEW_TASK is needed because the start may come from a
      // non-activity context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
      } catch (Exception unused) {
      }
      lastResumeTime = System.currentTimeMillis();
    }
  }

  @Override public final int getIconRes() {
    return R.drawable.ic_setting_navigation;
  }

  @Override public final String getTitle() {
    String string = getResources().getString(R.string.app_setting);
    return string;
  }

  /**
   * Finds which app currently handles HOME, looks up its label among all LAUNCHER activities, and
   * hides the set-default-launcher row when that label equals this app's own name. If nothing
   * resolves, if any of the four names is null, or if no launcher activity matches, appName stays
   * null and the row is shown.
   */
  public final void updateHomeVisibility() {
    String appName = null;
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.addCategory("android.intent.category.HOME");
    PackageManager packageManager = requireContext().getPackageManager();
    int i = 0;
    ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
    if (resolveActivity != null) {
      Context context = requireContext();
      ActivityInfo activityInfo = resolveActivity.activityInfo;
      ApplicationInfo applicationInfo = activityInfo.applicationInfo;
      String appPackageName = applicationInfo.packageName;
      String appClassName = applicationInfo.className;
      String activityPackageName = activityInfo.packageName;
      String activityName = activityInfo.name;
      // 1: match by application, 2: match by activity, 3: match by either
      int matchMode;
      // The mode is set in three passes, and when all four names are non-null the last pass forces
      // 3. That is also the only case in which the lookup below runs, so inside it matchMode is
      // always 3.
      if (appPackageName != null && appClassName != null || activityPackageName == null || activityName == null) {
        matchMode = 3;
      } else {
        matchMode = 2;
      }
      if (appPackageName != null && appClassName != null && (activityPackageName == null || activityName == null)) {
        matchMode = 1;
      }
      if (appPackageName != null && appClassName != null && activityPackageName != null && activityName != null) {
        matchMode = 3;
      }
      if (appPackageName != null && appClassName != null && activityPackageName != null && activityName != null) {
        Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        PackageManager manager = null;
        List<ResolveInfo> list;
        try {
          manager = context.getPackageManager();
          // If the package manager query throws, list becomes null, the loop is skipped and
          // appName stays null.
          list = manager.queryIntentActivities(launcherIntent, 0);
        } catch (Exception e) {
          list = null;
        }
        if (manager != null && list != null) {
          int size = list.size();
          // Stops at the first launcher activity whose application class and package, or whose
          // activity name and package, match the HOME handler, and takes that activity's label.
          for (; i < size; i++) {
            ResolveInfo info = list.get(i);
            if (info != null) {
              if (matchMode == 1) {
                if (appClassName.equals(info.activityInfo.applicationInfo.className)
                    && appPackageName.equals(info.activityInfo.applicationInfo.packageName)) {
                  appName = info.activityInfo.loadLabel(manager).toString();
                  break;
                }
              } else if (matchMode == 2) {
                if (activityName.equals(info.activityInfo.name)
                    && activityPackageName.equals(info.activityInfo.packageName)) {
                  appName = info.activityInfo.loadLabel(manager).toString();
                  break;
                }
              } else if (matchMode == 3 && (appClassName.equals(info.activityInfo.applicationInfo.className)
                  && appPackageName.equals(info.activityInfo.applicationInfo.packageName)
                  || activityName.equals(info.activityInfo.name)
                  && activityPackageName.equals(info.activityInfo.packageName))) {
                appName = info.activityInfo.loadLabel(manager).toString();
                break;
              }
            }
          }
        }
      }
    }
    String string = getResources().getString(R.string.app_name);
    // The match is done by label text, so any other launcher that has the same name would also
    // hide the item.
    if (TextUtils.equals(appName, string)) {
      getBinding().setDefaultLauncherPref.setVisibility(View.GONE);
    } else {
      getBinding().setDefaultLauncherPref.setVisibility(View.VISIBLE);
    }
  }
}
