/*
 * Callback that receives a WeatherPlace when an update finishes.
 */
package unnamed;

public interface UpdateListener {

    public void onUpdated(WeatherPlace data);
}
