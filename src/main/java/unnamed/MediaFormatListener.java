/*
 * Callback receiving a presentation time, a release time, a Format2 and the matching MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFormatListener {

	void onSampleFormat(final long presentationTime, final long releaseTime, final Format2 format, final MediaFormat mediaFormat);
}
