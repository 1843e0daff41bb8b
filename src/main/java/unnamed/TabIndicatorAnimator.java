/*
 * Moves a tab indicator between two tabs as the fraction goes from 0 to 1. In mode 0 it slides:
 * both edges travel, but the leading edge uses a sine curve and the trailing edge one minus a
 * cosine, so the indicator stretches and then catches up. Every other mode keeps it on the start
 * tab until fraction 0.5, then on the end tab, with the alpha computed for each half.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorBase {
    public final int mode;

    public TabIndicatorAnimator(int sucks) {
        super(27);
        mode = sucks;
    }

    @Override
    public final void interpolate(TabLayout layout, View start, View end, float fraction, Drawable indicator) {
        float alpha1, alpha2;
        switch (mode) {
        default:
            View s;
            if (fraction < .5F) {
                s = start;
            } else {
                s = end;
            }
            RectF rect = TabIndicatorBase.boundsOf(layout, s);
            // Below 0.5 the alpha is mapped from the first half of the range, and from 0.5 up from
            // the second, so it drops and then rises across the jump to the end tab.
            if (fraction < .5F) {
                alpha2 = Interpolators.toDistributeY(1F, 0F, 0F, .5F, fraction);
            } else {
                alpha2 = Interpolators.toDistributeY(0F, 1F, .5F, 1F, fraction);
            }
            indicator.setBounds((int) rect.left, indicator.getBounds().top, (int) rect.right, indicator.getBounds().bottom);
            indicator.setAlpha((int) (alpha2 * 0xFF));
            break;
            
        case 0:
            RectF rectf1 = boundsOf(layout, start);
            RectF rectf2 = boundsOf(layout, end);
            // Moving right, the right edge leads. At fraction 0.5, sin(pi/4) is about 0.71 and 1 -
            // cos(pi/4) about 0.29, so the right edge gets 0.71 and the left 0.29; moving left
            // swaps the two.
            if (rectf1.left < rectf2.left) {
                alpha1 = (float) (1d - Math.cos(Math.PI * fraction / 2d));
                alpha2 = (float) Math.sin(Math.PI * fraction / 2d);
            } else {
                alpha1 = (float) Math.sin(Math.PI * fraction / 2d);
                alpha2 = (float) (1d - Math.cos(Math.PI * fraction / 2d));
            }
            indicator.setBounds(Interpolators.lerpInt((int) rectf1.left, alpha1, (int) rectf2.left), indicator.getBounds().top, Interpolators.lerpInt((int) rectf1.right, alpha2, (int) rectf2.right), indicator.getBounds().bottom);
        }
    }
}
