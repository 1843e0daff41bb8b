/*
 * Abstract data-binding class holding final references to a panel's four seekbar container views
 * and its SwitchMaterial, all supplied by the caller.
 */
package unnamed;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanel extends ViewDataBinding {
    /**
     * Assigned in the static initializer rather than inline, so it is not a compile-time constant
     * and is not inlined into callers.
     */
    public static final int NONE;
    public final SeekbarContainerView opacitySeekbar;
    public final SeekbarContainerView rotationSeekbar;
    public final SwitchMaterial enabledSwitch;
    public final SeekbarContainerView sizeSeekbar;
    public final SeekbarContainerView strokeSeekbar;

    static {
        NONE = 0;
    }

    public SeekbarPanel(ComponentParent componentParent, View view, SeekbarContainerView opacitySeekbar, SwitchMaterial enabledSwitch, SeekbarContainerView sizeSeekbar, SeekbarContainerView rotationSeekbar, SeekbarContainerView strokeSeekbar) {
        super(componentParent, view, 0);
        this.opacitySeekbar = opacitySeekbar;
        this.enabledSwitch = enabledSwitch;
        this.sizeSeekbar = sizeSeekbar;
        this.rotationSeekbar = rotationSeekbar;
        this.strokeSeekbar = strokeSeekbar;
    }
}
