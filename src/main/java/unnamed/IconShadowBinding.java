package unnamed;

import android.view.View;
import android.widget.SeekBar;

/**
 * Binding of the icon shadow sheet of the customization picker (icon_shadow_edit_bottom_layout):
 * one seek bar each for the blur radius, the two offsets, the alpha and the size.
 */
public abstract class IconShadowBinding extends ViewDataBinding {
    /** The data binding version the layout was compiled with. */
    public static final int VERSION = 0;
    /**
     * The constructor takes these in the order alpha, x, y, radius, size. A swapped argument binds
     * the wrong slider without any error.
     */
    public final SeekBar alphaSeekBar;
    public final SeekBar offsetXSeekBar;
    public final SeekBar offsetYSeekBar;
    public final SeekBar radiusSeekBar;
    public final SeekBar sizeSeekBar;

    public IconShadowBinding(Object component, View root, SeekBar alphaSeekBar, SeekBar offsetXSeekBar, SeekBar offsetYSeekBar, SeekBar radiusSeekBar, SeekBar sizeSeekBar) {
        // 0 local fields: the layout observes no variables.
        super(component, root, 0);
        this.alphaSeekBar = alphaSeekBar;
        this.offsetXSeekBar = offsetXSeekBar;
        this.offsetYSeekBar = offsetYSeekBar;
        this.radiusSeekBar = radiusSeekBar;
        this.sizeSeekBar = sizeSeekBar;
    }
}
