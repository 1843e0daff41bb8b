package unnamed;

import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;

/**
 * The sliders of two icon studio sheets; kind picks the sheet. Kind 15, the shadow sheet: the
 * offsets (shown shifted by 16, stored as fractions), the opacity and the blur radius. Kind 17, the
 * stroke sheet: the width (in hundredths of the icon) and the opacity of its fill.
 */
public final class StrokeSeekBarListener implements SeekValueListener {
    /**
     * Only kinds 15 and 17 are handled. Any other kind throws on the first change.
     */
    public final int kind;
    public final Object target;

    public StrokeSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSeekValueChanged(String type, float value) {
        switch (this.kind) {
            case 15: {
                ShadowBottomSheetFragment fragment = (ShadowBottomSheetFragment) this.target;
                switch (type) {
                    case "horizon_dist":
                        // A slider value of 16 means no offset. A value of 66 gives (66 - 16) /
                        // 100 = 0.5.
                        fragment.getShadow().setOffsetX((value - 16.0f) / 100.0f);
                        break;
                    case "vertical_dist":
                        fragment.getShadow().setOffsetY((value - 16.0f) / 100.0f);
                        break;
                    case "opacity":
                        // Opacity and radius are passed through unscaled. Unknown type names are
                        // ignored.
                        fragment.getShadow().setOpacity(value);
                        break;
                    case "radius":
                        fragment.getShadow().setRadius(value);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 17: {
                StrokeBottomSheetFragment fragment = (StrokeBottomSheetFragment) this.target;
                switch (type) {
                    case "width":
                        // A slider value of 25 is stored as 0.25.
                        fragment.getStroke().setWidth(value / 100.0f);
                        break;
                    case "opacity":
                        fragment.getStroke().getFill().setOpacity(value);
                        break;
                    default:
                        break;
                }
                return;
            }
            default:
                throw new IllegalStateException("StrokeSeekBarListener kind " + this.kind);
        }
    }
}
