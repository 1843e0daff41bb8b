package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.LauncherApplication;

/**
 * An installed app as the app lists outside the launcher show it (badge app list, app chooser):
 * its launch component, label and icon. appInfos is the shared list of every launchable app.
 */
public final class AppInfo2 {
    /** Every launchable app, as last loaded; lists work on copies of it. */
    public static final ArrayList appInfos = new ArrayList();

    public ComponentName componentName;
    /** The intent that starts the app, as the launcher starts it. */
    public Intent intent;
    public CharSequence label;
    public String title;
    public Bitmap icon;

    /** A copy of every launchable app; the shared list is loaded again, so new apps show. */
    public static ArrayList loadAll() {
        // Locks the shared list so that a reload cannot interleave with another reload or copy.
        synchronized (appInfos) {
            // Before the app context exists, the last loaded list is returned unchanged, which may
            // be empty.
            if (LauncherApplication.appContext != null) {
                appInfos.clear();
                appInfos.addAll(load(LauncherApplication.appContext));
            }
            // Callers get a copy, so sorting or filtering theirs leaves the shared list alone.
            return new ArrayList(appInfos);
        }
    }

    /** The launcher activities of the installed apps, with label and icon. */
    public static ArrayList load(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ArrayList apps = new ArrayList(activities.size());
        for (ResolveInfo resolveInfo : activities) {
            // Leaves out this app's own launcher entries.
            if (context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                continue;
            }
            AppInfo2 app = new AppInfo2();
            app.componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            app.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(app.componentName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            app.label = resolveInfo.loadLabel(packageManager);
            // title is never null; a missing label gives an empty string.
            app.title = app.label == null ? "" : app.label.toString();
            app.icon = toBitmap(resolveInfo.loadIcon(packageManager));
            apps.add(app);
        }
        return apps;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size (-1, as for a color) is drawn at 1x1, because
        // createBitmap rejects a size of zero or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
