package launcher.novel.launcher.app;

import android.content.ComponentName;
import android.content.Context;

/**
 * Decides which launcher activities the app lists show: every app but the launcher's own home
 * screen.
 */
public class AppFilter {
    public final String ownPackage;

    public AppFilter(Context context) {
        this.ownPackage = context.getPackageName();
    }

    public static AppFilter newInstance(Object context) {
        // The argument must be a Context, or the cast throws.
        return new AppFilter((Context) context);
    }

    public boolean shouldShowApp(Object app) {
        ComponentName component = (ComponentName) app;
        // Only the launcher's own Launcher activity is hidden. Other activities of this package
        // are still shown. app must be a ComponentName.
        return !(this.ownPackage.equals(component.getPackageName())
                && Launcher.class.getName().equals(component.getClassName()));
    }
}
