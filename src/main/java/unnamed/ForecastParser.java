package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a forecast as the JSON kept under the preference "last_weather_forecast".
 */
public final class ForecastParser {

    private ForecastParser() {
    }

    /** The forecast in json, or null when there is none or it cannot be read. */
    public static WeatherForecast parse(String json) {
        // Null or empty input means there is no saved forecast.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            WeatherForecast forecast = new WeatherForecast();
            forecast.locationName = o.optString("location", null);
            forecast.locationCode = o.optString("code", null);
            // Missing keys fall back to defaults: icon 48, empty strings and time 0, while
            // location and code stay null.
            forecast.iconIndex = o.optInt("icon", 48);
            forecast.temperature = o.optString("temp", "");
            forecast.lowTemp = o.optString("low", "");
            forecast.highTemp = o.optString("high", "");
            forecast.description = o.optString("text", "");
            forecast.unit = o.optString("unit", "");
            forecast.timeStamp = o.optLong("time", 0);
            return forecast;
        } catch (JSONException e) {
            // Malformed JSON counts as no forecast instead of being thrown.
            return null;
        }
    }

    public static String toJson(WeatherForecast forecast) {
        try {
            JSONObject o = new JSONObject();
            // A null name or code leaves its key out, which parse reads back as null.
            o.put("location", forecast.locationName);
            o.put("code", forecast.locationCode);
            o.put("icon", forecast.iconIndex);
            o.put("temp", forecast.temperature);
            o.put("low", forecast.lowTemp);
            o.put("high", forecast.highTemp);
            o.put("text", forecast.description);
            o.put("unit", forecast.unit);
            o.put("time", forecast.timeStamp);
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
