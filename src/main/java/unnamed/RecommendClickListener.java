package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;

/**
 * The recommend screen's buttons: kind 0 closes it, kind 1 opens the recommended app's page in
 * Google Play (the web page when no store app is there) and closes the screen.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final AppRecommendActivity activity;
    public final int kind;

    public RecommendClickListener(AppRecommendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppRecommendActivity activity = this.activity;
        // Without ad data, kind 1 only closes the screen.
        if (this.kind == 1 && activity.adData != null) {
            String packageName = activity.adData.id;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // No app handles market: links, so the web page opens instead. If nothing handles
                // that either, this exception is not caught.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        // Every click ends the screen, whatever the kind.
        activity.finish();
    }
}
