package unnamed;

import android.os.Bundle;
import android.widget.SeekBar;

import com.android.customization.picker.IconShadowBottomSheetFragment;

/**
 * The sliders of the customization picker's icon shadow sheet; kind names the value: 0 the blur
 * radius, 1 the vertical offset, 3 the horizontal offset, 4 the alpha, 5 the size. Each change is
 * handed to the sheet's host as the fragment result "icon_shadow" (the value's name under
 * "type" and its progress under "value").
 */
public final class IconShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /** The fragment result key the host listens to. */
    public static final String RESULT_KEY = "icon_shadow";
    public final IconShadowBottomSheetFragment fragment;
    /**
     * Kind 2 has no value name and throws on the first move by the user.
     */
    public final int kind;

    public IconShadowSeekBarListener(IconShadowBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, such as when the sheet opens, is not sent back. A fragment that is
        // not added has no parent fragment manager.
        if (!fromUser || !this.fragment.isAdded()) {
            return;
        }
        String type;
        switch (this.kind) {
            case 0:
                type = "radius";
                break;
            case 1:
                type = "offset_y";
                break;
            case 3:
                type = "offset_x";
                break;
            case 4:
                type = "alpha";
                break;
            case 5:
                type = "size";
                break;
            default:
                // A wrong kind fails here, not in the constructor.
                throw new IllegalStateException("IconShadowSeekBarListener kind " + this.kind);
        }
        Bundle result = new Bundle();
        result.putString("type", type);
        result.putInt("value", progress);
        // If the host is not listening right now, a later result under this key replaces one still
        // waiting.
        this.fragment.getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
