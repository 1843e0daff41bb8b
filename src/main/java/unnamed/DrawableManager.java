package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;

/**
 * Tints for background drawables: the tint a resource asks for, and applying a tint (list and
 * mode) to a drawable for the view's current state.
 */
public final class DrawableManager {
    /**
     * Used when the tint sets a list but no mode.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static DrawableManager instance;

    /**
     * One shared instance, made on first use; synchronized so two threads never make two.
     */
    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** The tint of a colour (or colour state list) resource; null for other resources. */
    public synchronized ColorStateList getTintList(Context context, int resId) {
        // 0 is never a valid resource id, so it gets null without a lookup.
        if (resId == 0) {
            return null;
        }
        try {
            // Only colour resources get a tint; other types give null. An unknown id throws
            // NotFoundException, which also becomes null.
            if (!"color".equals(context.getResources().getResourceTypeName(resId))) {
                return null;
            }
            return AppCompatResources.getColorStateList(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Applies tint to drawable for state, or clears its tint when tint holds neither part. */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        // With neither part set, any earlier filter is cleared rather than left on.
        if (!tint.mHasTintList && !tint.mHasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList tintList = tint.mHasTintList ? tint.mTintList : null;
        PorterDuff.Mode tintMode = tint.mHasTintMode ? tint.mTintMode : DEFAULT_MODE;
        // A mode without a list clears the filter as well, and so does a null list or mode stored
        // with its flag set.
        if (tintList == null || tintMode == null) {
            drawable.clearColorFilter();
            return;
        }
        // 0, which is transparent, when no state in the list matches.
        int color = tintList.getColorForState(state, 0);
        // The state is read only once; a later state change needs another call.
        drawable.setColorFilter(new PorterDuffColorFilter(color, tintMode));
    }
}
