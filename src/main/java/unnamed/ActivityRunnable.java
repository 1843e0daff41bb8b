package unnamed;

import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

import java.util.concurrent.Executors;

/**
 * Work on a weather screen, run on its UI thread; kind picks it. Kind 1: the network came or
 * went, so the screen shows its loading view and reads its forecast again on a worker thread.
 */
public final class ActivityRunnable implements Runnable {
    public final WidgetWeatherActivity activity;
    public final int kind;

    public ActivityRunnable(WidgetWeatherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The views switch first, so the loading view shows for the whole time the forecast is
            // being read.
            activity.contentLayout.setVisibility(View.INVISIBLE);
            activity.errorLayout.setVisibility(View.INVISIBLE);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            // The forecast read runs off the UI thread, so this run returns at once.
            Executors.newSingleThreadExecutor().execute(new WeatherRefreshTask(activity));
        }
    }
}
