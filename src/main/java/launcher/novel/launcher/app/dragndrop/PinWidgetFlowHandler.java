/*
 * Carries a pin-widget request from LauncherApps through the widget-add flow and passes the bound
 * widget id back to the app that made the request. The handler parcels its base state and then the
 * PinItemRequest, so it survives a Parcel round trip. It reports that it has no configuration
 * step, and startConfigureFlow accepts the request instead.
 */
package launcher.novel.launcher.app.dragndrop;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.widget.WidgetAddFlowHandler;

import unnamed.ItemInfo;
import unnamed.ParcelCreator;

/**
 * Widget add flow handler for {@link LauncherApps.PinItemRequest}
 */
@TargetApi(Build.VERSION_CODES.O)
public class PinWidgetFlowHandler extends WidgetAddFlowHandler implements Parcelable {

    public final LauncherApps.PinItemRequest pinRequest;

    public PinWidgetFlowHandler(Parcel parcel) {
        // Reads the base fields first and then the request, the same order writeToParcel writes
        // them; changing one order without the other misreads the parcel.
        super(parcel);
        pinRequest = LauncherApps.PinItemRequest.CREATOR.createFromParcel(parcel);
    }

    public PinWidgetFlowHandler(LauncherAppWidgetProviderInfo pInfo,
            LauncherApps.PinItemRequest request) {
        super(pInfo);
        pinRequest = request;
    }

    @Override
    public final boolean isConfigurable() {
        return false;
    }

    @Override
    public final boolean startConfigureFlow(Launcher launcher, int appWidgetId, ItemInfo widgetInfo,
                             int requestCode) {
        // The bound widget id reaches the requesting app as EXTRA_APPWIDGET_ID in the options
        // bundle given to accept.
        Bundle widgetOptions = new Bundle();
        widgetOptions.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        pinRequest.accept(widgetOptions);
        // The boolean that accept returns is not used, and the method returns false in every case.
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        pinRequest.writeToParcel(parcel, i);
    }

    public static final Creator<PinWidgetFlowHandler> CREATOR
            = new ParcelCreator(15);
}
