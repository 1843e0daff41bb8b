/*
 * Holds the views of an overlay settings layout for data binding: a label, a toggle switch and two
 * SeekbarContainerView controls. The constructor passes parent and root to ViewDataBinding with
 * DEFAULT_FLAGS and stores the views in final fields, so subclasses get them already found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

/** base class for overlay databindings */
public abstract class OverlayBindingBase extends ViewDataBinding {

    public final TextView label;

    public final SeekbarContainerView primarySeekbar;

    public final SwitchMaterial toggle;

    public final SeekbarContainerView secondarySeekbar;

    public static final int DEFAULT_FLAGS = 0;

    public OverlayBindingBase(ComponentParent parent, View root, TextView labelView,
                                 SwitchMaterial toggleView, SeekbarContainerView primarySeekbar,
                                 SeekbarContainerView secondarySeekbar) {
        super(parent, root, DEFAULT_FLAGS);

        this.label = labelView;
        this.toggle = toggleView;
        this.primarySeekbar = primarySeekbar;
        this.secondarySeekbar = secondarySeekbar;
    }
}
