package launcher.novel.launcher.app.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemWrapper;

/**
 * The launcher's view of AppWidgetManager: the widget providers installed for the user's
 * profiles.
 */
public class AppWidgetManagerCompat {
    private static final Object LOCK = new Object();
    private static AppWidgetManagerCompat instance;

    public final Context context;
    public final AppWidgetManager appWidgetManager;

    public AppWidgetManagerCompat(Context context) {
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);
    }

    public static AppWidgetManagerCompat getInstance(Context context) {
        // The lock makes two first calls share one instance.
        synchronized (LOCK) {
            if (instance == null) {
                // The application context keeps the singleton from holding on to an activity.
                instance = new AppWidgetManagerCompat(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * The providers of the package and user in packageUser, or of every package of every profile
     * when packageUser is null.
     */
    public List<AppWidgetProviderInfo> getAllProviders(ItemWrapper packageUser) {
        ArrayList<AppWidgetProviderInfo> providers = new ArrayList<>();
        if (packageUser == null) {
            // A null packageUser covers every profile, such as personal and work, and every
            // package in them.
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            for (UserHandle user : userManager.getUserProfiles()) {
                List<AppWidgetProviderInfo> list = appWidgetManager.getInstalledProvidersForProfile(user);
                // A profile that returns null adds nothing.
                if (list != null) {
                    providers.addAll(list);
                }
            }
            return providers;
        }
        // From Android O the providers of one package can be asked for directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<AppWidgetProviderInfo> list = appWidgetManager.getInstalledProvidersForPackage(
                    packageUser.packageName, packageUser.user);
            if (list != null) {
                providers.addAll(list);
            }
            return providers;
        }
        // Before O, the profile's providers are filtered by package name instead.
        List<AppWidgetProviderInfo> list = appWidgetManager.getInstalledProvidersForProfile(packageUser.user);
        if (list != null) {
            for (AppWidgetProviderInfo info : list) {
                if (info.provider.getPackageName().equals(packageUser.packageName)) {
                    providers.add(info);
                }
            }
        }
        return providers;
    }
}
