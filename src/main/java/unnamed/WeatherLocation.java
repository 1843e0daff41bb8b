package unnamed;

/**
 * The place the weather screen shows: its name and its location code.
 */
public class WeatherLocation {
    /**
     * Empty, not null, until set.
     */
    public String name = "";
    public String code = "";
}
