package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.videoclip.VideoClipActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * A step run on a screen's UI thread; kind picks the step. Kind 1: the video clip finished (the
 * activity a VideoClipActivity): the progress views are hidden, the user is told, and the screen
 * closes with a result.
 */
public final class UiTask implements Runnable {
    public final Object activity;
    public final int kind;

    public UiTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoClipActivity clipActivity = (VideoClipActivity) this.activity;
        clipActivity.getBinding().progressMask.setVisibility(View.GONE);
        clipActivity.getBinding().progressBar.setVisibility(View.GONE);
        Toast.makeText(clipActivity, R.string.video_clip_done, Toast.LENGTH_SHORT).show();
        clipActivity.setResult(Activity.RESULT_OK);
        clipActivity.finish();
    }
}
