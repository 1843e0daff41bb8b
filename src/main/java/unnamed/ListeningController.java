package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

/**
 * The launcher's app widget host. It listens for widget updates while the launcher lives and
 * tells its callbacks when the widget providers change.
 */
public class ListeningController extends AppWidgetHost {

    /**
     * Widget ids are allocated under this host id, so a different id would make this a different
     * host.
     */
    public static final int APPWIDGET_HOST_ID = 1024;

    /** Waiting for a change of the widget providers. */
    public final ArrayList<IdleCallback> callbacks = new ArrayList<>();
    public final Context context;

    public ListeningController(Context context) {
        super(context, APPWIDGET_HOST_ID);
        this.context = context;
    }

    @Override
    public void startListening() {
        try {
            // Any failure is swallowed so the launcher keeps starting.
            super.startListening();
        } catch (Exception e) {
            // The widget service may be missing or dead: widgets then just do not update.
        }
    }

    @Override
    public void stopListening() {
        try {
            super.stopListening();
        } catch (Exception e) {
            // Same as startListening.
        }
    }

    /**
     * Widgets on the desktop are shown in the launcher's own host view.
     */
    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        // Every widget view this host creates is a LongPressListener.
        return new LongPressListener(context);
    }

    @Override
    protected void onProvidersChanged() {
        // A copy: a callback removes itself when it runs.
        for (IdleCallback callback : new ArrayList<>(callbacks)) {
            callback.runNow();
        }
    }

    /**
     * Starts the configuration activity of a bound widget; the result comes back to the launcher
     * under requestCode.
     */
    public void startConfigure(Launcher launcher, int appWidgetId, int requestCode) {
        try {
            // Uses no intent flags and no options.
            startAppWidgetConfigureActivityForResult(launcher, appWidgetId, 0, requestCode, null);
        } catch (ActivityNotFoundException | SecurityException e) {
            // On failure the launcher gets a cancelled result, so it handles the widget as if
            // configuration was abandoned.
            Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            // The launcher is called directly with the same request code it would get back from
            // the activity.
            launcher.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }
}
