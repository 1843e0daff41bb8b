/*
 * Holds typed references to the views of one inflated layout: a back image, preview and content
 * containers, a masking switch, a grid of shape buttons and many radio buttons. The static
 * VIEW_IDS table gives each view id a slot number. The constructor gets an array of slots from
 * mapBindings and casts the slots it needs into final fields, then tags the root and marks
 * bindings as pending. The only mutable state is mDirtyFlags, always read and written under the
 * instance lock. The constructor makes it nonzero, executeBindings sets it back to zero without
 * touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import launcher.novel.launcher.app.v2.R;

public final class AdaptiveIconBinding extends ViewDataBinding {
    /**
     * Maps a view id (key) to its slot in the array that the constructor reads. It is shared by
     * every instance and filled once by the static block below. For example, R.id.back is stored
     * under 2, so backImage is read from bindings[2].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView backImage;
    public final FrameLayout contentFrame;
    public final LinearLayout enableIconShapeContainer;
    public final LinearLayout flowerShapeContainer;
    public final RelativeLayout fragmentContainer;
    public final SwitchCompat iconThemeMaskingSwitch;
    /**
     * A nonzero value means bindings are pending. Writes happen inside synchronized (this), except
     * for the first assignment in the constructor.
     */
    public long mDirtyFlags;
    public final LinearLayout previewIcons;
    /**
     * The numbered shape buttons are not in numeric slot order. shape1 to shape3 sit in slots 44
     * to 46 and shape5 to shape15 in slots 47 to 57, but shape4 sits in slot 34, among the named
     * shapes.
     */
    public final RadioButton shape1;
    public final RadioButton shape10;
    public final RadioButton shape11;
    public final RadioButton shape12;
    public final RadioButton shape13;
    public final RadioButton shape14;
    public final RadioButton shape15;
    public final RadioButton shape2;
    public final RadioButton shape3;
    public final RadioButton shape4;
    public final RadioButton shape5;
    public final RadioButton shape6;
    public final RadioButton shape7;
    public final RadioButton shape8;
    public final RadioButton shape9;
    public final RadioButton shapeAmber;
    public final RadioButton shapeCircle;
    public final RadioButton shapeFlower1;
    public final RadioButton shapeFlower10;
    public final RadioButton shapeFlower11;
    public final RadioButton shapeFlower12;
    public final RadioButton shapeFlower2;
    public final RadioButton shapeFlower3;
    public final RadioButton shapeFlower4;
    public final RadioButton shapeFlower5;
    public final RadioButton shapeFlower6;
    public final RadioButton shapeFlower7;
    public final RadioButton shapeFlower8;
    public final RadioButton shapeFlower9;
    /**
     * The grid at slot 11 comes before every button slot (12 to 57) in the table.
     */
    public final GridLayout shapeGroup;
    public final RadioButton shapeHeart;
    public final RadioButton shapeHexagon;
    public final RadioButton shapeHive;
    public final RadioButton shapeLemon;
    public final RadioButton shapeNone;
    public final RadioButton shapeOctagon;
    public final TextView shapeOtherTitle;
    public final RadioButton shapeRoundPentagon;
    public final RadioButton shapeRoundRectangle;
    public final RadioButton shapeRoundedSquare;
    public final RadioButton shapeSquare;
    public final RadioButton shapeSquareSmallCorners;
    public final RadioButton shapeSquircle;
    public final RadioButton shapeStamp;
    public final RadioButton shapeStar;
    public final RadioButton shapeTeardrop;

    static {
        // Slots run from 1 to 57 with no gaps, and each id appears once. Slots 4 (legacy_icon), 6
        // (main_settings), 8 (title) and 9 (widget_frame) are registered but are not read into any
        // field.
        VIEW_IDS.put(R.id.fragment_container, 1);
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.preview_icons, 3);
        VIEW_IDS.put(R.id.legacy_icon, 4);
        VIEW_IDS.put(R.id.content, 5);
        VIEW_IDS.put(R.id.main_settings, 6);
        VIEW_IDS.put(R.id.enable_icon_shape, 7);
        VIEW_IDS.put(android.R.id.title, 8);
        VIEW_IDS.put(android.R.id.widget_frame, 9);
        VIEW_IDS.put(R.id.icon_theme_masking, 10);
        VIEW_IDS.put(R.id.shape_group, 11);
        VIEW_IDS.put(R.id.flower_shape_container, 12);
        VIEW_IDS.put(R.id.shape_flower_1, 13);
        VIEW_IDS.put(R.id.shape_flower_2, 14);
        VIEW_IDS.put(R.id.shape_flower_3, 15);
        VIEW_IDS.put(R.id.shape_flower_4, 16);
        VIEW_IDS.put(R.id.shape_flower_5, 17);
        VIEW_IDS.put(R.id.shape_flower_6, 18);
        VIEW_IDS.put(R.id.shape_flower_7, 19);
        VIEW_IDS.put(R.id.shape_flower_8, 20);
        VIEW_IDS.put(R.id.shape_flower_9, 21);
        VIEW_IDS.put(R.id.shape_flower_10, 22);
        VIEW_IDS.put(R.id.shape_flower_11, 23);
        VIEW_IDS.put(R.id.shape_flower_12, 24);
        VIEW_IDS.put(R.id.shape_other_title, 25);
        VIEW_IDS.put(R.id.shape_none, 26);
        VIEW_IDS.put(R.id.shape_square_small_corners, 27);
        VIEW_IDS.put(R.id.shape_rounded_square, 28);
        VIEW_IDS.put(R.id.shape_squircle, 29);
        VIEW_IDS.put(R.id.shape_square, 30);
        VIEW_IDS.put(R.id.shape_circle, 31);
        VIEW_IDS.put(R.id.shape_teardrop, 32);
        VIEW_IDS.put(R.id.shape_hexagon, 33);
        VIEW_IDS.put(R.id.shape_4, 34);
        VIEW_IDS.put(R.id.shape_amber, 35);
        VIEW_IDS.put(R.id.shape_stamp, 36);
        VIEW_IDS.put(R.id.shape_octagon, 37);
        VIEW_IDS.put(R.id.shape_lemon, 38);
        VIEW_IDS.put(R.id.shape_hive, 39);
        VIEW_IDS.put(R.id.shape_round_pentagon, 40);
        VIEW_IDS.put(R.id.shape_round_rectangle, 41);
        VIEW_IDS.put(R.id.shape_heart, 42);
        VIEW_IDS.put(R.id.shape_star, 43);
        VIEW_IDS.put(R.id.shape_1, 44);
        VIEW_IDS.put(R.id.shape_2, 45);
        VIEW_IDS.put(R.id.shape_3, 46);
        VIEW_IDS.put(R.id.shape_5, 47);
        VIEW_IDS.put(R.id.shape_6, 48);
        VIEW_IDS.put(R.id.shape_7, 49);
        VIEW_IDS.put(R.id.shape_8, 50);
        VIEW_IDS.put(R.id.shape_9, 51);
        VIEW_IDS.put(R.id.shape_10, 52);
        VIEW_IDS.put(R.id.shape_11, 53);
        VIEW_IDS.put(R.id.shape_12, 54);
        VIEW_IDS.put(R.id.shape_13, 55);
        VIEW_IDS.put(R.id.shape_14, 56);
        VIEW_IDS.put(R.id.shape_15, 57);
    }

    public AdaptiveIconBinding(View root) {
        super(null, root, 0);
        // 58 covers slots 0 to 57. Slot 0 is read as the root below, and slots 1 to 57 come from
        // VIEW_IDS.
        Object[] bindings = mapBindings(root, 58, null, VIEW_IDS);
        // Each cast fixes the widget type that the layout must use for that id. A view of any
        // other class fails here with a ClassCastException.
        this.backImage = (ImageView) bindings[2];
        this.contentFrame = (FrameLayout) bindings[5];
        this.enableIconShapeContainer = (LinearLayout) bindings[7];
        this.flowerShapeContainer = (LinearLayout) bindings[12];
        this.fragmentContainer = (RelativeLayout) bindings[1];
        this.iconThemeMaskingSwitch = (SwitchCompat) bindings[10];
        this.previewIcons = (LinearLayout) bindings[3];
        this.shape1 = (RadioButton) bindings[44];
        this.shape10 = (RadioButton) bindings[52];
        this.shape11 = (RadioButton) bindings[53];
        this.shape12 = (RadioButton) bindings[54];
        this.shape13 = (RadioButton) bindings[55];
        this.shape14 = (RadioButton) bindings[56];
        this.shape15 = (RadioButton) bindings[57];
        this.shape2 = (RadioButton) bindings[45];
        this.shape3 = (RadioButton) bindings[46];
        this.shape4 = (RadioButton) bindings[34];
        this.shape5 = (RadioButton) bindings[47];
        this.shape6 = (RadioButton) bindings[48];
        this.shape7 = (RadioButton) bindings[49];
        this.shape8 = (RadioButton) bindings[50];
        this.shape9 = (RadioButton) bindings[51];
        this.shapeAmber = (RadioButton) bindings[35];
        this.shapeCircle = (RadioButton) bindings[31];
        this.shapeFlower1 = (RadioButton) bindings[13];
        this.shapeFlower10 = (RadioButton) bindings[22];
        this.shapeFlower11 = (RadioButton) bindings[23];
        this.shapeFlower12 = (RadioButton) bindings[24];
        this.shapeFlower2 = (RadioButton) bindings[14];
        this.shapeFlower3 = (RadioButton) bindings[15];
        this.shapeFlower4 = (RadioButton) bindings[16];
        this.shapeFlower5 = (RadioButton) bindings[17];
        this.shapeFlower6 = (RadioButton) bindings[18];
        this.shapeFlower7 = (RadioButton) bindings[19];
        this.shapeFlower8 = (RadioButton) bindings[20];
        this.shapeFlower9 = (RadioButton) bindings[21];
        this.shapeGroup = (GridLayout) bindings[11];
        this.shapeHeart = (RadioButton) bindings[42];
        this.shapeHexagon = (RadioButton) bindings[33];
        this.shapeHive = (RadioButton) bindings[39];
        this.shapeLemon = (RadioButton) bindings[38];
        this.shapeNone = (RadioButton) bindings[26];
        this.shapeOctagon = (RadioButton) bindings[37];
        this.shapeOtherTitle = (TextView) bindings[25];
        this.shapeRoundPentagon = (RadioButton) bindings[40];
        this.shapeRoundRectangle = (RadioButton) bindings[41];
        this.shapeRoundedSquare = (RadioButton) bindings[28];
        this.shapeSquare = (RadioButton) bindings[30];
        this.shapeSquareSmallCorners = (RadioButton) bindings[27];
        this.shapeSquircle = (RadioButton) bindings[29];
        this.shapeStamp = (RadioButton) bindings[36];
        this.shapeStar = (RadioButton) bindings[43];
        this.shapeTeardrop = (RadioButton) bindings[32];
        // This value is replaced by 2 under the lock below, before requestRebind runs.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag("layout/activity_adaptiveicon_0");
        setRootTag(root);
        // The write is made under the same lock that executeBindings and hasPendingBindings take,
        // so they see it.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The rebind is requested only after the flags become nonzero. hasPendingBindings
        // therefore returns true until executeBindings has run.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
