package unnamed;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * Follows the audio capabilities of the output (HDMI plugged in or not) and publishes each new
 * value to its listener.
 */
public class ContentPublisher {
    public final Context context;
    public final Listener listener;
    public AudioAttributes attributes = AudioAttributes.DEFAULT;
    public android.media.AudioDeviceInfo device;
    public AudioCapabilities capabilities;

    public ContentPublisher(Context context, Listener listener) {
        // Keeps the application context, so the publisher never holds on to the activity or
        // service it was made from.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Keeps the new capabilities and tells the listener, only when they changed.
     */
    public void publish(AudioCapabilities newCapabilities) {
        // A new value never equals the null field, so the first value always reaches the listener;
        // a null argument throws here.
        if (newCapabilities.equals(capabilities)) {
            return;
        }
        capabilities = newCapabilities;
        listener.onAudioCapabilitiesChanged(newCapabilities);
    }

    /** Hears about changed audio capabilities. */
    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities capabilities);
    }
}
