package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the texture sheet (lib_texture_config_bottom_container).
 */
public final class TextureConfigBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final SwitchMaterial enableSwitch;
    public final RecyclerView textureList;
    public final Button actionButton;
    public final SeekbarContainerView rotationSlider;
    public final SeekbarContainerView scaleSlider;
    public final SeekbarContainerView opacitySlider;
    public final SwitchMaterial firstTargetSwitch;
    public final SwitchMaterial secondTargetSwitch;
    public final CheckBox fillColorSwitch;
    public final TextView colorView;
    /**
     * Starts at -1, the constructor sets it to 1 (a rebind is pending), and executeBindings clears
     * it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Each slot number must match the cast on the same slot in the constructor.
        VIEW_IDS.put(R.id.enable_switch, 1);
        VIEW_IDS.put(R.id.texture_list, 2);
        VIEW_IDS.put(R.id.select_texture, 3);
        VIEW_IDS.put(R.id.angle, 4);
        VIEW_IDS.put(R.id.scale, 5);
        VIEW_IDS.put(R.id.opacity, 6);
        VIEW_IDS.put(R.id.overwrite_background, 7);
        VIEW_IDS.put(R.id.overwrite_logo, 8);
        VIEW_IDS.put(R.id.color_filter, 9);
        VIEW_IDS.put(R.id.color, 10);
    }

    public TextureConfigBottomContainerBinding(View root) {
        // The layout has no bound variables, so there are 0 observed local fields.
        super(null, root, 0);
        // There are 11 slots: the root at 0 plus the ten ids of VIEW_IDS. The count must grow
        // whenever an id is added to the table.
        Object[] views = mapBindings(root, 11, null, VIEW_IDS);
        this.enableSwitch = (SwitchMaterial) views[1];
        this.textureList = (RecyclerView) views[2];
        this.actionButton = (Button) views[3];
        this.rotationSlider = (SeekbarContainerView) views[4];
        this.scaleSlider = (SeekbarContainerView) views[5];
        this.opacitySlider = (SeekbarContainerView) views[6];
        this.firstTargetSwitch = (SwitchMaterial) views[7];
        this.secondTargetSwitch = (SwitchMaterial) views[8];
        this.fillColorSwitch = (CheckBox) views[9];
        this.colorView = (TextView) views[10];
        setRootTag(root);
        // Marks one rebind as pending; hasPendingBindings reports true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view of the layout is bound to a variable, so clearing the flag is all this
            // method has to do.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
