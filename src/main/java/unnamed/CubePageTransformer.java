/*
 * Tilts workspace pages about the Y axis like a cube while scrolling, and dims or highlights their
 * backgrounds. onPageChanged does work only when paramInt differs from the value seen on the
 * previous call, which is kept in currentPage. While the view scrolls, each page overlapping the
 * viewport gets a rotation and background alpha from its offset to scrollX. Once scrollX lands on
 * a page boundary, all rotations are cleared and the current page and its neighbours are
 * highlighted.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.PagedView;

public final class CubePageTransformer implements PageChangeListener3 {
    /**
     * Static, so every instance shares the value last derived from a viewport width.
     */
    public static float rotationDistance = 480.0f;
    public int currentPage;

    @Override
    public final void onPageChanged(PagedView comp, int paramInt)
    {
        int myWidth = comp.viewportRect.width();
        // A zero width would make the scroll modulo below divide by zero.
        if (myWidth == 0)
            return;

        if (this.currentPage != paramInt)
        {
            this.currentPage = paramInt;
            rotationDistance = (float) (myWidth * 8 / 9.0);
            int scrollX = comp.getScrollX();

            for (int i = 0; i < comp.getChildCount(); i++)
            {
                int left = myWidth * i;
                int right = left + myWidth;
                // Skips pages lying wholly outside the visible window from scrollX to scrollX plus
                // one width.
                if ((left > scrollX + myWidth) || (right < scrollX))
                {
                    continue;
                }

                View v = comp.getChildAt(i);

                // Example: width 900 gives rotationDistance 800; page 1 (left 900) at scrollX 450
                // gets r = -((450 - 900) / 800) * 10 = 5.625, so its rotation is -5.625 and its
                // alpha is sqrt(0.5625) = 0.75.
                float r = -((scrollX - left) / CubePageTransformer.rotationDistance) * 10f;

                if (r > 90 || r < -90)
                    continue;

                v.setRotationY(-r);
                // A child that is not a CellLayout fails the cast here and keeps only its
                // rotation.
                try {
                    float k = Math.abs(r) / 10f;
                    if (k > 1f) {
                        k = (float) (k - 1.0);
                    }
                    k = (float) Math.sqrt(k);
                    // Alpha is held at 0.3 or more, so tilted pages never fade out fully.
                    k = Math.max(k, 0.3f);
                    ((CellLayout) v).setBackgroundAlpha(k);
                } catch (Exception e) { }
            }

            if (scrollX % myWidth == 0)
            {
                double diff = paramInt;
                double temp = myWidth / 2.0;
                // at either end of the workspace no neighbour pages are highlighted
                boolean flag = true;
                // Highlighting is turned off when paramInt is within half a width of either end
                // and the current page is one of the two pages at that end.
                if (diff - temp <= 0 && (comp.currentPage == 0 || comp.currentPage == 1))
                {
                    flag = false;
                }
                else if (diff - (comp.getChildCount() * myWidth - temp) >= 0
                        && (comp.currentPage == comp.getChildCount() - 1 || comp.currentPage == comp.getChildCount() - 2))
                {
                    flag = false;
                }

                for (int i = 0; i < comp.getChildCount(); i++)
                {
                    View v = comp.getChildAt(i);
                    v.setRotationY(0.0f);
                    try {
                        if (flag)
                        {
                            // The current page and the pages on each side of it get a 0.3
                            // highlight; every other page gets background alpha 0.
                            if (i == comp.currentPage || i == comp.currentPage - 1 || i == comp.currentPage + 1)
                            {
                                CellLayout cl = (CellLayout) v;
                                cl.highlightAlpha = 0.3f;

                                cl.post(new PostCallback(14, cl));

                            }
                            else
                            {
                                ((CellLayout) v).setBackgroundAlpha(0.0f);
                            }

                        }
                        else
                        {
                            ((CellLayout) v).setBackgroundAlpha(0.0f);
                        }
                    } catch (Exception e) { }
                }
            }
        }
    }
}
