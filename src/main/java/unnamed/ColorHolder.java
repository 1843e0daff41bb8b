package unnamed;

import android.widget.ImageView;

import com.tortadex.rgbLight.BreathLightSettingActivity;

/**
 * One colour slot of the breath light settings: the slot's preview, the colour array it writes
 * into and its index there.
 */
public final class ColorHolder {
    public final BreathLightSettingActivity activity;
    public final ImageView preview;
    public final int[] colors;
    public final int index;

    /**
     * The array is stored, not copied, so a colour written at index is seen by everyone holding
     * the array.
     */
    public ColorHolder(BreathLightSettingActivity activity, ImageView preview, int[] colors, int index) {
        this.activity = activity;
        this.preview = preview;
        this.colors = colors;
        this.index = index;
    }
}
