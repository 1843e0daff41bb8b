package unnamed;

import android.widget.CheckedTextView;

import com.weather.widget.WidgetWeatherActivity;

/**
 * The temperature unit option of the weather screen: its check box and the screen.
 */
public final class UnitOptionHolder {
    public final WidgetWeatherActivity activity;
    public final CheckedTextView unitCheck;

    public UnitOptionHolder(WidgetWeatherActivity activity, CheckedTextView unitCheck) {
        this.activity = activity;
        this.unitCheck = unitCheck;
    }
}
