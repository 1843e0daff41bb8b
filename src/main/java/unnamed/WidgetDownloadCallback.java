package unnamed;

import com.lib.request.Request;

/**
 * Sets up a theme's widget once its resource has been downloaded; a failed download leaves the
 * widget as it was.
 */
public final class WidgetDownloadCallback implements Request.DownloadCallback {
    public final WidgetInstallAction action;

    public WidgetDownloadCallback(WidgetInstallAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess() {
        // The preference is written only here. onError and onComplete leave it unchanged.
        action.invoke();
    }

    @Override
    public void onError() {
        // Nothing to set up without the resource.
    }

    @Override
    public void onComplete() {
        // The outcome was handled by onSuccess or onError.
    }
}
