package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

/**
 * A window layout callback for one activity, with the last layout it was given.
 */
public class LayoutCallback {
    public final Activity owner;
    public final Consumer consumer;
    /**
     * This is null until a first layout is stored.
     */
    public WindowLayoutInfo lastState;

    public LayoutCallback(Activity owner, Consumer consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }
}
