/*
 * Runs one-off setup for VideoClipActivity once layout has measured its views, with the branch
 * chosen by mode. Mode 0 records the video view's measured size and then prepares the player. Any
 * other mode sizes the clip strip's frames and selection from the media duration, refreshes the
 * adapter and tells the activity the container is ready. Each branch unregisters itself after its
 * work, so the setup runs on only one layout pass.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.videoclip.ClipContainer;
import com.videoclip.VideoClipActivity;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final VideoClipActivity activity;

    public LayoutReadyListener(VideoClipActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
            /* originalWidth and originalHeight */
            {
                VideoClipActivity clipActivity = this.activity;
                // Measured sizes are valid only after layout, which is why this runs in a global
                // layout callback.
                clipActivity.originalWidth = clipActivity.getBinding().videoView.getMeasuredWidth();
                clipActivity.originalHeight = clipActivity.getBinding().videoView.getMeasuredHeight();
                AppUtils.logDebug(clipActivity.originalWidth, "initPlayer: originalWidth: ", "VideoClipActivity");
                Log.d("VideoClipActivity", "initPlayer: originalHeight: " + clipActivity.originalHeight);
                clipActivity.getBinding().videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs after both sizes are stored, so they are already set when preparePlayer
                // starts.
                clipActivity.preparePlayer(clipActivity.playerSource);
                return;
            }
            default:
            {
                VideoClipActivity clipActivity = this.activity;
                Log.d("VideoClipActivity", "onGlobalLayout()  mediaDuration:" + clipActivity.mediaDuration + ",  size:" + clipActivity.getClipContainer().frames.size());
                ClipContainer container = clipActivity.getClipContainer();
                long duration = clipActivity.mediaDuration;
                int size = clipActivity.getClipContainer().frames.size();
                container.mediaDuration = (int) duration;
                container.getProgressIndicator().setVisibility(View.VISIBLE);
                // A startOffset of exactly 0 is taken as not yet initialised, so initOffsets runs
                // only while the offset is still zero.
                if (container.startOffset == 0.0f) {
                    container.initOffsets();
                }
                // The frames area is the container width minus both handles. Each frame gets an
                // equal int share of it per screen, and the strip width is frame count times frame
                // width. Example: width 1000, handles 50 each and framesPerScreen 10 give an area
                // of 900 and a frame width of 90, so 20 frames make 1800.
                container.totalFramesWidth = size * (container.frameWidth = (int) ((container.framesAreaWidth = (container.getWidth() - container.getLeftHandle().getWidth()) - container.getRightHandle().getWidth()) * 1.0f / container.framesPerScreen));
                // The minimum selection covers 3000 ms out of the duration capped at 30000 ms,
                // scaled to the frames area. With an area of 900, a 60000 ms clip gives 3000/30000
                // of 900, which is 90 px, and a 15000 ms clip gives 180 px.
                container.minSelectionWidth = (3000.0f / (duration < 30000 ? duration : 30000)) * container.framesAreaWidth;
                long maxDuration = 30000;
                container.maxSelectionDuration = duration > maxDuration ? maxDuration : duration;
                RecyclerView.Adapter adapter = container.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    container.moveIndicator(container.getProgressIndicator(), container.getProgressIndicator().getTranslationX());
                    // Only clips longer than the cap get an explicit selection range. It ends at
                    // the strip's end, clipped to the view width.
                    if (duration > maxDuration) {
                        container.selectionStart = (int) (container.startOffset + container.startPadding);
                        container.selectionEnd = container.getFramesStart() + container.totalFramesWidth;
                        if (container.selectionEnd > container.getWidth()) {
                            container.selectionEnd = container.getWidth();
                        }
                    }
                    container.updateSelection();
                    container.invalidate();
                    clipActivity.onClipContainerReady();
                    clipActivity.getClipContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                // Without an adapter this path ends in an exception before the listener is
                // removed.
                LiveEffectUtils.throwUninitialized("adapter");
                throw null;
            }
        }
    }
}
