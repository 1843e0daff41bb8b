package unnamed;

import android.view.View;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the logo blur sheet (lib_logo_blur_bottom_container): the on switch and the angle,
 * offset and size sliders.
 */
public abstract class LibLogoBlurBottomContainerBinding extends ViewDataBinding {
    /**
     * The views come in already found, and this class only keeps them. A subclass supplies the
     * binding work that ViewDataBinding asks for.
     */
    public final SeekbarContainerView titleAngle;
    public final SwitchMaterial enabledSwitch;
    public final SeekbarContainerView titleOffsetX;
    public final SeekbarContainerView titleOffsetY;
    public final SeekbarContainerView titleSize;

    public LibLogoBlurBottomContainerBinding(ComponentParent component, View root, SeekbarContainerView titleAngle, SwitchMaterial enabledSwitch, SeekbarContainerView titleOffsetX, SeekbarContainerView titleOffsetY, SeekbarContainerView titleSize) {
        super(component, root, 0);
        this.titleAngle = titleAngle;
        this.enabledSwitch = enabledSwitch;
        this.titleOffsetX = titleOffsetX;
        this.titleOffsetY = titleOffsetY;
        this.titleSize = titleSize;
    }
}
