package unnamed;

import com.weather.widget.LiuDigtalClock;

/**
 * Holds the clock whose text colour follows the wallpaper's colour once that is known.
 */
public final class ClockWeatherHolder {
    /**
     * Fixed at construction; colour changes always go to this one clock.
     */
    public final LiuDigtalClock clock;

    public ClockWeatherHolder(LiuDigtalClock clock) {
        this.clock = clock;
    }
}
