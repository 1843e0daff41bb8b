/*
 * A horizontal scroll view that paints a tab selection indicator beneath its children, keeping all
 * indicator state in one TabIndicatorController built from styled attributes. onFinishInflate must
 * run first: it resolves the scroll target, the required tab container and the axis. dispatchDraw
 * then uses the controller's selected index and position offset to draw a bar that slides and
 * resizes between two tabs, plus an optional line that spreads across the strip. setAlpha and
 * getAlpha send the view's alpha to the indicator paint instead of to the view.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import launcher.novel.launcher.app.v2.R;

import unnamed.DrawingUtils;
import unnamed.TabIndicatorController;
import unnamed.ThemeAttrs;
import unnamed.SizeProvider;
import unnamed.ViewUtil;
import unnamed.MathHelper;

public class SlidingTabIndicatorScrollView extends HorizontalScrollView {

    /**
     * Holds all drawing, axis and alpha state; onFinishInflate fills in its views, dispatchDraw
     * reads them and setAlpha writes its alpha.
     */
    public final TabIndicatorController tabIndicator;

    public SlidingTabIndicatorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes go into the controller's constructor, and the array is recycled
        // right after, so it is not kept past construction.
        final TypedArray thArr =
            context.obtainStyledAttributes(attrs, ThemeAttrs.TAB_INDICATOR_ATTRS, 0, 0);
        tabIndicator = new TabIndicatorController(this, thArr);
        thArr.recycle();
    }

    /**
     * The indicator is drawn first and the children last, so tabs paint over it; nothing is drawn
     * while the controller has no paged view.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        TabIndicatorController indicator = this.tabIndicator;
        float[] hsv = indicator.hsv;
        int indicatorHeight = indicator.thickness;
        View host = indicator.scrollView;
        Paint paint = indicator.paint;
        if (indicator.pagedView != null) {
            int minHeight;
            // Fade mode 4 takes its minimum bar thickness from SizeProvider size 3; every other
            // mode uses the controller's thickness.
            if (indicator.fadeMode == 4) {
                minHeight = SizeProvider.getInstance().getSize(3);
            } else {
                minHeight = indicatorHeight;
            }
            // Fade mode 3 keeps the bar at that minimum instead of the host's full size across the
            // axis.
            boolean fixedSize = indicator.fadeMode == 3;
            int childCount = indicator.tabContainer.getChildCount();
            // childCount is taken before updateSelectedIndex, so the rest of the pass uses the count
            // from before the refresh.
            if (childCount != 0) {
                indicator.updateSelectedIndex();
            }
            if (childCount > 0) {
                float offset = indicator.positionOffset;
                ViewGroup tabStrip = indicator.tabContainer;
                float fraction;
                View toTab;
                View fromTab;
                // A negative offset moves from the start-index tab into the selected one, so -0.25
                // gives fraction 0.75; otherwise the move goes from the selected tab toward the
                // end-index tab, with fraction 0 when that tab does not exist.
                if (offset < 0.0F) {
                    fromTab = tabStrip.getChildAt(indicator.getStartIndex());
                    toTab = indicator.tabContainer.getChildAt(indicator.selectedIndex);
                    fraction = indicator.positionOffset + 1.0F;
                } else {
                    fromTab = tabStrip.getChildAt(indicator.selectedIndex);
                    toTab = indicator.tabContainer.getChildAt(indicator.getEndIndex());
                    if (toTab == null) {
                        fraction = 0.0F;
                    } else {
                        fraction = indicator.positionOffset;
                    }
                }
                if (fromTab != null || toTab != null) {
                    View tabScrollView = indicator.scrollTarget;
                    // The tab scroll view's scroll minus the host's scroll along the axis,
                    // subtracted from every tab edge below so the bar follows scrolled tabs.
                    int scroll = (tabScrollView == null ? 0
                            : indicator.vertical ? tabScrollView.getScrollY() : tabScrollView.getScrollX())
                            - (host == null ? 0 : indicator.vertical ? host.getScrollY() : host.getScrollX());
                    int fromStart;
                    int fromEnd;
                    if (fromTab == null) {
                        fromStart = 0;
                        fromEnd = 0;
                    } else {
                        fromStart = indicator.getStartPosition(fromTab) - scroll;
                        fromEnd = indicator.getEndPosition(fromTab) - scroll;
                    }
                    int toStart;
                    int toEnd;
                    // fromTab is non-null here because of the check above; both target edges
                    // collapse onto its end edge, so the bar shrinks toward it.
                    if (toTab == null) {
                        toStart = indicator.getEndPosition(fromTab) - scroll;
                        toEnd = toStart;
                    } else {
                        toStart = indicator.getStartPosition(toTab) - scroll;
                        toEnd = indicator.getEndPosition(toTab) - scroll;
                    }
                    int scrollViewStart = indicator.getStartPosition(indicator.scrollTarget);
                    int fromLeft = fromStart + scrollViewStart;
                    int fromRight = fromEnd + scrollViewStart;
                    int toLeft = toStart + scrollViewStart;
                    int toRight = toEnd + scrollViewStart;
                    int size;
                    // Size is the bar's bottom edge: the minimum in mode 3, otherwise the host's
                    // extent across the axis (width when vertical, height when horizontal).
                    if (fixedSize) {
                        size = minHeight;
                    } else {
                        int right;
                        int left;
                        if (indicator.vertical) {
                            right = host.getRight();
                            left = host.getLeft();
                        } else {
                            right = host.getBottom();
                            left = host.getTop();
                        }
                        size = right - left;
                    }
                    float currentOffset = indicator.positionOffset;
                    int position = indicator.selectedIndex;
                    int currentColor;
                    int fromColor;
                    int toColor;
                    // A neighbour tab supplies a color only when its index lies in [0,
                    // childCount); otherwise source and target both use the selected tab's color.
                    if (currentOffset < 0.0F) {
                        currentColor = indicator.getTabColor(position);
                        if (indicator.getStartIndex() >= 0 && indicator.getStartIndex() < childCount) {
                            fromColor = indicator.getTabColor(indicator.getStartIndex());
                            toColor = currentColor;
                        } else {
                            fromColor = currentColor;
                            toColor = fromColor;
                        }
                    } else {
                        currentColor = indicator.getTabColor(position);
                        if (indicator.getEndIndex() >= 0 && indicator.getEndIndex() < childCount) {
                            toColor = indicator.getTabColor(indicator.getEndIndex());
                            fromColor = currentColor;
                        } else {
                            fromColor = currentColor;
                            toColor = fromColor;
                        }
                    }
                    // Default top: fade mode 1 spans the host's full cross-axis size, and other
                    // modes stand minHeight tall.
                    int top = indicator.fadeMode != 1
                            ? size - minHeight
                            : size - (indicator.vertical ? host.getWidth() : host.getHeight());
                    int edgeColor;
                    float progress;
                    if (toTab == null) {
                        // With no target tab the height blends from minHeight at fraction 0 to the
                        // thickness at fraction 1; with thickness 8, minHeight 4 and fraction 0.5
                        // it is 6, so top is size - 6.
                        if (indicator.fadeMode != 1) {
                            top = size - MathHelper.roundToInt(indicatorHeight * fraction + (1.0F - fraction) * minHeight);
                            toColor = fromColor;
                            edgeColor = toColor;
                            progress = fraction;
                        } else {
                            // Brighten the color of the last tab
                            Color.colorToHSV(fromColor, hsv);
                            hsv[2] *= 1.2F;
                            edgeColor = Color.HSVToColor(hsv);
                            int hostSize = indicator.vertical ? host.getWidth() : host.getHeight();
                            toColor = fromColor;
                            top = size - hostSize;
                            // Mode 1 runs progress backwards here, so its rising rectangle gets
                            // shorter as fraction grows.
                            progress = 1.0F - fraction;
                        }
                    } else {
                        // Coming from no tab, the height blends the other way, from the thickness
                        // at fraction 0 to minHeight at 1; mode 1 instead takes the target color
                        // with its HSV value raised by 1.2 and spans the host.
                        if (fromTab == null) {
                            int barHeight;
                            if (indicator.fadeMode != 1) {
                                barHeight = MathHelper.roundToInt((1.0F - fraction) * indicatorHeight + minHeight * fraction);
                            } else {
                                Color.colorToHSV(toColor, hsv);
                                hsv[2] *= 1.2F;
                                fromColor = Color.HSVToColor(hsv);
                                barHeight = indicator.vertical ? host.getWidth() : host.getHeight();
                            }
                            top = size - barHeight;
                        }
                        edgeColor = fromColor;
                        progress = fraction;
                    }
                    // Only the spreading line and the mode 1 rectangle use the interpolated
                    // progress; the bar's position uses the raw fraction.
                    float interpolation = indicator.interpolator.getInterpolation(progress);
                    int barExtent = size - top;
                    int hostLength = indicator.vertical ? host.getHeight() : host.getWidth();
                    View strip = indicator.tabContainer;
                    // The longer of the host and the tab strip along the axis, so the line can
                    // span a strip wider than the host.
                    int length = Math.max(hostLength, indicator.vertical ? strip.getHeight() : strip.getWidth());
                    int center = DrawingUtils.center(toRight, toLeft, 2, toLeft);
                    // Distance from the center to the farther end of that length, so at
                    // interpolation 1 the line covers the whole length; with length 400 and center
                    // 100, reach is 300.
                    int reach = Math.max(center, length - center);
                    float centerPosition = center;
                    float spread = reach * interpolation;
                    int hostStart = indicator.getStartPosition(host);
                    float lowEdge = centerPosition - spread;
                    int lowEdgeInt = (int) lowEdge;
                    // Floors the low edge by hand because the int cast truncates toward zero: -2.5
                    // casts to -2 and becomes -3; the result is kept at or after the host start.
                    int lineStart = Math.max(hostStart, lowEdge - lowEdgeInt < 0.0F ? lowEdgeInt - 1 : lowEdgeInt);
                    int hostEnd = indicator.getStartPosition(host) + length;
                    float highEdge = centerPosition + spread;
                    int highEdgeInt = (int) highEdge;
                    // Ceils the high edge the same way (10.2 becomes 11) and keeps it at or before
                    // the host start plus length.
                    int lineEnd = Math.min(hostEnd, highEdge - highEdgeInt > 0.0F ? highEdgeInt + 1 : highEdgeInt);
                    int underlineHeight = indicator.indicatorHeight;
                    // A height of -1 means derive it from the fade mode: mapped case 1 takes
                    // SizeProvider size 3, every other case gets 0, which skips the line.
                    if (underlineHeight == -1) {
                        int modeCase = DrawingUtils.MODE_SWITCH_MAP[DrawingUtils.modeOrdinal(indicator.fadeMode)];
                        if (modeCase != 1) {
                            if (modeCase != 2 && modeCase != 3) {
                                SizeProvider.getInstance().getSize(2);
                            }
                            underlineHeight = 0;
                        } else {
                            underlineHeight = SizeProvider.getInstance().getSize(3);
                        }
                    }
                    float remaining = 1.0F - fraction;
                    // The bar's edges move linearly from the source tab to the target; with source
                    // 0..100, target 100..220 and fraction 0.25 the bar spans 25..130.
                    int barStart = MathHelper.roundToInt(toLeft * fraction + fromLeft * remaining);
                    int barEnd = MathHelper.roundToInt(toRight * fraction + fromRight * remaining);
                    // From here fromLeft only feeds the mode 1 rectangle, which then starts at the
                    // target's left edge.
                    if (toTab != null) {
                        fromLeft = toLeft;
                    }
                    // Alpha is set after the color because setColor also replaces the paint's
                    // alpha.
                    paint.setColor(-9079435);
                    paint.setAlpha(indicator.indicatorAlpha);
                    // Mode 1 draws the whole bar; other modes draw only the part before lineStart
                    // here and the part after it below.
                    if (indicator.fadeMode == 1) {
                        indicator.drawIndicator(barStart, top, barEnd, size, canvas, paint);
                    } else if (barStart < lineStart) {
                        indicator.drawIndicator(barStart, top, Math.min(barEnd, lineStart), size, canvas, paint);
                    }
                    paint.setColor(-9079435);
                    paint.setAlpha(indicator.indicatorAlpha);
                    if (indicator.fadeMode != 1) {
                        if (lineStart < barEnd) {
                            indicator.drawIndicator(Math.max(barStart, lineStart), top, barEnd, size, canvas, paint);
                        }
                    } else {
                        // Mode 1 draws a rectangle rising from the bottom by barExtent times
                        // progress, spanning from the line start to the lesser of the line end and
                        // the target's right edge.
                        float rectLeft = Math.max(lineStart, fromLeft);
                        float rectBottom = size;
                        indicator.drawIndicator(rectLeft, rectBottom - barExtent * progress, Math.min(lineEnd, toRight),
                                rectBottom, canvas, paint);
                    }
                    // The full length is painted in the edge color first, then the spreading span
                    // from lineStart to lineEnd in the target color over it.
                    if (underlineHeight > 0) {
                        paint.setColor(edgeColor);
                        paint.setAlpha(indicator.indicatorAlpha);
                        float lineTop = size - underlineHeight;
                        float lineBottom = size;
                        indicator.drawIndicator(indicator.getStartPosition(host), lineTop, indicator.getStartPosition(host) + length,
                                lineBottom, canvas, paint);
                        paint.setColor(toColor);
                        paint.setAlpha(indicator.indicatorAlpha);
                        indicator.drawIndicator(lineStart, lineTop, lineEnd, lineBottom, canvas, paint);
                    }
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The indicator alpha scaled back to 0..1, so 255 reads as 1.0.
     */
    @Override
    public final float getAlpha() {
        return tabIndicator.indicatorAlpha / 255f;
    }

    /**
     * Sets the scroll target, tab container and axis that dispatchDraw later reads, the container
     * without a null check.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        TabIndicatorController indicator = this.tabIndicator;
        View host = indicator.scrollView;
        // The host is the scroll target when it scrolls itself; otherwise its child with id
        // tab_scrollview is.
        if (ViewUtil.isScrollingView(host)) {
            indicator.scrollTarget = host;
        } else {
            indicator.scrollTarget = host.findViewById(R.id.tab_scrollview);
        }
        ViewGroup tabs = (ViewGroup) host.findViewById(android.R.id.tabs);
        indicator.tabContainer = tabs;
        // A ScrollView target makes the indicator vertical; otherwise a LinearLayout tab
        // container's orientation decides, and anything else counts as horizontal.
        if (indicator.scrollTarget instanceof ScrollView) {
            indicator.vertical = true;
        } else if (tabs instanceof LinearLayout) {
            indicator.vertical = ((LinearLayout) tabs).getOrientation() == LinearLayout.VERTICAL;
        } else {
            indicator.vertical = false;
        }
        // The axis is set first, but inflation fails here when the tab container is missing.
        if (indicator.tabContainer == null) {
            throw new Resources.NotFoundException("Missing required child android.R.id.tabs");
        }
    }

    /**
     * Returning true tells the framework the view applies alpha itself, so view alpha is not
     * applied to its drawing.
     */
    @Override
    public final boolean onSetAlpha(int alpha) {
        return true;
    }

    /**
     * Skips the superclass: the value goes only to the indicator, scaled to 0..255 (1.0 gives
     * 255), and the host is invalidated so the next draw uses it.
     */
    @Override
    public final void setAlpha(float alpha) {
        int mAlpha = MathHelper.roundToInt(alpha * 255f);
        tabIndicator.indicatorAlpha = mAlpha;
        tabIndicator.paint.setAlpha(mAlpha);
        tabIndicator.scrollView.invalidate();
    }
}
