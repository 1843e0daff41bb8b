/*
 * A text tab that registers itself as its own click listener and forwards a click to the outside
 * listener only when the tab is not already selected. A touch-down also asks a
 * TabIndicatorController grandparent to fade in.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TabIndicatorController;

public class SpinnerTabView extends AppCompatTextView implements View.OnClickListener, View.OnTouchListener {

    public View.OnClickListener clickListener = null;

    public SpinnerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers itself through super, while the override below only records the caller's
        // listener, so every click passes the selected check first.
        super.setOnClickListener(this);
    }

    public SpinnerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Reserves two extra slots in the drawable state array.
        return super.onCreateDrawableState(extraSpace + 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onClick(View v) {
        if (!v.isSelected()) {
            clickListener.onClick(v);
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        v.isSelected();
        // Returns false, so the touch is never consumed here.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On touch-down a TabIndicatorController grandparent fades in; the event then continues to
        // normal text view handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (Object) getParent().getParent() instanceof TabIndicatorController) {
            TabIndicatorController mitc = (TabIndicatorController) (Object) getParent().getParent();
            mitc.fadeIn();
        }

        return super.onTouchEvent(event);
    }
}
