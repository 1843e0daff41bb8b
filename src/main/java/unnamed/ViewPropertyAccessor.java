/*
 * One Property class that reads and writes an animatable value on many unrelated view and drawable
 * types, picking the target type and field by the propertyId fixed at construction. get boxes the
 * current value as a Float, Integer or Rect, and set unboxes its argument and stores it, mostly
 * followed by an invalidate so the change is redrawn. Each id casts to one target type and one box
 * type, so a mismatched target or value fails with a ClassCastException. The switch thumb position
 * goes through reflection on a SwitchCompat field.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.welrovan.extra.hideapp.views.PageIndicatorDots;
import com.welrovan.theme.store.TransformSetImageView;

import launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator;
import launcher.novel.launcher.app.views.RecyclerViewFastScroller;
import launcher.novel.launcher.app.views.ScrimView;

public final class ViewPropertyAccessor extends Property {
    /**
     * Selects the case in both get and set. Ids 0 to 15 have their own case, and every other id
     * uses the WorkspacePageIndicator totalScroll case.
     */
    public final int propertyId;

    /**
     * cls and str go to Property unchanged and do not affect which field is accessed; only i does.
     */
    public ViewPropertyAccessor(int i, Class cls, String str) {
        super(cls, str);
        this.propertyId = i;
    }

    @Override
    public final Object get(Object obj) {
        // Ids 2, 3, 4, 5, 14 and the default return Integer. Id 10 returns the view's clip bounds
        // as a Rect, which is null when none are set, and all other ids return Float.
        switch (this.propertyId) {
            case 0:
                PageIndicatorDots dots = (PageIndicatorDots) obj;
                dots.getClass();
                return Float.valueOf(dots.position);
            case 1:
                return Float.valueOf(((PathProgressDrawable) obj).progress);
            case 2:
                return Integer.valueOf(((ProgressTracker) obj).strokeAlpha);
            case 3:
                return Integer.valueOf(((ProgressTracker) obj).shadowAlpha);
            case 4:
                return Integer.valueOf(((RecyclerViewFastScroller) obj).trackWidth);
            case 5:
                return Integer.valueOf(((ScrimView) obj).drawableAlpha);
            case 6:
                return Float.valueOf(getThumbPosition((SwitchCompat) obj));
            case 7:
                return Float.valueOf(((TransformSetImageView) obj).offsetRatio);
            case 8:
                return Float.valueOf(((ColorAlphaAnimator) obj).progress);
            case 9:
                return ((View) obj).getTransitionAlpha();
            case 10:
                return ((View) obj).getClipBounds();
            case 11:
                return Float.valueOf(((ScrimState) obj).alpha);
            case 12:
                return Float.valueOf(((ScrimState) obj).offset);
            case 13:
                return Float.valueOf(((ScrimState) obj).progress);
            case 14:
                // Reads the alpha from the paint itself, so it returns exactly what set wrote for
                // id 14.
                return Integer.valueOf(((WorkspacePageIndicator) obj).linePaint.getAlpha());
            case 15:
                // pageCount is boxed as a Float, so set for id 15 expects a Float as well.
                return Float.valueOf(((WorkspacePageIndicator) obj).pageCount);
            default:
                return Integer.valueOf(((WorkspacePageIndicator) obj).totalScroll);
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.propertyId) {
            case 0:
                PageIndicatorDots dots = (PageIndicatorDots) obj;
                Float f = (Float) obj2;
                dots.getClass();
                // These calls make a null target or a null value fail before position is changed.
                f.getClass();
                dots.position = f.floatValue();
                dots.invalidate();
                // The redraw always happens; the outline is also refreshed, but only when
                // BitmapUtils2.OUTLINE_SUPPORTED is true.
                if (BitmapUtils2.OUTLINE_SUPPORTED) {
                    dots.invalidateOutline();
                    return;
                }
                return;
            // Goes through setProgress, so any redraw is left to the drawable.
            case 1:
                ((PathProgressDrawable) obj).setProgress(((Float) obj2).floatValue());
                return;
            case 2:
                ProgressTracker progressTracker = (ProgressTracker) obj;
                progressTracker.strokeAlpha = ((Integer) obj2).intValue();
                // Both alpha cases call invalidateViews after storing the field rather than
                // invalidating a single view.
                progressTracker.invalidateViews();
                return;
            case 3:
                ProgressTracker progressTracker2 = (ProgressTracker) obj;
                progressTracker2.shadowAlpha = ((Integer) obj2).intValue();
                progressTracker2.invalidateViews();
                return;
            case 4:
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) obj;
                int intValue = ((Integer) obj2).intValue();
                // An unchanged width returns without invalidating, so repeated values cause no
                // redraw.
                if (recyclerViewFastScroller.trackWidth != intValue) {
                    recyclerViewFastScroller.trackWidth = intValue;
                    recyclerViewFastScroller.invalidate();
                    return;
                }
                return;
            case 5:
                ScrimView scrimView = (ScrimView) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // An unchanged value does nothing. A new value is stored even without a drawable,
                // but it is applied and redrawn only when one exists.
                if (intValue2 != scrimView.drawableAlpha) {
                    scrimView.drawableAlpha = intValue2;
                    Drawable drawable = scrimView.drawable;
                    if (drawable != null) {
                        drawable.setAlpha(intValue2);
                        scrimView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SwitchCompat switchCompat = (SwitchCompat) obj;
                float floatValue = ((Float) obj2).floatValue();
                // The private thumb position is written by reflection, then the switch is
                // invalidated so it redraws at the new position.
                setThumbPosition(switchCompat, floatValue);
                switchCompat.invalidate();
                return;
            case 7:
                ((TransformSetImageView) obj).setOffsetRatio(((Float) obj2).floatValue());
                return;
            case 8:
                ((ColorAlphaAnimator) obj).setProgress(((Float) obj2).floatValue());
                return;
            case 9:
                ((View) obj).setTransitionAlpha(((Float) obj2).floatValue());
                return;
            case 10:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
            case 11:
                ScrimState scrimState = (ScrimState) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                if (scrimState.alpha != floatValue2) {
                    scrimState.alpha = floatValue2;
                    // The float alpha is also kept as a paint alpha: 0.5 gives Math.round(127.5) =
                    // 128, and 1.0 gives 255.
                    scrimState.paintAlpha = Math.round(255.0f * floatValue2);
                    scrimState.view.invalidate();
                    return;
                }
                return;
            case 12:
                ScrimState scrimState2 = (ScrimState) obj;
                float floatValue3 = ((Float) obj2).floatValue();
                // offset only updates the field; nothing is invalidated here.
                if (floatValue3 != scrimState2.offset) {
                    scrimState2.offset = floatValue3;
                    return;
                }
                return;
            case 13:
                ScrimState scrimState3 = (ScrimState) obj;
                float floatValue4 = ((Float) obj2).floatValue();
                // progress is stored every time, even when unchanged, and nothing is invalidated.
                scrimState3.progress = floatValue4;
                return;
            case 14:
                WorkspacePageIndicator workspacePageIndicator = (WorkspacePageIndicator) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The alpha lives on linePaint, so get for id 14 reads it back from there.
                workspacePageIndicator.linePaint.setAlpha(intValue3);
                workspacePageIndicator.invalidate();
                return;
            case 15:
                WorkspacePageIndicator workspacePageIndicator2 = (WorkspacePageIndicator) obj;
                float floatValue5 = ((Float) obj2).floatValue();
                workspacePageIndicator2.pageCount = floatValue5;
                workspacePageIndicator2.invalidate();
                return;
            default:
                // Any id above 15 or below 0 lands here and writes totalScroll.
                WorkspacePageIndicator workspacePageIndicator3 = (WorkspacePageIndicator) obj;
                int intValue4 = ((Integer) obj2).intValue();
                workspacePageIndicator3.totalScroll = intValue4;
                workspacePageIndicator3.invalidate();
                return;
        }
    }

    /**
     * The switch's thumb position (0 to 1); the library keeps the field to itself, so it is read
     * through reflection.
     */
    public static float getThumbPosition(SwitchCompat switchCompat) {
        try {
            // The field is looked up on every call. If lookup or access fails, the checked state
            // is used instead, giving 1 for checked and 0 for unchecked.
            java.lang.reflect.Field field = SwitchCompat.class.getDeclaredField("mThumbPosition");
            field.setAccessible(true);
            return field.getFloat(switchCompat);
        } catch (ReflectiveOperationException e) {
            return switchCompat.isChecked() ? 1f : 0f;
        }
    }

    public static void setThumbPosition(SwitchCompat switchCompat, float position) {
        try {
            // The field is looked up again on each call, and a failure leaves the switch
            // unchanged, though the caller still invalidates it.
            java.lang.reflect.Field field = SwitchCompat.class.getDeclaredField("mThumbPosition");
            field.setAccessible(true);
            field.setFloat(switchCompat, position);
        } catch (ReflectiveOperationException e) {
            // The thumb then stays where the library put it.
        }
    }
}
