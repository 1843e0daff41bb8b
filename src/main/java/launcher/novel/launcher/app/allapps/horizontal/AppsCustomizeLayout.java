/*
 * Hosts the horizontal app drawer and wires it up once inflation finishes. It finds the paged view
 * and its content frame, gives the paged view its page indicator, and then passes it the frame. It
 * picks the indicator dot colors from the current theme settings. In landscape it lowers the
 * indicator with a negative 2dp bottom margin.
 */
package launcher.novel.launcher.app.allapps.horizontal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.v2.R;

import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;
import unnamed.DensityUtils;
import unnamed.AppComponentHolder;

public class AppsCustomizeLayout extends FrameLayout {

    public final Rect tempRect = new Rect();
    public FrameLayout contentLayout;
    public AppsCustomizePagedView pagedView;

    public AppsCustomizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getDescendantFocusability() {
        // A hidden drawer must not let focus move into its pages, so descendants are blocked until
        // it is visible again.
        if (getVisibility() != View.VISIBLE) {
            return FOCUS_BLOCK_DESCENDANTS;
        }
        return super.getDescendantFocusability();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        pagedView = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        contentLayout = (FrameLayout) findViewById(R.id.apps_customize_content);
        // The page indicator must be assigned before initParentViews, since it receives the
        // frame that holds it.
        AppsCustomizePagedView pagedView = this.pagedView;
        FrameLayout frameLayout = contentLayout;
        pagedView.pageIndicator = frameLayout.findViewById(R.id.apps_customize_page_indicator);
        pagedView.initParentViews(frameLayout);
        // Dot color is chosen in this order. A dark theme gives white, or black when
        // ColorChangeTarget reports dark. A light theme gives black. A custom or auto theme, or no
        // custom color, gives white. Otherwise the stored custom color is used.
        int currentColor;
        if (ContextUtils.isDarkTheme(pagedView.getContext())) {
            if (!ColorChangeTarget.getInstance(pagedView.getContext()).isDark) {
                currentColor = Color.WHITE;
            } else {
                currentColor = Color.BLACK;
            }
        } else if (ContextUtils.isLightTheme(pagedView.getContext())) {
            currentColor = Color.BLACK;
        } else if (ContextUtils.isCustomTheme(pagedView.getContext()) || ContextUtils.isAutoTheme(pagedView.getContext()) || !ContextUtils.isCustomColor(pagedView.getContext())) {
            currentColor = Color.WHITE;
        } else {
            currentColor = ContextUtils.getCustomColor(pagedView.getContext());
        }
        PreferenceManager.getDefaultSharedPreferences(pagedView.getContext()).getString("pref_drawer_bg_color_style", "Dark");
        View view = pagedView.pageIndicator;
        if (view != null && (view instanceof PageIndicatorDots)) {
            PageIndicatorDots dots = (PageIndicatorDots) view;
            // For example, Color.BLACK 0xFF000000 becomes 0x7B000000 and Color.WHITE becomes
            // 0x7BFFFFFF: the RGB part is kept and only the alpha byte is replaced.
            int alpha = currentColor;
            dots.activeColor = alpha;
            // Inactive dots use the active color with a reduced alpha
            dots.inactiveColor = (16777215 & alpha) | 0x7b000000;
        }
        if (this.pagedView == null) {
            throw new Resources.NotFoundException();
        }
        final View indicatorView = (PageIndicatorDots) findViewById(R.id.apps_customize_page_indicator);
        if (AppComponentHolder.getInstance(getContext()).invariantProfile.getDeviceProfile(getContext()).isLandscape) {
            ViewGroup.LayoutParams lp = indicatorView.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp;
            // Layout params of any other type are copied into MarginLayoutParams so a bottom
            // margin can be set; the copy keeps the width and height.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) lp;
            } else {
                mlp = new ViewGroup.MarginLayoutParams(lp);
            }
            mlp.bottomMargin = DensityUtils.pxFromDp(-2.0F, getContext().getResources().getDisplayMetrics());
            indicatorView.setLayoutParams(mlp);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches above the paged view's bottom edge are consumed here, so they stop at this
        // layout; only touches below it get FrameLayout's default handling.
        if (event.getY() < this.pagedView.getBottom()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
