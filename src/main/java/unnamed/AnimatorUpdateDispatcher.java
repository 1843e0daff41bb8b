/*
 * Routes each frame of a ValueAnimator to one UI target, with kind choosing both the target's type
 * and what the frame does to it: set a field and redraw, move or scale a view, scroll a tab strip,
 * or push the value into a Material widget. The target must be of the type its kind casts to, or
 * the first frame throws ClassCastException. Kinds 2, 4 and 9 reach private Material fields by
 * name through readField and writeField on every frame. Kinds above 10 read their value from
 * another animator found through the target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.example.application.usetime.View.AnnularView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.tortadex.picmotion.PicMotionActivity;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

import launcher.novel.launcher.app.AppWidgetResizeFrame;

/**
 * One instance serves one animation: kind and target are fixed at construction and read again on
 * every frame.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AnnularView annularView = (AnnularView) target;
                // The animator must produce Integer values, as from ValueAnimator.ofInt; Float
                // values here throw ClassCastException.
                annularView.sweepScale = (Integer) animator.getAnimatedValue();
                annularView.invalidate();
                break;
            }



            // Kinds 1 and 5 ignore the animated value and only ask the target to lay out or redraw
            // on each frame.
            case 1:
                ((AppWidgetResizeFrame) target).requestLayout();
                break;
            case 2: {
                float raw = (Float) animator.getAnimatedValue();
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) readField(BottomSheetBehavior.class, target, "materialShapeDrawable");
                // While the sheet has no shape drawable, this frame's value is dropped rather than
                // stored for later.
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(raw);
                }
                break;
            }
            case 3: {
                float animatedValue = (Float) animator.getAnimatedValue();
                IconPreviewAnimator iconPreview = (IconPreviewAnimator) target;
                View view = iconPreview.view;

                float progress;
                // For the item at index 0 while isAnimating is set, progress is pinned at 1, so
                // that view jumps to its target position while its scale still follows the
                // animation.
                if (iconPreview.index != 0 || !iconPreview.isAnimating) {
                    progress = animatedValue;
                } else {
                    progress = 1.0F;
                }
                // Linear blend from the base translation to the target: with progress 0.25,
                // translationXBase 0 and targetX 100, translationX is 0.25 * 100 + 0 * 0.75 = 25.
                float translationX = progress * iconPreview.targetX + iconPreview.translationXBase * (1.0f - progress);
                float translationY = progress * iconPreview.targetY + iconPreview.translationYBase * (1.0f - progress);

                view.setTranslationX(translationX);
                view.setTranslationY(translationY);

                // Scale runs from scaleBase at value 0 to scaleDelta at value 1; with scaleBase 1,
                // scaleDelta 2 and value 0.5 it is 1.5.
                float scale = animatedValue * iconPreview.scaleDelta + iconPreview.scaleBase * (1.0f - animatedValue);
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;

            }
            case 4: {
                CollapsingToolbarLayout layout = (CollapsingToolbarLayout) target;
                // Comparing this int with the Integer read back unboxes it, so the check below
                // compares values, not references.
                int intValue = (Integer) animator.getAnimatedValue();
                // Repeated values are skipped, so nothing is redrawn unless the scrim alpha changes.
                // The toolbar is redrawn only when a content scrim is set.
                if (intValue != (Integer) readField(CollapsingToolbarLayout.class, layout, "scrimAlpha")) {
                    if (layout.getContentScrim() != null) {
                        View view = (View) readField(CollapsingToolbarLayout.class, layout, "toolbar");
                        if (view != null) {
                            ViewCompat.postInvalidateOnAnimation(view);
                        }
                    }
                    // Both invalidations are only posted for a later animation frame, so the draws
                    // they cause already see the alpha written here.
                    writeField(CollapsingToolbarLayout.class, layout, "scrimAlpha", intValue);
                    ViewCompat.postInvalidateOnAnimation(layout);
                }
                break;
            }
            case 5:
                ((View) target).invalidate();
                return;
            case 6: {
                float raw = (float) animator.getAnimatedValue();
                PicMotionActivity bindActivity = (PicMotionActivity) target;
                View view = bindActivity.binding.bottomLayout;
                // Both layouts shift down by the value times bottomLayout's measured height: 0
                // leaves them in place and 1 moves them by that full height.
                view.setTranslationY(view.getMeasuredHeight() * raw);
                PicMotionEditorBinding binding = bindActivity.binding;
                binding.dragUpLayout.setTranslationY(raw * binding.bottomLayout.getMeasuredHeight());
                break;
            }
            case 7: {
                AnimatedIndicator holder = (AnimatedIndicator) target;
                holder.progress = (Float) animator.getAnimatedValue();
                holder.host.invalidate();
                break;
            }
            case 8: {
                TabLayout tabLayout = (TabLayout) target;
                // The value is an absolute horizontal scroll position in pixels; the vertical
                // position is forced to 0.
                int nowTime = (int) ((Integer) animator.getAnimatedValue()).intValue();
                tabLayout.scrollTo(nowTime, 0);
                return;
            }
            case 9:
                ((CollapsingTextHelper) readField(TextInputLayout.class, target, "collapsingTextHelper"))
                        .setExpansionFraction((Float) animator.getAnimatedValue());
                break;
            case 10: {
                float scale = (Float) animator.getAnimatedValue();
                View view = (TextView) target;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            // Reached for any kind other than 0 to 10. The passed animator only decides when this
            // runs; the progress comes from the animator held in the shared state.
            default:
                MultiTaskHandler master = (MultiTaskHandler) target;
                FloatingMenuAnimator menuAnimator = (FloatingMenuAnimator) (((CallbackAdapter3) master.first).payload);
                SharedStateHelper sharedStateHelper = (SharedStateHelper) master.second;
                menuAnimator.progress = (Float) ((ValueAnimator) ((MenuAnimatorHolder) sharedStateHelper.object).animator).getAnimatedValue();
                menuAnimator.invalidateSelf();
                return;
        }
    }

    /**
     * Reads a private field of a Material class (kinds 2, 4 and 9 do what the library's own
     * listeners do, on members the library keeps private).
     */
    private static Object readField(Class<?> owner, Object instance, String name) {
        try {
            // getDeclaredField finds only fields that owner itself declares, so owner must be the
            // exact declaring class, neither a subclass nor a superclass of it.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the way readField reads; an int field accepts the boxed Integer because Field.set
     * unwraps it, and lookup failures surface as IllegalStateException.
     */
    private static void writeField(Class<?> owner, Object instance, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
