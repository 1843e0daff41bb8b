package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.base.Supplier;

/**
 * Gives a player the bandwidth meter it estimates network speed with: the one meter the process
 * shares for the context.
 */
public final class ComponentBuilder implements Supplier<BandwidthMeter> {
    public final Context context;

    public ComponentBuilder(Context context) {
        this.context = context;
    }

    @Override
    public BandwidthMeter get() {
        // Returns the process-wide singleton meter, so every player built through this shares one
        // bandwidth estimate.
        return DefaultBandwidthMeter.getSingletonInstance(context);
    }
}
