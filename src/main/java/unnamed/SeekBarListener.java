package unnamed;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.midelor.ToolbarActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.video.VideoItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One seek bar listener shared by several screens, chosen by mode; payload is a preference key in
 * modes 0 and 1, the shadow sheet in mode 15 (whose sliders report through SeekValueListener), and
 * a VideoItem otherwise.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener, SeekValueListener {
    public final int mode;
    public final ToolbarActivity toolbar;
    public final Object payload;

    public SeekBarListener(ToolbarActivity toolbarActivity, Object payload, int mode) {
        this.mode = mode;
        this.toolbar = toolbarActivity;
        this.payload = payload;
    }

    /**
     * For the sliders of a bottom sheet, which have no toolbar activity.
     */
    public SeekBarListener(int mode, Object payload) {
        this.mode = mode;
        this.toolbar = null;
        this.payload = payload;
    }

    /**
     * Mode 15: a slider of the shadow sheet moved. The offsets are shown shifted by 16 and stored
     * as fractions (progress 26 is an offset of 0.1); radius and opacity are stored as they are.
     */
    @Override
    public final void onSeekValueChanged(String type, float value) {
        ShadowBottomSheetFragment fragment = (ShadowBottomSheetFragment) this.payload;
        switch (type) {
            case "horizon_dist":
                fragment.getShadow().setOffsetX((value - 16.0f) / 100.0f);
                return;
            case "vertical_dist":
                fragment.getShadow().setOffsetY((value - 16.0f) / 100.0f);
                return;
            case "radius":
                fragment.getShadow().setRadius(value);
                return;
            case "opacity":
                fragment.getShadow().setOpacity(value);
                return;
            default:
                return;
        }
    }

    private void handleBarStart(SeekBar bar) {

    }

    private void handleBarUpdate(SeekBar bar) {

    }

    private void handleBarEnd(SeekBar bar) {

    }

    private void handleBarReset(SeekBar bar) {

    }

    private void handleBarSync(SeekBar bar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        switch (this.mode) {
            case 0:
            {
                IconLayoutActivity iconLayoutActivity = (IconLayoutActivity) this.toolbar;
                TextView launcherSizeLabel = iconLayoutActivity.scaleTextView;
                // Progress 0 maps to an 80% icon size, so the label and the stored factor start at
                // 0.8.
                int scale = progress + 80;
                launcherSizeLabel.setText(scale + " %");
                // Stored as a fraction, for example progress 40 gives 120% and a factor of 1.2.
                float sizeFactor = (float) (scale * 0.01);
                FileUtils.putFloat(iconLayoutActivity.appContext, (String) this.payload, sizeFactor);
                for (BubbleTextView view : (ArrayList<BubbleTextView>) iconLayoutActivity.previewViews) {
                    view.setIconScale(sizeFactor);
                    view.requestLayout();
                }
                return;
            }
            case 1:
            {
                // Text scale is (progress+8)/10, for example progress 2 gives 1.0, which shows as
                // 100%.
                float scale = (progress + 8) * 0.1f;
                IconLayoutActivity iconLayoutActivity = (IconLayoutActivity) this.toolbar;
                FileUtils.putFloat(iconLayoutActivity.appContext, (String) this.payload, scale);
                iconLayoutActivity.labelScaleTextView.setText(((int) (scale * 100.0f)) + " %");
                // The base size is the text size in pixels for the desktop (appearance type 1), and the icon
                // scale factor otherwise.
                float iconScale = iconLayoutActivity.appearanceType == 1 ? iconLayoutActivity.deviceProfile.iconTextSizePx : iconLayoutActivity.deviceProfile.drawerIconTextSizePx;
                for (BubbleTextView view : (ArrayList<BubbleTextView>) iconLayoutActivity.previewViews) {
                    view.setTextSize(0, iconScale * scale);
                }
                return;
            }
            default:
                PreviewActivity previewActivity = (PreviewActivity) this.toolbar;
                // Speed runs from 0 at progress 0 to 2 at progress 100; the players apply only a speed above 0.
                previewActivity.speed = ((progress / 100.0f) * 2.0f) + 0.0f;
                if (previewActivity.renderView.getVideoRenderer() != null) {
                    previewActivity.renderView.getVideoRenderer().setSpeed(previewActivity.speed);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the preview mode saves its setting here; the other modes save on every progress
        // change.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                PreviewActivity previewActivity = (PreviewActivity) this.toolbar;
                if (previewActivity.renderView.getVideoRenderer() != null) {
                    VideoSwitchRenderer renderer = previewActivity.renderView.getVideoRenderer();
                    JSONObject object = new JSONObject();
                    try {
                        // Saves the speed the renderer holds, not the listener's field, so the
                        // file matches playback.
                        object.put("speed", renderer.speed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String config = object.toString();
                    Log.d("PreviewActivity", "onStopTrackingTouch: cfg: " + config);
                    FileUtils.writeString(VideoItem.getConfigPath(previewActivity, ((VideoItem) this.payload).name), config);
                }
        }
    }
}
