package launcher.novel.launcher.app.views;

import android.animation.AnimatorSet;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.dragndrop.DragLayer;

/**
 * The popup of the drawer's fast scroller: a large letter on a bubble, shown in the drag layer
 * beside the scroller while it is dragged, and faded out after.
 */
public class GuideTips extends TransientViewHolder {
    public Launcher launcher;
    public DragLayer dragLayer;
    public TypefaceTextView popupView;
    public int popupSize;
    public int popupWidth;
    public Paint paint;
    public Drawable background;
    public AnimatorSet fadeAnimator;

    public GuideTips() {
    }

    /**
     * Puts the popup's look together once its parts are set: the bubble behind the centred
     * text, at the popup's size. The popup is shown in the drag layer, and leaves it when its
     * fade ends.
     */
    public void setup() {
        // popupView, background and dragLayer must be set before this runs.
        popupView.setBackground(background);
        popupView.setGravity(Gravity.CENTER);
        popupView.setIncludeFontPadding(false);
        // The size is fixed both by the layout params and by the minimums, so short text cannot
        // shrink the bubble.
        popupView.setLayoutParams(new FrameLayout.LayoutParams(popupWidth, popupSize));
        popupView.setMinimumWidth(popupWidth);
        popupView.setMinimumHeight(popupSize);
        if (paint != null) {
            popupView.getPaint().setAntiAlias(paint.isAntiAlias());
        }
        // Set last, so the holder only gets a popup whose look is complete.
        view = popupView;
        container = dragLayer;
    }
}
