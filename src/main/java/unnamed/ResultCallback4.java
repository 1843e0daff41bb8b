package unnamed;

import androidx.media3.common.MediaMetadata;

/**
 * Single-method callback that receives a MediaMetadata.Builder result.
 */
public interface ResultCallback4 {

    void onResult(MediaMetadata.Builder result);
}
