/*
 * Supplies app icons and a string describing the system state. newInstance builds the object
 * through DensityUtils.getOverrideObject from a class-name resource, then fills in the
 * locale-and-SDK string and looks up the calendar app's key. getIcon returns the activity's own
 * icon at the requested density, and getIconSystemState returns the same string for every package.
 */
package launcher.novel.launcher.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;

import androidx.annotation.Keep;

import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.ComponentKey;
import unnamed.DensityUtils;

@Keep
public class IconProvider {

    /**
     * Language tags, a comma and the SDK level, e.g. "en-US,30"; several locales are themselves
     * comma-joined by toLanguageTags.
     */
    protected String mSystemState;

    /** The calendar app, whose desktop icon shows today's date; null when there is none. */
    public ComponentKey dateIconKey;

    public static IconProvider newInstance(Context context) {
        IconProvider provider = (IconProvider) DensityUtils.getOverrideObject(
                R.string.icon_provider_class, context, IconProvider.class);
        provider.updateSystemStateString(context);
        provider.dateIconKey = findCalendarApp(context);
        return provider;
    }

    /** The launcher activity of the app that handles the calendar category, if one is installed. */
    public static ComponentKey findCalendarApp(Context context) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // No match, or a match in the "android" package (the platform's chooser when several apps
        // qualify), yields no calendar key.
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return null;
        }
        // The key is that package's launch activity for the current user, or null when the package
        // has no launch intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(info.activityInfo.packageName);
        ComponentName component = launch == null ? null : launch.getComponent();
        return component == null ? null : new ComponentKey(component, Process.myUserHandle());
    }

    public Drawable getIcon(LauncherActivityInfo launcherActivityInfo, int iconDpi, boolean flattenDrawable) {
        return launcherActivityInfo.getIcon(iconDpi);
    }

    public String getIconSystemState(String packageName) {
        return mSystemState;
    }

    public void updateSystemStateString(Context context) {
        String locale;
        // From Nougat on, the full locale list is used; earlier releases use only the default
        // locale.
        if (DensityUtils.ATLEAST_NOUGAT) {
            locale = context.getResources().getConfiguration().getLocales().toLanguageTags();
        } else {
            locale = Locale.getDefault().toString();
        }
        mSystemState = new StringBuilder(locale).append(",").append(Build.VERSION.SDK_INT).toString();
    }
}
