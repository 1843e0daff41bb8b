package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefIconView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the icon pack and icon shape screen (activity_adaptiveicon_layout).
 */
public final class ActivityAdaptiveiconLayoutBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RelativeLayout headerLayout;
    public final View topActionButton;
    public final FrameLayout contentFrame;
    public final View settingsPanel;
    public final MDPrefCheckableView iconMaskOption;
    public final MDPrefIconView iconShapePref;
    public final View shapePanel;
    public final GridLayout shapeGrid;
    public final RadioButton shapeNone;
    public final CompoundButton shapeCustomize;
    public final RadioButton shapeSquare;
    public final RadioButton shapeCircle;
    public final RadioButton shapeSquircle;
    public final RadioButton shapeRoundSquare;
    public final RadioButton shapeTeardrop;
    public final RadioButton shapeHeart;
    public final RadioButton shapeStar;
    public final RadioButton shape1;
    public final RadioButton shape2;
    public final RadioButton shape3;
    public final RadioButton shape4;
    public final RadioButton shape5;
    public final RadioButton shape6;
    public final RadioButton shape7;
    public final RadioButton shape8;
    public final RadioButton shape9;
    public final RadioButton shape10;
    public final RadioButton shape11;
    public final RadioButton shape12;
    public final RadioButton shape13;
    public final RadioButton shape14;
    public final RadioButton shape15;
    public final RadioButton shapeAmber;
    public final RadioButton shapeHexagon;
    public final RadioButton shapeHive;
    public final RadioButton shapeLemon;
    public final RadioButton shapeOctagon;
    public final RadioButton shapeRoundPentagon;
    public final RadioButton shapeRoundRectangle;
    public final RadioButton shapeStamp;
    /**
     * Starts as all bits set. The constructor lowers it to 1 once the views are mapped.
     */
    public long dirtyFlags = -1;

    static {
        // Each slot number must match the index the constructor reads. Slot 0 is the root and is
        // never put here.
        VIEW_IDS.put(R.id.header_layout, 1);
        VIEW_IDS.put(R.id.top_action_button, 2);
        VIEW_IDS.put(R.id.content_frame, 3);
        VIEW_IDS.put(R.id.settings_panel, 4);
        VIEW_IDS.put(R.id.icon_mask, 5);
        VIEW_IDS.put(R.id.icon_shape, 6);
        VIEW_IDS.put(R.id.shape_panel, 7);
        VIEW_IDS.put(R.id.shape_grid, 8);
        VIEW_IDS.put(R.id.shape_none, 9);
        VIEW_IDS.put(R.id.shape_customize, 10);
        VIEW_IDS.put(R.id.shape_square, 11);
        VIEW_IDS.put(R.id.shape_circle, 12);
        VIEW_IDS.put(R.id.shape_squircle, 13);
        VIEW_IDS.put(R.id.shape_round_square, 14);
        VIEW_IDS.put(R.id.shape_teardrop, 15);
        VIEW_IDS.put(R.id.shape_heart, 16);
        VIEW_IDS.put(R.id.shape_star, 17);
        VIEW_IDS.put(R.id.shape1, 18);
        VIEW_IDS.put(R.id.shape2, 19);
        VIEW_IDS.put(R.id.shape3, 20);
        VIEW_IDS.put(R.id.shape4, 21);
        VIEW_IDS.put(R.id.shape5, 22);
        VIEW_IDS.put(R.id.shape6, 23);
        VIEW_IDS.put(R.id.shape7, 24);
        VIEW_IDS.put(R.id.shape8, 25);
        VIEW_IDS.put(R.id.shape9, 26);
        VIEW_IDS.put(R.id.shape10, 27);
        VIEW_IDS.put(R.id.shape11, 28);
        VIEW_IDS.put(R.id.shape12, 29);
        VIEW_IDS.put(R.id.shape13, 30);
        VIEW_IDS.put(R.id.shape14, 31);
        VIEW_IDS.put(R.id.shape15, 32);
        VIEW_IDS.put(R.id.shape_amber, 33);
        VIEW_IDS.put(R.id.shape_hexagon, 34);
        VIEW_IDS.put(R.id.shape_hive, 35);
        VIEW_IDS.put(R.id.shape_lemon, 36);
        VIEW_IDS.put(R.id.shape_octagon, 37);
        VIEW_IDS.put(R.id.shape_round_pentagon, 38);
        VIEW_IDS.put(R.id.shape_round_rectangle, 39);
        VIEW_IDS.put(R.id.shape_stamp, 40);
    }

    public ActivityAdaptiveiconLayoutBinding(View root) {
        // Fields are taken from the root view given here. This binding has no variables, only
        // views.
        super(null, root, 0);
        // 41 is the 40 mapped ids plus the root. To add a view, add its id here with the next
        // slot, raise this count, and read the new slot below.
        Object[] views = mapBindings(root, 41, null, VIEW_IDS);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.headerLayout = (RelativeLayout) views[1];
        this.topActionButton = (View) views[2];
        this.contentFrame = (FrameLayout) views[3];
        this.settingsPanel = (View) views[4];
        // The icon_mask id binds to iconMaskOption, so the id and the field name differ.
        this.iconMaskOption = (MDPrefCheckableView) views[5];
        this.iconShapePref = (MDPrefIconView) views[6];
        this.shapePanel = (View) views[7];
        this.shapeGrid = (GridLayout) views[8];
        this.shapeNone = (RadioButton) views[9];
        this.shapeCustomize = (CompoundButton) views[10];
        this.shapeSquare = (RadioButton) views[11];
        this.shapeCircle = (RadioButton) views[12];
        this.shapeSquircle = (RadioButton) views[13];
        this.shapeRoundSquare = (RadioButton) views[14];
        this.shapeTeardrop = (RadioButton) views[15];
        this.shapeHeart = (RadioButton) views[16];
        this.shapeStar = (RadioButton) views[17];
        this.shape1 = (RadioButton) views[18];
        this.shape2 = (RadioButton) views[19];
        this.shape3 = (RadioButton) views[20];
        this.shape4 = (RadioButton) views[21];
        this.shape5 = (RadioButton) views[22];
        this.shape6 = (RadioButton) views[23];
        this.shape7 = (RadioButton) views[24];
        this.shape8 = (RadioButton) views[25];
        this.shape9 = (RadioButton) views[26];
        this.shape10 = (RadioButton) views[27];
        this.shape11 = (RadioButton) views[28];
        this.shape12 = (RadioButton) views[29];
        this.shape13 = (RadioButton) views[30];
        this.shape14 = (RadioButton) views[31];
        this.shape15 = (RadioButton) views[32];
        this.shapeAmber = (RadioButton) views[33];
        this.shapeHexagon = (RadioButton) views[34];
        this.shapeHive = (RadioButton) views[35];
        this.shapeLemon = (RadioButton) views[36];
        this.shapeOctagon = (RadioButton) views[37];
        this.shapeRoundPentagon = (RadioButton) views[38];
        this.shapeRoundRectangle = (RadioButton) views[39];
        this.shapeStamp = (RadioButton) views[40];
        // Tags the root with this binding.
        setRootTag(root);
        // Set under the same lock that hasPendingBindings and executeBindings use, so a reader on
        // another thread sees a consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for the first binding pass. It only clears the dirty flag, since nothing is bound
        // to views.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a pass only clears the dirty bits.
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
