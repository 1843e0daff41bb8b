/*
 * Ties a TrackEventCallback to a Handler on the looper of the thread that builds it. unregister
 * detaches the callback from the given AudioTrack and drops any messages still queued on that
 * handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioStreamEventHandler {
    public final PlaybackOutput owner;
    public final Handler handler;
    public final TrackEventCallback callback;
    public AudioStreamEventHandler(PlaybackOutput c) {
        this.owner = c;
        // Looper.myLooper() is the constructing thread's looper, so this object must be created on
        // a thread that has one.
        this.handler = new Handler(Looper.myLooper());
        this.callback = new TrackEventCallback(this);
    }
    public final void unregister(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }
}
