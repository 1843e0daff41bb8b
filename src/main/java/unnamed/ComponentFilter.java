package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;

/**
 * Decides whether a launcher item (with the component it starts) is one to act on, for example one
 * to remove when its app is hidden. Also resolves theme colours.
 */
public abstract class ComponentFilter {

    public abstract boolean matches(ItemInfo info, ComponentName cn);

    /** The colour a theme attribute of the context's theme gives. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // Only one attribute was requested, so it sits at index 0; an unresolved attribute yields
        // 0.
        int colorAccent = ta.getColor(0, 0);
        ta.recycle();
        return colorAccent;
    }

    /**
     * Sets a colour matrix that keeps each pixel's alpha and paints it in the given colour, scaled
     * by the pixel's own brightness (a white pixel turns into the colour).
     */
    public static void tintMatrix(int color, ColorMatrix target) {
        // Each channel is multiplied by the colour's share, e.g. colour 0xFF008000 turns white
        // into 0x008000 green.
        target.setScale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                Color.alpha(color) / 255f);
    }
}
