/*
 * Scrub and click listener bound to a LegacyPlayerControlView: while the user drags, it writes the
 * position, formatted with the view's w and x, into the view's text field u, and it sets the
 * view's G flag to true at scrub start and false at scrub stop.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlaybackTimeListener implements ScrubListener, View.OnClickListener {
    public final LegacyPlayerControlView controlView;

    public PlaybackTimeListener(LegacyPlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onScrubMove(long position) {
        LegacyPlayerControlView legacyPlayerControlView = this.controlView;
        TextView textView = legacyPlayerControlView.u;
        if (textView != null) {
            textView.setText(ConstantUtils.formatTime(legacyPlayerControlView.w, legacyPlayerControlView.x, position));
        }
    }

    @Override
    public final void onScrubStart(long position) {
        LegacyPlayerControlView legacyPlayerControlView = this.controlView;
        // G is set before the null check, so it changes even when there is no text view to update.
        legacyPlayerControlView.G = true;
        TextView textView = legacyPlayerControlView.u;
        if (textView != null) {
            textView.setText(ConstantUtils.formatTime(legacyPlayerControlView.w, legacyPlayerControlView.x, position));
        }
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        // Cleared whether or not the scrub was canceled.
        this.controlView.G = false;
    }

    @Override
    public final void onClick(View view) {
        int value = LegacyPlayerControlView.R;
    }
}
