/*
 * Loudness codec listener that returns the supplied metadata unchanged, so the codec gets the
 * parameters the controller proposed.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class PassthroughLoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle metadata) {
        return metadata;
    }
}
