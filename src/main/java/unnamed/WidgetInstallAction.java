package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets up one widget of a theme once its resource file is on disk: the launcher's widget of that
 * type then uses the named resource (stored in the default preferences under
 * "theme_widget_&lt;type&gt;"). source tells where the widget was listed: 0 the theme's
 * icon_color_adapter.json, 1 its launcher layout config.
 */
public final class WidgetInstallAction implements Function0<Unit> {
    public final Context context;
    public final String widgetType;
    public final String widgetName;
    public final String downloadUrl;
    public final int source;

    public WidgetInstallAction(Context context, String widgetType, String widgetName, String downloadUrl, int source) {
        this.context = context;
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.downloadUrl = downloadUrl;
        this.source = source;
    }

    @Override
    public Unit invoke() {
        // The key depends only on the type, so a later theme's widget of the same type replaces
        // this name. It is stored in the file named by getPrefsName, not the default preferences.
        PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context),
                "theme_widget_" + widgetType, widgetName);
        return Unit.INSTANCE;
    }
}
