/*
 * Clips its own drawing to the top fraction of its height given by revealProgress, so values
 * between 0 and 1 reveal the content downward from the top, and a value of exactly 1 draws it
 * unclipped.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.HideRulerListener;
import unnamed.ActionBarHelper;

public class WipeRevealFrameLayout extends FrameLayout {

    public float revealProgress = 1f;

    public WipeRevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HideRulerListener(6, this);
    }

    @Override
    public final void draw(Canvas canvas) {
        int restoreTo = -1;
        if (revealProgress != 1.0f) {
            restoreTo = canvas.save();
            // For example, revealProgress 0.25 on a 400px-tall view keeps only rows 0 to 100
            // visible.
            canvas.clipRect(0, 0, getMeasuredWidth(), Math.round(revealProgress * getMeasuredHeight()));
        }
        super.draw(canvas);
        if (restoreTo > 0) {
            canvas.restoreToCount(restoreTo);
        }
    }
}
