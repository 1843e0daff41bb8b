package com.weather.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import launcher.novel.launcher.app.v2.R;

import unnamed.ForecastParser;
import unnamed.ThemeColor;
import unnamed.ThemeManager;
import unnamed.TimeTickUtil;
import unnamed.WeatherForecast;
import unnamed.WeatherPlace;

/**
 * The launcher's "Weather &amp; Time" widget: the time and date, and the weather of the saved
 * place. The time follows the clock ticks of {@link TimeTickUtil}; the text is dark or light to
 * suit the wallpaper. A tap on the time opens the clock app, a tap on the weather the weather
 * screen.
 */
public class LiuDigtalClock extends FrameLayout implements View.OnClickListener {
    /** Text colour on a light wallpaper, and on a dark one. */
    public int mDarkColor = 0xFF424242;
    public int mLightColor = 0xFFFFFFFF;
    /** Whether the weather icon is the live forecast's rather than the saved place's. */
    public boolean userLiveWeatherIcon = true;
    /** 0 follows the wallpaper; 1 always dark text; 2 always light text. */
    public int textColorMode;

    public TextView timeView;
    public TextView dateView;
    public ImageView weatherIcon;
    public TextView temperatureView;
    public WeatherForecast liveWeather;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable secondTick = new Runnable() {
        @Override
        public void run() {
            onTimeTick();
            // Reposts at the next whole second. At 12.250 s the delay is 750 ms, so ticks stay
            // close to second boundaries.
            handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = findViewById(R.id.clock_time);
        dateView = findViewById(R.id.clock_date);
        weatherIcon = findViewById(R.id.weather_icon);
        temperatureView = findViewById(R.id.weather_temp);
        timeView.setOnClickListener(this);
        weatherIcon.setOnClickListener(this);
        temperatureView.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for minute ticks, then shows the time at once so the clock is not stale until
        // the first tick.
        TimeTickUtil.addTimeListener(getContext(), this);
        onTimeTick();
        // liveWeather may be null when nothing was ever saved; showWeather then shows the no-data
        // text.
        liveWeather = ForecastParser.parse(WidgetWeatherActivity.loadSavedWeather(getContext()));
        showWeather();
        updateColors(this, new ThemeColor[]{ThemeManager.getInstance().getWallpaperColor(getContext())});
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both stops are needed. The posted secondTick would otherwise keep rescheduling itself
        // against a detached view.
        TimeTickUtil.removeTimeListener(this);
        removeSecondUpdate();
    }

    /** Shows the current time and date; while the clock's page is shown it is called each minute. */
    public void onTimeTick() {
        Calendar now = Calendar.getInstance();
        // "h:mm" has no leading zero and no AM/PM marker.
        setClockText(this, DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm", now).toString());
        if (dateView != null) {
            dateView.setText(DateFormat.format(getResources().getString(R.string.digital_date_format), now));
        }
    }

    /** Stops the per-second updates started while the clock's page is shown. */
    public void removeSecondUpdate() {
        handler.removeCallbacks(secondTick);
    }

    public static void setClockText(LiuDigtalClock clock, String text) {
        if (clock.timeView != null) {
            clock.timeView.setText(text);
        }
    }

    /**
     * Sets the value the clock counts from; the clock then updates each second until
     * {@link #removeSecondUpdate()}.
     */
    public static void updateValue(LiuDigtalClock clock, int value) {
        clock.removeSecondUpdate();
        // A value of 0 or less only stops the per-second updates.
        if (value > 0) {
            // secondTick runs at once and then reschedules itself every second.
            clock.handler.post(clock.secondTick);
        }
    }

    /** The intent of the clock app, opened by a tap on the time. */
    public static Intent getClockIntent(Context context) {
        // NEW_TASK is required because a view's context need not be an Activity.
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Colours the text for the wallpaper colour in colors[0] (left as it is when unknown). */
    public static void updateColors(LiuDigtalClock clock, ThemeColor[] colors) {
        // colors must hold at least one element. In auto mode a null colour leaves the text as it
        // is, and so does a mode outside 0..2.
        if (isAutoTextColor(clock) && colors[0] != null) {
            clock.updateTextColor(ThemeManager.getInstance().isDark(colors[0]) ? clock.mDarkColor : clock.mLightColor);
        } else if (isForceDarkText(clock) || isForceLightText(clock)) {
            clock.updateTextColor(isForceDarkText(clock) ? clock.mDarkColor : clock.mLightColor);
        }
    }

    public static boolean isAutoTextColor(LiuDigtalClock clock) {
        return clock.textColorMode == 0;
    }

    public static boolean isForceDarkText(LiuDigtalClock clock) {
        return clock.textColorMode == 1;
    }

    public static boolean isForceLightText(LiuDigtalClock clock) {
        return clock.textColorMode == 2;
    }

    public static WeatherForecast getLiveWeather(LiuDigtalClock clock) {
        return clock.liveWeather;
    }

    public static Context getContextOf(LiuDigtalClock clock) {
        return clock.getContext();
    }

    public void updateTextColor(int color) {
        // Null views are skipped, so layouts without a date or temperature view still work.
        for (TextView view : new TextView[]{timeView, dateView, temperatureView}) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    public void updateImageColor(int iconRes) {
        if (weatherIcon != null) {
            weatherIcon.setImageResource(iconRes);
        }
    }

    /**
     * Takes the answer of a weather request for place: the forecast is kept in forecasts[0] and in
     * the preferences, and shown.
     */
    public static void updateWeather(LiuDigtalClock clock, WeatherForecast[] forecasts, WeatherPlace place, long time,
            String result) {
        // A result that does not parse is dropped. Nothing is stored and the old forecast stays on
        // screen.
        WeatherForecast forecast = ForecastParser.parse(result);
        if (forecast == null) {
            return;
        }
        // The place's name and code replace the parsed ones only when its locality is not empty.
        if (place != null && !TextUtils.isEmpty(place.locality)) {
            forecast.locationName = place.locality;
            forecast.locationCode = place.woeid;
        }
        forecast.timeStamp = time;
        // The caller's holder must have at least one element.
        forecasts[0] = forecast;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(clock.getContext());
        // apply writes in the background. This key is the one onAttachedToWindow and
        // WidgetWeatherActivity read back.
        prefs.edit().putString(WidgetWeatherActivity.KEY_LAST_FORECAST, ForecastParser.toJson(forecast))
                .putLong("time_stamp", time).apply();
        clock.liveWeather = forecast;
        clock.showWeather();
    }

    private void showWeather() {
        if (temperatureView == null) {
            return;
        }
        if (liveWeather == null) {
            temperatureView.setText(R.string.weather_no_data);
            updateImageColor(R.drawable.weather_unknow);
            return;
        }
        // Shown as the temperature followed by the unit: 21 and °C give 21°C.
        temperatureView.setText(liveWeather.temperature + liveWeather.unit);
        // With userLiveWeatherIcon off the icon is always weather_unknow.
        updateImageColor(userLiveWeatherIcon ? liveWeather.getIcon() : R.drawable.weather_unknow);
    }

    @Override
    public void onClick(View v) {
        // A device without a clock app would throw here; the exception is only logged, so a tap
        // never crashes the launcher.
        try {
            // Any other clicked view, the icon or the temperature, opens the weather screen.
            if (v == timeView) {
                getContext().startActivity(getClockIntent(getContext()));
            } else {
                getContext().startActivity(new Intent(getContext(), WidgetWeatherActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
