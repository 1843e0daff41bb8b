package unnamed;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * Load lifecycle callbacks of a media source (media3's MediaSourceEventListener); the window
 * index and media period id identify which load each event belongs to.
 */
public interface LoadEventListener extends MediaSourceEventListener {
}
