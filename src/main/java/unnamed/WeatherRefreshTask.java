package unnamed;

import com.weather.widget.WidgetWeatherActivity;

/**
 * Reloads the weather screen's forecast from the stored one, on a worker thread.
 */
public final class WeatherRefreshTask implements Runnable {
    public final WidgetWeatherActivity activity;

    public WeatherRefreshTask(WidgetWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs TaskRunnable kind 18 on the calling thread. No new thread is started here.
        new TaskRunnable(18, this).run();
    }
}
