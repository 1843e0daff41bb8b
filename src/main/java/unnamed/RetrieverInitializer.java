package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * Points a MediaMetadataRetriever at the data of one video source (a file descriptor, an asset
 * slice, a URI ...).
 */
public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object source);
}
