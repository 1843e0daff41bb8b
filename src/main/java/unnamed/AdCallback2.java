package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weather.widget.LiuDigtalClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Broadcast receiver of two screens, picked by kind: 0, the theme store's "prime theme unlocked"
 * (the store is shown again so that the unlocked themes show as such); 1, time, date and time
 * zone changes, passed to every clock registered in {@link TimeTickUtil}.
 */
public final class AdCallback2 extends BroadcastReceiver {
    /**
     * 0 re-creates the activity the receiver was registered with; any other value fans out to the
     * clocks.
     */
    public final int kind;

    public AdCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // A context that is not an Activity, or one already finishing, is left alone.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).recreate();
                }
                return;
            default: {
                // Live clocks are copied out under the lock, so onTimeTick never runs while
                // clockListeners is held. Cleared weak references are skipped.
                ArrayList<LiuDigtalClock> clocks = new ArrayList<>();
                synchronized (TimeTickUtil.clockListeners) {
                    for (Object o : TimeTickUtil.clockListeners) {
                        LiuDigtalClock clock = (LiuDigtalClock) ((WeakReference) o).get();
                        if (clock != null) {
                            clocks.add(clock);
                        }
                    }
                }
                for (final LiuDigtalClock clock : clocks) {
                    // Each clock is ticked through TimeTickUtil.mainHandler rather than on the
                    // receiver's call.
                    TimeTickUtil.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            clock.onTimeTick();
                        }
                    });
                }
                return;
            }
        }
    }
}
