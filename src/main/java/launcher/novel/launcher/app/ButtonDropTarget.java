package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import launcher.novel.launcher.app.dragndrop.DragLayer;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.v2.R;

import unnamed.DispatchRunnable;
import unnamed.DragController;
import unnamed.DragListener;
import unnamed.DragShadowView;
import unnamed.DropInfo;
import unnamed.DropTarget;
import unnamed.ItemInfo;

/**
 * A button on the drop target bar (remove, uninstall, app info). It shows itself for the drags it
 * supports, turns to its hover color while an item is over it, and takes the dropped item: the
 * drag view shrinks into the button's icon, then {@link #completeDrop} does the work.
 */
public abstract class ButtonDropTarget extends TextView implements DropTarget, DragListener, View.OnClickListener {

    /**
     * Shared scratch location, only valid right after it is filled.
     */
    public static final int[] TEMP_LOCATION = new int[2];

    /**
     * How long the drag view takes to shrink into the button after a drop, in ms.
     */
    public static final int DRAG_VIEW_DROP_DURATION = 285;

    /**
     * Looked up once from the context; the drag layer and the drag controller are reached through
     * it.
     */
    public final Launcher launcher;
    /**
     * onDrop calls this without a null check, so it must be set before the first drop.
     */
    public DropTargetBar dropTargetBar;

