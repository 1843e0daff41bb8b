package unnamed;

import launcher.novel.launcher.app.v2.R;

/**
 * The weather pictures by condition code (0 to 47, and 48 for an unknown condition).
 */
public final class WeatherIcons {

    private WeatherIcons() {
    }

    public static int[] getIconIds() {
        // There is one entry for each code from 0 to 48.
        int[] ids = new int[49];
        for (int code = 0; code < ids.length; code++) {
            int icon;
            // The ranges do not overlap and cover every code from 0 to 47. Only 48 reaches
            // weather_unknow.
            if (code <= 4 || (code >= 37 && code <= 39) || code == 45 || code == 47) {
                icon = R.drawable.weather_storm;
            } else if ((code >= 5 && code <= 7) || (code >= 13 && code <= 18) || (code >= 41 && code <= 43)
                    || code == 46) {
                icon = R.drawable.weather_snow;
            } else if ((code >= 8 && code <= 12) || code == 35 || code == 40) {
                icon = R.drawable.weather_rain;
            } else if (code >= 19 && code <= 22) {
                icon = R.drawable.weather_fog;
            } else if ((code >= 23 && code <= 30) || code == 44) {
                icon = R.drawable.weather_cloudy;
            } else if ((code >= 31 && code <= 34) || code == 36) {
                icon = R.drawable.weather_sunny;
            } else {
                icon = R.drawable.weather_unknow;
            }
            ids[code] = icon;
        }
        return ids;
    }
}
