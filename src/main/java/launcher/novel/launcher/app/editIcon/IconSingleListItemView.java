/*
 * Inflates a configurable row layout into this LinearLayout and keeps that layout's first child as
 * the row content. It also works out a display density in dpi for the row, moving it up one
 * density step on screens whose smaller side is at least 600dp. The result is stored in
 * densityDpi.
 */
package launcher.novel.launcher.app.editIcon;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

import unnamed.IconLoadTask;

public class IconSingleListItemView extends LinearLayout {
    public final Context context;
    public final LinearLayout content;
    /**
     * Density in dpi chosen in the constructor; on large screens it is one step higher than the
     * device's real density.
     */
    public final int densityDpi;
    public IconLoadTask iconSource;
    public Resources resources;
    public final HashMap cache = new HashMap();
    public final Object lock = new Object();

    public IconSingleListItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IconSingleListItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int density;
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconSingleListItemView, defStyleAttr, 0);
        // The layout can be overridden by iconRowLayout; only the first child of that layout is
        // kept as content.
        int resourceId = obtainStyledAttributes.getResourceId(
                R.styleable.IconSingleListItemView_iconRowLayout, R.layout.icon_single_list_item_view);
        // The iconRowCount attribute is read with a default of 5, but the value is not stored.
        obtainStyledAttributes.getInt(R.styleable.IconSingleListItemView_iconRowCount, 5);
        // The TypedArray must be recycled after reading and before inflation continues.
        obtainStyledAttributes.recycle();
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resourceId, this);
        // Assumes the inflated layout's first child is a LinearLayout, or this cast throws.
        this.content = (LinearLayout) getChildAt(0);
        density = context.getResources().getDisplayMetrics().densityDpi;
        context.getResources();
        Resources resources = context.getResources();
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        int heightPixels = resources.getDisplayMetrics().heightPixels;
        // The smaller pixel side is used, so the result is the same in portrait and landscape.
        int smallestSide = widthPixels < heightPixels ? widthPixels : heightPixels;
        float scale = resources.getDisplayMetrics().density;
        // Large screens (smallest side of at least 600dp) use the next higher density bucket
        if (((int) (((float) smallestSide) / scale)) >= 600) {
            switch (density) {
                case 120:
                    density = 160;
                    break;
                case 160:
                    density = 240;
                    break;
                // 213 falls through and shares the 240 result, so both become 320.
                case 213:
                case 240:
                    density = 320;
                    break;
                case 320:
                    density = 480;
                    break;
                case 480:
                    density = 640;
                    break;
                default:
                    // Any other density is scaled by 1.5 and rounded half up, e.g. 400 gives
                    // 600.5, stored as 600.
                    density = (int) ((((float) density) * 1.5f) + 0.5f);
                    break;
            }
        }
        this.densityDpi = density;
    }
}
