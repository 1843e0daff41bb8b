package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

import com.solririo.setting.preferences.colorpicker.colorpicker.ui.ColorPickerPalette;
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.views.PlayView;
import com.videoclip.VideoClipActivity;

/**
 * One SeekBar listener serves several screens, choosing behaviour by kind and casting target to
 * the matching type. Kind 0 recolours a colour picker's swatches by transparency, 1 sets an
 * animation duration and persists it, 2 throttles updates to a value controller, 3 syncs a
 * SeekBarPreference, and 4 rescales theme icons. Any other kind drives a video player's speed.
 * Start and stop of dragging are tracked for kinds 2 and 3, so changes made during a drag can be
 * deferred and settled when the drag ends.
 */
public final class MultiSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final int kind;
    /**
     * Cast by each callback to the type its kind expects; a mismatched target throws
     * ClassCastException.
     */
    public final Object target;
    // Kind 3: whether the user is dragging the preference's seek bar.
    private boolean trackingTouch;
    
    public MultiSeekBarListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    // The preference takes the bar's value when its change listener accepts it; otherwise the bar
    // goes back to the stored value. The preference keeps its own sync method package-private, so
    // this does the same through its public methods.
    private static void syncValue(final SeekBarPreference preference, final SeekBar seekBar) {
        // Bar progress is relative to the preference minimum: min 5 and progress 3 give the value
        // 8.
        final int seekBarValue = preference.getMin() + seekBar.getProgress();
        if (seekBarValue != preference.getValue()) {
            // The change listener can veto the new value.
            if (preference.callChangeListener(seekBarValue)) {
                preference.setValue(seekBarValue);
            } else {
                // Reverting converts the stored value back to bar progress: value 8 with min 5
                // gives progress 3.
                seekBar.setProgress(preference.getValue() - preference.getMin());
            }
        }
    }

    private final void onSeekEvent(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }
    
    private final void onSeekEnd(final SeekBar seekBar) {
    }
    
    private final void onSeekStart(final SeekBar seekBar) {
    }
    
    private final void onSeekTick(final SeekBar seekBar) {
    }
    
    private final void onSeekStop(final SeekBar seekBar) {
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        final int kind = this.kind;
        Object pendingTask = null;
        // Any kind other than 0 to 4 reaches default and is treated as the video clip screen.
        switch (kind) {
            default: {
                final VideoClipActivity videoClipActivity = (VideoClipActivity)this.target;
                final StringBuilder sb = new StringBuilder("onProgressChanged  progress:");
                sb.append(progress);
                sb.append(", speed:");
                // Maps progress linearly to speed: 50 gives 1.0, 100 gives 2.0 and 0 gives 0.0.
                videoClipActivity.speed = progress / 100.0f * 2.0f + 0.0f;
                sb.append(videoClipActivity.speed);
                Log.d("VideoClipActivity", sb.toString());
                // Below API 23 the speed is still stored and logged, but the player is not
                // updated.
                if (Build.VERSION.SDK_INT >= 23) {
                    final float speed = videoClipActivity.speed;
                    final VideoPlayer player = videoClipActivity.player;
                    player.setSpeed(speed);
                    return;
                }
                return;
            }
            case 4: {
                return;
            }
            case 3: {
                final SeekBarPreference seekBarPreference = (SeekBarPreference)this.target;
                // Only user changes sync; while the user drags, the value waits for
                // onStopTrackingTouch unless the preference updates continuously.
                if (fromUser && (seekBarPreference.getUpdatesContinuously() || !this.trackingTouch)) {
                    syncValue(seekBarPreference, seekBar);
                    return;
                }
                return;
            }
            case 2: {
                final ProgressController controller = (ProgressController)this.target;
                // The controller's update task is the runnable posted for deferred application.
                pendingTask = controller.updateTask;
                controller.value = controller.minValue + progress;
                final long currentTimeMillis = System.currentTimeMillis();
                final long lastUpdateTime = controller.lastUpdateTime;
                // Apply at once when the last update is over 200 ms old, otherwise defer the update by 200 ms
                if (lastUpdateTime != 0L && currentTimeMillis - lastUpdateTime > 200L) {
                    controller.updatePending = false;
                    controller.handler.removeCallbacks((Runnable)pendingTask);
                    controller.applyValue();
                    return;
                }
                // updatePending keeps at most one deferred task posted; further changes in a burst
                // only overwrite controller.value.
                if (!controller.updatePending) {
                    controller.updatePending = true;
                    controller.handler.postDelayed((Runnable)pendingTask, (long)200);
                }
                return;
            }
            case 1: {
                final PicMotionActivity picMotionActivity = (PicMotionActivity)this.target;
                // The duration is inverted from progress, so moving right shortens it: progress
                // 5000 gives 15000.
                final int speedTime = 20000 - progress;
                final DeformationProgram animator = picMotionActivity.binding.testSurfaceView.renderer.program;
                animator.mAnimationDuration = speedTime;
                animator.mStartTime = 0L;
                final PlayView playView = picMotionActivity.binding.playView;
                // The play view's duration is 80% of the animation duration, floored at 0, and
                // remaining time restarts from it: 15000 gives 12000.
                playView.remainingTime = Math.max(0, playView.duration = Math.max(0, (int)(speedTime * 0.8f)));
                playView.invalidate();
                return;
            }
            case 0: {
                return;
            }
        }
    }
    
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        final int kind = this.kind;
        switch (kind) {
            case 4:
            default: {
                return;
            }
            case 3: {
                // Read by onProgressChanged to hold back syncing while dragging.
                this.trackingTouch = true;
                return;
            }
            case 2: {
                ((ProgressController)this.target).trackingTouch = true;
                return;
            }
            case 0:
            case 1: {
                return;
            }
        }
    }
    
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        final int kind = this.kind;
        switch (kind) {
            case 4: {
                final ThemePreviewConfigFragment themePreviewConfigFragment = (ThemePreviewConfigFragment)this.target;
                // Progress 20 gives scale 1.0; the icon size is kept between 0.8 and 1.2
                themePreviewConfigFragment.scale = 1.0f + (seekBar.getProgress() - 20) / 100.0f;
                final IconThemeLoader themeState = themePreviewConfigFragment.themeState;
                // The fragment keeps the unclamped scale while only the icon content size is
                // clamped: progress 50 gives scale 1.3, but size 1.2.
                themeState.iconContentSize = Math.max(0.8f, Math.min(1.2f, themeState.iconContentSize = themePreviewConfigFragment.scale));
                themePreviewConfigFragment.loadTheme();
                return;
            }
            default: {
                return;
            }
            case 3: {
                final SeekBarPreference seekBarPreference = (SeekBarPreference)this.target;
                // Cleared before syncing, so later non-drag changes sync immediately in
                // onProgressChanged.
                this.trackingTouch = false;
                // Syncs only when the bar's value, offset by the minimum, differs from the stored
                // one, avoiding a redundant write at drag end.
                if (seekBar.getProgress() + seekBarPreference.getMin() != seekBarPreference.getValue()) {
                    syncValue(seekBarPreference, seekBar);
                    return;
                }
                return;
            }
            case 2: {
                final ProgressController controller = (ProgressController)this.target;
                controller.trackingTouch = false;
                // A still-pending deferred update is cancelled and the final bar value is applied
                // at once; with nothing pending, nothing more is done.
                if (controller.updatePending) {
                    controller.updatePending = false;
                    controller.handler.removeCallbacks(controller.updateTask);
                    controller.value = controller.minValue + seekBar.getProgress();
                    controller.applyValue();
                }
                return;
            }
            case 1: {
                final PicMotionActivity picMotionActivity = (PicMotionActivity)this.target;
                // Stores the same derived duration used in onProgressChanged, not the raw
                // progress.
                PrefsHelper.putInt(PrefsHelper.getPrefs(picMotionActivity), "pref_pic_motion_speed_time", 20000 - picMotionActivity.binding.speedSeekBar.getProgress());
                return;
            }
            case 0: {
                final ColorPickerDialogFragment picker = (ColorPickerDialogFragment)this.target;
                // Progress 0 is fully opaque, 100 fully transparent
                final int alpha = (int)(0.0 + (100 - seekBar.getProgress()) / 100.0 * 255.0);
                int i = 0;
                while (true) {
                    final int[] colors = picker.colors;
                    if (i >= colors.length) {
                        break;
                    }
                    // Only alpha is replaced; red, green and blue are kept, and both arrays are
                    // overwritten in place.
                    picker.colors[i] = Color.argb(alpha, Color.red(colors[i]), Color.green(picker.colors[i]), Color.blue(picker.colors[i]));
                    ++i;
                }
                int j = 0;
                while (true) {
                    final int[] secondaryColors = picker.recentColors;
                    if (j >= secondaryColors.length) {
                        break;
                    }
                    picker.recentColors[j] = Color.argb(alpha, Color.red(secondaryColors[j]), Color.green(picker.recentColors[j]), Color.blue(picker.recentColors[j]));
                    ++j;
                }
                final ColorPickerPalette palette = picker.colorPalette;
                // The palette is redrawn only if it exists and colors is non-null; recentColors is
                // updated but not passed to populate.
                if (palette != null) {
                    final int[] colors = picker.colors;
                    if (colors != null) {
                        palette.populate(colors, picker.selectedColor);
                    }
                }
                // The label shows the raw progress as a transparency percentage.
                picker.transparencyLabel.setText(seekBar.getProgress() + "%");
                return;
            }
        }
    }
}
