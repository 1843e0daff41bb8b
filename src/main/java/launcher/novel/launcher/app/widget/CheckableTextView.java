package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A text cell that can be checked, as the cells of the app picker: when checked it draws its
 * indicator (a check mark) at its top right corner. A click toggles it unless
 * {@link #checkOnClick} is off, in which case the owner sets the state itself.
 */
public class CheckableTextView extends TextView implements Checkable {

    public boolean checked;
    public boolean checkOnClick = true;
    public Drawable indicator;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick and toggles the cell even without a click
        // listener.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable state and redraws.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggled before super.performClick, so click listeners already see the new state.
        if (checkOnClick) {
            toggle();
        }
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked && indicator != null) {
            int width = indicator.getIntrinsicWidth();
            int height = indicator.getIntrinsicHeight();
            int right = getWidth() - getPaddingRight();
            // The indicator sits half the top padding down with its right edge at the right
            // padding, and is drawn at its intrinsic size.
            int top = getPaddingTop() / 2;
            indicator.setBounds(right - width, top, right, top + height);
            indicator.draw(canvas);
        }
    }
}
