package unnamed;

import android.view.View;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the glossy sheet (lib_glossy_config_bottom_container): the on switch, the switch
 * that lays the shine over the logo, and the angle, radius and opacity sliders.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final SeekbarContainerView titleAngle;
    public final SwitchMaterial enabledSwitch;
    public final SeekbarContainerView titleOpacity;
    public final SwitchMaterial targetSwitch;
    public final SeekbarContainerView titleRadius;

    public ViewBindingBase(ComponentParent component, View root, SeekbarContainerView titleAngle, SwitchMaterial enabledSwitch, SeekbarContainerView titleOpacity, SwitchMaterial targetSwitch, SeekbarContainerView titleRadius) {
        // Zero local fields: this binding observes no values, so nothing schedules a rebind except
        // explicit requests.
        super(component, root, 0);
        this.titleAngle = titleAngle;
        this.enabledSwitch = enabledSwitch;
        this.titleOpacity = titleOpacity;
        this.targetSwitch = targetSwitch;
        this.titleRadius = titleRadius;
    }
}
