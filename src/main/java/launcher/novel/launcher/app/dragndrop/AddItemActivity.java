package launcher.novel.launcher.app.dragndrop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.novel.launcher.app.InstallShortcutReceiver;
import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.v2.R;

import unnamed.DeepShortcutInfo;
import unnamed.ListeningController;

/**
 * Asks the user to confirm a shortcut or widget another app wants pinned to the desktop
 * (Android 8 and later). Accepting queues the item for the desktop and tells the app; cancelling,
 * or leaving the screen, adds nothing and the app's request fails.
 */
@TargetApi(Build.VERSION_CODES.O)
public class AddItemActivity extends Activity implements View.OnClickListener {
    /**
     * Marks the result of the system bind screen in onActivityResult.
     */
    private static final int REQUEST_BIND_APPWIDGET = 1;
    private static final String STATE_PENDING_WIDGET_ID = "pending_widget_id";

    public LauncherApps.PinItemRequest request;
    public ListeningController appWidgetHost;
    /**
     * -1 means no widget id is allocated and waiting for a bind result.
     */
    public int pendingBindWidgetId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        request = launcherApps.getPinItemRequest(getIntent());
        // A missing or already-used request ends the screen before any layout is set.
        if (request == null || !request.isValid()) {
            finish();
            return;
        }
        setContentView(R.layout.add_item_activity);
        TextView label = findViewById(R.id.pin_item_label);
        ImageView preview = findViewById(R.id.pin_item_preview);
        if (request.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            label.setText(request.getShortcutInfo().getShortLabel());
            preview.setImageDrawable(launcherApps.getShortcutIconDrawable(request.getShortcutInfo(),
                    DisplayMetrics.DENSITY_XXHIGH));
        } else {
            AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(this);
            if (info == null) {
                finish();
                return;
            }
            appWidgetHost = new ListeningController(this);
            label.setText(info.loadLabel(getPackageManager()));
            Drawable image = info.loadPreviewImage(this, 0);
            preview.setImageDrawable(image != null ? image : info.loadIcon(this, 0));
        }
        // Restores the id allocated before the bind screen, so a recreated activity can still use
        // or free it when the result arrives.
        if (savedInstanceState != null) {
            pendingBindWidgetId = savedInstanceState.getInt(STATE_PENDING_WIDGET_ID, -1);
        }
        findViewById(R.id.pin_item_add).setOnClickListener(this);
        findViewById(R.id.pin_item_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pin_item_cancel) {
            finish();
            return;
        }
        // Checked again on tap, because the request can stop being valid while the screen is
        // shown; then nothing is queued.
        if (!request.isValid()) {
            finish();
            return;
        }
        if (request.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            InstallShortcutReceiver.queueShortcut(new DeepShortcutInfo(request.getShortcutInfo()), this);
            request.accept();
            finish();
            return;
        }
        AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(this);
        // The id is allocated first. If binding is allowed without asking, the widget is accepted
        // at once; otherwise the system bind screen opens and the answer comes to
        // onActivityResult.
        pendingBindWidgetId = appWidgetHost.allocateAppWidgetId();
        Bundle options = request.getExtras();
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(pendingBindWidgetId, info.getProfile(),
                info.provider, options)) {
            acceptWidget(pendingBindWidgetId);
            return;
        }
        // The user is asked to let the launcher bind the widget.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingBindWidgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.getProfile());
        startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_BIND_APPWIDGET) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A result without the id falls back to the one kept in pendingBindWidgetId.
        int widgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingBindWidgetId)
                : pendingBindWidgetId;
        if (resultCode == RESULT_OK && widgetId != -1) {
            acceptWidget(widgetId);
        } else {
            // Refused: the id is given back and nothing is added.
            appWidgetHost.deleteAppWidgetId(widgetId);
            pendingBindWidgetId = -1;
        }
    }

    /** Queues the bound widget for the desktop and accepts the app's request with its id. */
    private void acceptWidget(int widgetId) {
        AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(this);
        InstallShortcutReceiver.queueWidget(info, widgetId, this);
        new PinWidgetFlowHandler(LauncherAppWidgetProviderInfo.fromProviderInfo(info, this), request)
                .startConfigureFlow(null, widgetId, null, 0);
        // Cleared so a later saved state does not carry an id that is already in use.
        pendingBindWidgetId = -1;
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation, which can happen while the system bind screen is on top.
        outState.putInt(STATE_PENDING_WIDGET_ID, pendingBindWidgetId);
    }
}
