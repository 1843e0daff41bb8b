package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.util.concurrent.Executors;

import launcher.novel.launcher.app.v2.R;

import unnamed.ForecastParser;
import unnamed.MultiTypeHandler;
import unnamed.TaskRunnable;
import unnamed.WeatherForecast;
import unnamed.WeatherLocation;
import unnamed.WeatherPlace;

/**
 * The weather screen of the weather widgets: the saved forecast of the saved place, or a message
 * when there is none.
 */
public class WidgetWeatherActivity extends Activity {
    /** Preference holding the last forecast received, as ForecastParser's JSON. */
    public static final String KEY_LAST_FORECAST = "last_weather_forecast";

    public View contentLayout;
    public View loadingLayout;
    public View errorLayout;
    public WeatherPlace place;
    public WeatherLocation location = new WeatherLocation();
    public SharedPreferences prefs;
    /**
     * A single editor for the activity's whole life; it is applied in onPause.
     */
    public SharedPreferences.Editor editor;
    /** The temperature unit shown; empty for the forecast's own. */
    public String unit = "";
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_weather_activity);
        contentLayout = findViewById(R.id.weather_content);
        loadingLayout = findViewById(R.id.weather_loading);
        errorLayout = findViewById(R.id.weather_error);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // An empty value means the forecast's own unit is shown.
        unit = prefs.getString("unit", "");
        // null when nothing is saved, since the fallback given is null.
        place = toWeatherPlace(loadSavedWeather(this), null);
        if (place != null) {
            location.name = place.locality;
            location.code = place.woeid;
        }
        handler = new MultiTypeHandler(this, Looper.getMainLooper(), 9);
        // Without a saved forecast no worker is started and the loading views are not shown.
        if (loadSavedWeather(this) == null) {
            handler.sendEmptyMessage(404);
            return;
        }
        // Only the loading view is visible until the worker's result arrives.
        contentLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The stored forecast is read on a worker thread; the handler shows it (message 105).
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(17, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes anything put through editor while the screen was shown; apply does not wait for
        // the disk.
        editor.apply();
    }

    /** Opens the weather screen from a weather widget. */
    public static void start(GalaxyWeatherWidget widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        // A non-Activity context cannot start an activity without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The screen was started from the host activity: it fades in over it. */
    public static void onStarted(Context hostContext) {
        // overridePendingTransition only exists on an Activity; other contexts get the default
        // transition.
        if (hostContext instanceof Activity) {
            ((Activity) hostContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** The stored forecast, as JSON, or null when none was ever received. */
    public static String loadSavedWeather(Context context) {
        try {
            // A value of another type under this key throws ClassCastException; that is treated as
            // no forecast.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LAST_FORECAST, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /** The place a stored forecast is for, or fallback when there is no forecast. */
    public static WeatherPlace toWeatherPlace(String savedWeather, WeatherPlace fallback) {
        // An unparsable or null text gives the fallback.
        WeatherForecast forecast = ForecastParser.parse(savedWeather);
        if (forecast == null) {
            return fallback;
        }
        WeatherPlace place = new WeatherPlace();
        place.locality = forecast.locationName;
        place.woeid = forecast.locationCode;
        place.iconCode = forecast.iconIndex;
        place.temperature = forecast.temperature;
        place.lowTemp = forecast.lowTemp;
        place.highTemp = forecast.highTemp;
        place.weatherDescription = forecast.description;
        place.unit = forecast.unit;
        return place;
    }

    /** Shows the forecast for the place; time is when it was received. */
    public static void updateWeather(WidgetWeatherActivity activity, WeatherForecast forecast, WeatherPlace place,
            long time) {
        activity.loadingLayout.setVisibility(View.INVISIBLE);
        activity.errorLayout.setVisibility(View.INVISIBLE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        // The forecast's name is used first, then the place's locality, and otherwise the text is
        // blank.
        String name = !TextUtils.isEmpty(forecast.locationName) ? forecast.locationName
                : place != null ? place.locality : null;
        ((TextView) activity.findViewById(R.id.weather_place)).setText(name);
        ((ImageView) activity.findViewById(R.id.weather_icon)).setImageResource(forecast.getIcon());
        // Only the label is replaced; the number is shown as received, without conversion.
        String shownUnit = TextUtils.isEmpty(activity.unit) ? forecast.unit : activity.unit;
        ((TextView) activity.findViewById(R.id.weather_temp)).setText(forecast.temperature + shownUnit);
        ((TextView) activity.findViewById(R.id.weather_description)).setText(forecast.description);
        ((TextView) activity.findViewById(R.id.weather_range)).setText(forecast.lowTemp + " / " + forecast.highTemp);
        ((TextView) activity.findViewById(R.id.weather_time)).setText(time > 0
                ? android.text.format.DateFormat.getTimeFormat(activity).format(time) : "");
    }
}
