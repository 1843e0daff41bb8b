package launcher.novel.launcher.app.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Parcel;
import android.os.Parcelable;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.util.PendingRequestArgs;

import unnamed.ItemInfo;
import unnamed.ParcelCreatorFactory;

/**
 * A helper class to handle the flow for adding a widget depending on the provided configuration.
 */
public class WidgetAddFlowHandler implements Parcelable {

    public static final Creator<WidgetAddFlowHandler> CREATOR = new ParcelCreatorFactory(11);

    public final AppWidgetProviderInfo providerInfo;

    /**
     * Reads exactly what writeToParcel writes, the provider info alone. The two must stay in step.
     */
    public WidgetAddFlowHandler(Parcel src) {
        providerInfo = AppWidgetProviderInfo.CREATOR.createFromParcel(src);
    }

    public WidgetAddFlowHandler(AppWidgetProviderInfo appWidgetProviderInfo) {
        providerInfo = appWidgetProviderInfo;
    }

    public boolean isConfigurable() {
        // Configurable only when the provider declares a configuration activity.
        return this.providerInfo.configure != null;
    }

    public boolean startConfigureFlow(Launcher launcher, int appWidgetId, ItemInfo info, int requestCode) {
        // Not configurable returns false with no side effects.
        if (!isConfigurable()) return false;
        PendingRequestArgs requestArgs = new PendingRequestArgs(appWidgetId, 2, this);
        requestArgs.setItem(info);
        // The args are stored on the launcher before the configure flow starts, so its result can
        // be matched back.
        launcher.pendingRequestArgs = requestArgs;
        launcher.widgetHost.startConfigure(launcher, appWidgetId, requestCode);
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        this.providerInfo.writeToParcel(dest, flags);
    }
}
