/*
 * Checks that the video view's media player ends up started on the renderer's input surface. The
 * task is run on the test thread, with the surface set by hand as if the renderer had made it.
 */
package com.spx.egl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.DispatchTask;
import unnamed.TaskRunnable2;

/** The player of the video view, prepared once the renderer's input surface exists (TaskRunnable2 kind 11). */
@RunWith(RobolectricTestRunner.class)
public class MPlayerViewTest {
    @Test
    public void playerPlaysTheViewsVideoOnTheRenderersSurface() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MPlayerView view = new MPlayerView(activity);
        view.videoPath = "/sdcard/clip.mp4";
        // The shadow player plays only data sources registered this way; this one gets a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.videoPath), new ShadowMediaPlayer.MediaInfo(1000, 0));
        view.renderView.surface = new Surface(new SurfaceTexture(0));

        // Runs the kind-11 task at once on the test thread, with a kind-1 task that has no surface
        // texture; idling the main looper then runs whatever the shadow player posted.
        new TaskRunnable2(11, new DispatchTask(view, 1, null)).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(view.mediaPlayer).getState());
    }
}