    /**
     * Whether this target takes part in the current drag.
     */
    public boolean active;
    /**
     * Set again at every drag start. In an accessible drag the item is dropped by a click, and the
     * distance threshold does not apply.
     */
    public boolean accessibleDrag;
    /**
     * A drag must have travelled this far (px) before the target takes a drop, so a long press
     * that ends where it started is not dropped here.
     */
    public final int dragDistanceThreshold;
    /**
     * Label and colors as inflated. They are kept so the hover tint can be undone.
     */
    public CharSequence text;
    public ColorStateList originalTextColor;
    public int hoverColor;
    public Drawable drawable;

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = Launcher.getLauncher(context);
        dragDistanceThreshold = getResources().getDimensionPixelSize(R.dimen.drag_distanceThreshold);
        hoverColor = getResources().getColor(R.color.drop_target_hover);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        text = getText();
        originalTextColor = getTextColors();
        setContentDescription(text);
    }

    /**
     * Shows the icon at resId before the label, tinted like the label.
     */
    public final void setDrawable(int resId) {
        // mutate() keeps the tint set here from changing other drawables loaded from the same
        // resource.
        drawable = getContext().getDrawable(resId).mutate();
        drawable.setTintList(getTextColors());
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Changes the label, and the content description with it.
     */
    public final void updateText(int resId) {
        text = getResources().getString(resId);
        setText(text);
        setContentDescription(text);
    }

    public final void setTextAndIconColor(int color) {
        setTextColor(color);
        if (drawable != null) {
            drawable.setTint(color);
        }
    }

    @Override
    public void onDragEnter(DropInfo d) {
        d.dragView.setTint(hoverColor);
        setTextAndIconColor(hoverColor);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onDragOver(DropInfo d) {
    }

    @Override
    public void onDragExit(DropInfo d) {
        // While the drag goes on the view gets its own colors back; once it is complete (dropped
        // here) it keeps the hover tint while it shrinks into the button.
        if (!d.dragComplete) {
            d.dragView.setTint(0);
            resetHoverColor();
        } else {
            d.dragView.setTint(hoverColor);
        }
    }

    public final void resetHoverColor() {
        setTextColor(originalTextColor);
        if (drawable != null) {
            drawable.setTintList(originalTextColor);
        }
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        // An earlier drag may have ended while the item hovered here, so the hover color is
        // cleared at every start.
        active = supportsDrop(dragObject.dragInfo);
        resetHoverColor();
        // GONE rather than INVISIBLE, so that targets which cannot take this item leave no gap on
        // the bar.
        setVisibility(active ? View.VISIBLE : View.GONE);
        accessibleDrag = options.isAccessibleDrag;
        // The click listener exists only for an accessible drag; onDragEnd removes it.
        setOnClickListener(accessibleDrag ? this : null);
    }

    @Override
    public void onDragEnd() {
        active = false;
        setOnClickListener(null);
    }

    @Override
    public final boolean acceptDrop(DropInfo dragObject) {
        // Accepts the same items that made the target visible; isDropEnabled adds the distance
        // rule on top.
        return supportsDrop(dragObject.dragInfo);
    }

    /**
     * Whether this target can take the given item.
     */
    public abstract boolean supportsDrop(ItemInfo info);

    /**
     * Does the target's work on a dropped item, once the drop animation is over.
     */
    public abstract void completeDrop(DropInfo d);

    /**
     * The same work for an accessibility action on the item's view, without a drag.
     */
    public abstract void onAccessibilityDrop(View view, ItemInfo item);

    @Override
    public boolean isDropEnabled() {
        // For example, with a threshold of 20 px, a touch drag that has moved 12 px in total is
        // not enabled here.
        return active && (accessibleDrag || launcher.dragController.totalDistance >= dragDistanceThreshold);
    }

    /**
     * Shrinks the drag view into this button's icon, then completes the drop, ends the bar's
     * deferred drag end and returns the launcher to its normal state (DispatchRunnable kind 4).
     */
    @Override
    public void onDrop(DropInfo d) {
        DragLayer dragLayer = launcher.dragLayer;
        final DragShadowView dragView = d.dragView;
        Rect from = new Rect();
        dragLayer.getViewRectRelativeToSelf(from, dragView);
        Rect to = getIconRect(d);
        // For example, a drag view 200 px wide and an icon 50 px wide give a scale of 0.25. A zero
        // width keeps a scale of 1 and so avoids an infinite or NaN scale.
        final float scale = from.width() > 0 ? (float) to.width() / from.width() : 1.0f;
        final float startX = dragView.getTranslationX();
        final float startY = dragView.getTranslationY();
        // The offsets are in drag layer coordinates and are added to the view's current
        // translation.
        final float deltaX = to.left - from.left;
        final float deltaY = to.top - from.top;
        // This must run before the animation starts, so the bar is still there when the end
        // runnable ends the drag for it.
        dropTargetBar.deferOnDragEnd();
        final Runnable onAnimationEnd = new DispatchRunnable(this, 4, d);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(DRAG_VIEW_DROP_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(2.0f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                // With the pivot at the top left, scaling keeps that corner on the path toward
                // to.left and to.top.
                dragView.setPivotX(0.0f);
                dragView.setPivotY(0.0f);
                dragView.setTranslationX(startX + deltaX * t);
                dragView.setTranslationY(startY + deltaY * t);
                // The scale goes from 1 at t = 0 to scale at t = 1. With scale 0.25 it is 0.625 at
                // t = 0.5.
                float s = 1.0f + (scale - 1.0f) * t;
                dragView.setScaleX(s);
                dragView.setScaleY(s);
                // Alpha goes from 1 down to 0.1, never to 0.
                dragView.setAlpha(1.0f - 0.9f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The drop work runs first. The view is removed and the drag ended only
                // afterwards, and only if nothing has removed the view yet.
                onAnimationEnd.run();
                // The drag controller left the view and the end of the drag to this animation.
                if (dragView.getParent() != null) {
                    dragView.dragLayer.removeView(dragView);
                    launcher.dragController.endDrag();
                }
            }
        });
        // The drag controller must not remove the view while it animates here.
        d.deferDragViewCleanup = true;
        animator.start();
    }

    /**
     * The rect, in drag layer coordinates, of this button's icon scaled to the drag view's size,
     * where a dropped item ends.
     */
    public final Rect getIconRect(DropInfo dragObject) {
        // Without an icon the drag view's own size is used, so both centering offsets below are 0.
        int viewWidth = dragObject.dragView.getMeasuredWidth();
        int viewHeight = dragObject.dragView.getMeasuredHeight();
        int drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : viewWidth;
        int drawableHeight = drawable != null ? drawable.getIntrinsicHeight() : viewHeight;
        DragLayer dragLayer = launcher.dragLayer;

        Rect to = new Rect();
        dragLayer.getViewRectRelativeToSelf(to, this);

        final int width = drawableWidth;
        final int height = drawableHeight;
        final int left;
        final int right;
        // The icon is the relative start drawable, so in right-to-left layouts it sits at the
        // right edge, inside the padding.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            right = to.right - getPaddingRight();
            left = right - width;
        } else {
            left = to.left + getPaddingLeft();
            right = left + width;
        }
        // Centers the icon vertically in the button. For example, a 48 px button with a 24 px icon
        // puts it 12 px below the top.
        final int top = to.top + (getMeasuredHeight() - height) / 2;
        final int bottom = top + height;
        to.set(left, top, right, bottom);

        // Center the destination rect about the trash icon
        final int xOffset = -(viewWidth - width) / 2;
        final int yOffset = -(viewHeight - height) / 2;
        to.offset(xOffset, yOffset);
        return to;
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        super.getHitRect(outRect);
        // Shared by every target. It is reset to the view's own origin because it still holds the
        // previous caller's values.
        int[] coords = TEMP_LOCATION;
        coords[0] = 0;
        coords[1] = 0;
        launcher.dragLayer.getDescendantCoordRelativeToSelf(this, coords, false);
        // getHitRect gives the size. Only the origin is replaced, with the view's place in the
        // drag layer.
        outRect.offsetTo(coords[0], coords[1]);
    }

    /**
     * During an accessible drag, a click on the target drops the item here.
     */
    @Override
    public void onClick(View v) {
        DragController controller = launcher.dragController;
        // A click with no running drag does nothing.
        if (controller.dragObject != null && controller.isDragActive()) {
            controller.dropOnTarget(this, null);
            // Cleanup runs after the drop, so the drop still sees the drag state.
            controller.cleanup();
        }
    }
}
