package unnamed;

import androidx.media3.common.PlaybackParameters;

/**
 * The playback state a player reports to its analytics: whether it is loading and its playback
 * parameters.
 */
public final class ValueHolder3 {
    public boolean flag;
    public PlaybackParameters handle;
}
