package unnamed;

/**
 * The weather of one place as last received: the condition (as an index into the icon table), the
 * temperatures and the place it is for.
 */
public class WeatherForecast {
    public String locationName;
    public String locationCode;
    /** Condition code, an index into {@link #iconResources()}. */
    public int iconIndex = 48;
    public String temperature = "";
    public String lowTemp = "";
    public String highTemp = "";
    public String description = "";
    public String unit = "";
    /** When the forecast was received, in ms. */
    public long timeStamp;

    public int getIcon() {
        // Out-of-range codes are clamped: a negative code shows code 0's picture, and anything
        // above 48 shows the unknown one.
        return iconResources()[Math.max(0, Math.min(iconIndex, 48))];
    }

    public static int[] iconResources() {
        // A new array is built on every call.
        return WeatherIcons.getIconIds();
    }
}
