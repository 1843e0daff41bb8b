package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * Reads the audio capabilities that an HDMI plug broadcast announces.
 */
public final class IntentParser {
    /** The one instance, for holders that keep the parser as an object (EventLogger kind 9). */
    public static final IntentParser instance = new IntentParser();

    /**
     * Private, so the shared instance is the only one.
     */
    private IntentParser() {
    }

    /**
     * The capabilities for the given attributes and routed device. The HDMI plug broadcast is
     * sticky, so the library reads the same intent again when it works them out.
     */
    public static AudioCapabilities parse(Context context, Intent intent, AudioAttributes attributes, AudioDeviceInfo device) {
        // intent is not read here. The library reads the sticky broadcast itself.
        return AudioCapabilities.getCapabilities(context, attributes, device);
    }
}
