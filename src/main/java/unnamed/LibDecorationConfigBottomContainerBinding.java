package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the decoration sheet (lib_decoration_config_bottom_container): the config's
 * decorations, the built-in catalogue, the placement sliders and the switches of the decoration
 * being edited.
 */
public abstract class LibDecorationConfigBottomContainerBinding extends ViewDataBinding {
    /**
     * Every view comes in through the constructor, since this abstract class does not look them
     * up. The subclass finds them in root.
     */
    public final SwitchCompat displayModeSwitch;
    public final SeekbarContainerView titleRotate;
    public final TextView fillColorView;
    public final CheckBox fillColorSwitch;
    public final RecyclerView decorationList;
    public final SeekbarContainerView titleXOffset;
    public final SeekbarContainerView titleYOffset;
    public final SeekbarContainerView titleOpacity;
    public final SwitchMaterial targetFlag1Switch;
    public final SwitchMaterial targetFlag256Switch;
    public final SwitchCompat shuffleSwitch;
    public final RecyclerView decorationPicker;
    public final SeekbarContainerView titleScale;
    public final AppCompatButton actionButton;

    public LibDecorationConfigBottomContainerBinding(ComponentParent component, View root, SwitchCompat displayModeSwitch, SeekbarContainerView titleRotate,
            TextView fillColorView, CheckBox fillColorSwitch, RecyclerView decorationList, SeekbarContainerView titleXOffset,
            SeekbarContainerView titleYOffset, SeekbarContainerView titleOpacity, SwitchMaterial targetFlag1Switch,
            SwitchMaterial targetFlag256Switch, SwitchCompat shuffleSwitch, RecyclerView decorationPicker,
            SeekbarContainerView titleScale, AppCompatButton actionButton) {
        // The component and root are passed on as they are, with 0 as the last argument.
        super(component, root, 0);
        // The fields are kept exactly as given, with no null checks, so the subclass must hand
        // over every view of the layout.
        this.displayModeSwitch = displayModeSwitch;
        this.titleRotate = titleRotate;
        this.fillColorView = fillColorView;
        this.fillColorSwitch = fillColorSwitch;
        this.decorationList = decorationList;
        this.titleXOffset = titleXOffset;
        this.titleYOffset = titleYOffset;
        this.titleOpacity = titleOpacity;
        this.targetFlag1Switch = targetFlag1Switch;
        this.targetFlag256Switch = targetFlag256Switch;
        this.shuffleSwitch = shuffleSwitch;
        this.decorationPicker = decorationPicker;
        this.titleScale = titleScale;
        this.actionButton = actionButton;
    }
}
