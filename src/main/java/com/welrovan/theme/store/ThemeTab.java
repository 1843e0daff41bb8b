/*
 * Draws a horizontal strip of ThemeTabItem tabs, with a rounded indicator bar under the selected
 * tab that follows ViewPager swipes. addTab inflates each tab and records its title padding. The
 * indicator's left and right edges come from updateIndicator or, during a swipe, from
 * onPageScrolled; its top and bottom come from onMeasure. onDraw paints it only after
 * setUpWithPager has registered this view as the pager's listener, and caps its width around its
 * centre. selectedIndex is shared by setCurrentTab, onPageSelected and the snap in
 * onPageScrollStateChanged.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import launcher.novel.launcher.app.v2.R;

import unnamed.RippleCompleteListener;

public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    public final Context context;
    public int measuredWidth;
    public int selectedTextColor;
    public int unselectedTextColor;
    public int indicatorColor;
    /**
     * Title padding of the most recently added tab. This one pair insets the indicator for every
     * tab.
     */
    public int tabPaddingLeft;
    public int tabPaddingRight;
    public final Paint indicatorPaint;
    public final RectF indicatorRect;
    /**
     * Reused rect for the width-capped indicator, so onDraw allocates nothing.
     */
    public final RectF scaledIndicatorRect;
    public final int indicatorMaxWidth;
    /**
     * onDraw paints nothing until setUpWithPager sets this.
     */
    public boolean pagerAttached = false;
    public int indicatorHeight = 6;
    public int indicatorRadius = 3;
    public int selectedIndex = 0;
    /**
     * Set after the first layout, so the indicator is repositioned from real child bounds only
     * once.
     */
    public boolean laidOut = false;

    public ThemeTab(Context context, AttributeSet as) {
        super(context, as);
        this.indicatorColor = Color.BLACK;
        this.selectedTextColor = Color.BLACK;
        this.unselectedTextColor = Color.GRAY;
        this.indicatorRadius = 3;
        this.indicatorHeight = 6;
        this.scaledIndicatorRect = new RectF();
        this.selectedIndex = 0;
        this.laidOut = false;
        this.context = context;
        // Orientation 0 is horizontal and layout direction 0 is left-to-right, so tabs run left to
        // right in the order they are added.
        this.setOrientation(0);
        this.setLayoutDirection(0);
        // Needed for onDraw to run, because a LinearLayout skips its own drawing by default.
        this.setWillNotDraw(false);

        int selectedColor = this.getResources().getColor(R.color.theme_top_tab_selected_color);
        int unselectedColor = this.getResources().getColor(R.color.theme_top_tab_unselected_color);
        int indicatorColor = this.getResources().getColor(R.color.theme_top_tab_indicator_color);
        // Resource colors and sizes replace the defaults set above.
        this.selectedTextColor = selectedColor;
        this.unselectedTextColor = unselectedColor;
        this.indicatorColor = indicatorColor;
        this.indicatorRadius = this.getResources()
                .getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_radius);
        this.indicatorHeight = this.getResources()
                .getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_height);
        this.indicatorMaxWidth = this.getResources()
                .getDimensionPixelOffset(R.dimen.theme_top_tab_indicator_max_width);
        this.indicatorRect = new RectF();
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setColor(this.indicatorColor);
    }

    public final void addTab(int tabId, String title, RippleCompleteListener listener) {
        ThemeTabItem tabItem = new ThemeTabItem(context);
        tabItem.context = context;
        tabItem.tabId = tabId;
        tabItem.title = title;
        tabItem.initViews();

        RippleView rippleView = tabItem.findViewById(R.id.theme_tab_rv);
        TextView titleView = tabItem.findViewById(R.id.textview);
        tabPaddingLeft = titleView.getPaddingLeft();
        tabPaddingRight = titleView.getPaddingRight();
        rippleView.completeListener = listener;
        addView(tabItem, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Children may still have zero bounds at this point; onLayout repeats this once real
        // bounds exist.
        updateIndicator(getChildAt(selectedIndex));
    }

    public final void updateIndicator(View view) {
        if (view == null) {
            return;
        }
        // The indicator spans the tab minus its title padding. For example, a tab from 0 to 100
        // with 10px padding on each side gives 10 to 90.
        indicatorRect.left = view.getLeft() + tabPaddingLeft;
        indicatorRect.right = view.getRight() - tabPaddingRight;
        this.invalidate();
    }

    public final void updateTextColors(int selected) {
        for (int index = 0; index < getChildCount(); ++index) {
            View childView = this.getChildAt(index);

            // Children without a textview are skipped.
            TextView titleView = childView.findViewById(R.id.textview);
            if (titleView == null) {
                continue;
            }

            if (index == selected) {
                titleView.setTextColor(selectedTextColor);
                // setTextAppearance(int) needs API 23, so older devices get only the color change.
                if (Build.VERSION.SDK_INT >= 23) {
                    titleView.setTextAppearance(R.style.themeTopTabSelectedTextAppearance);
                }
            } else  {
                titleView.setTextColor(unselectedTextColor);
                if (Build.VERSION.SDK_INT >= 23) {
                    titleView.setTextAppearance(R.style.themeTopTabUnSelectedTextAppearance);
                }
            }
        }
    }

    /** Marks the tab whose id is {@code tabId} as the current one. */
    public final void setCurrentTab(int tabId) {
        for (int index = 0; index < getChildCount(); ++index) {
            View child = getChildAt(index);
            // Matched by view id. ThemeTabItem.getId returns its tabId, so this compares tab ids.
            // If no tab matches, every child is deselected and selectedIndex keeps its old value.
            boolean selected = child.getId() == tabId;
            child.setSelected(selected);
            if (selected) {
                selectedIndex = index;
                updateIndicator(child);
            }
        }
        updateTextColors(selectedIndex);
    }

    public final void setUpWithPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        pagerAttached = true;
        updateIndicator(getChildAt(selectedIndex));
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View current = getChildAt(position);
        View next = getChildAt(position + 1);
        // On the last page there is no next tab, so the indicator stays where it is.
        if (next == null) {
            return;
        }
        // Interpolates both edges toward the next tab. With current 0..100, next 100..260, 10px
        // padding and offset 0.5: a=100, b=160, left=0+10+50=60, right=100-10+80=170.
        float a = next.getLeft() - current.getLeft();
        float b = next.getRight() - current.getRight();
        float indicatorLeft = current.getLeft() + tabPaddingLeft + (a * positionOffset);
        float indicatorRight = current.getRight() - tabPaddingRight + (b * positionOffset);
        indicatorRect.left = indicatorLeft;
        indicatorRect.right = indicatorRight;
        this.invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is idle: once the swipe settles, the indicator snaps to the selected tab.
        if (state == 0) {
            updateIndicator(getChildAt(selectedIndex));
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only records the index. The indicator moves when the scroll state turns idle, and text
        // colors are left to the caller.
        selectedIndex = position;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pagerAttached) {
            RectF rect = indicatorRect;
            if (rect.width() > indicatorMaxWidth) {
                // Shrinks the indicator equally from both sides. A 200px-wide rect with a 120px
                // maximum gives a=40, so it is drawn from left+40 to right-40.
                float a = (indicatorRect.width() - (float) indicatorMaxWidth) / 2;
                float left = indicatorRect.left + a;
                float top = indicatorRect.top;
                float right = indicatorRect.right - a;
                float bottom = indicatorRect.bottom;
                scaledIndicatorRect.set(left, top, right, bottom);
                canvas.drawRoundRect(scaledIndicatorRect, (float)indicatorRadius, (float)indicatorRadius, indicatorPaint);
            } else {
                canvas.drawRoundRect(indicatorRect, (float)indicatorRadius, (float)indicatorRadius, indicatorPaint);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            updateIndicator(getChildAt(selectedIndex));
        }
        laidOut = true;
    }

    @Override
    public final void onMeasure(int ws, int hs) {
        super.onMeasure(ws, hs);
        measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (measuredWidth > 0 && measuredHeight > 0) {
            // Pins the bar to the bottom padding edge. With height 120, bottom padding 4 and
            // indicatorHeight 6, bottom is 116 and top is 110.
            indicatorRect.bottom = (float)measuredHeight - (float) getPaddingBottom();
            indicatorRect.top = indicatorRect.bottom - (float)indicatorHeight;
        }
    }
}
